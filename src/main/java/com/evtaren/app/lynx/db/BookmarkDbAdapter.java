/*
 * Stores user bookmarks in a SQLite table. A nested helper creates the schema, and the adapter
 * runs inserts, updates, deletes and lookups by name or URL. Writes take the write lock and go
 * through awaitWritableDatabase, which reopens the handle after close(); reads go straight to the
 * helper's readable database. Lookups build their where clauses from values quoted by sqlEscape
 * and return cursors already moved to the first row. The exists and fetch methods close those
 * cursors themselves. A call after close() opens a connection again.
 */
package com.evtaren.app.lynx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evtaren.app.lynx.bookmark.Bookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BookmarkDbAdapter {
    public static final String TABLE_NAME = "bookmarks";
    /**
     * Used only by queryAllBookmarks; LOCALIZED is the collator Android registers for ordering
     * text by the device locale.
     */
    public static final String DEFAULT_SORT_ORDER = "name COLLATE LOCALIZED ASC";

    /**
     * Volatile so a thread reading it outside dbLock still sees the handle last stored by the
     * constructor or awaitWritableDatabase.
     */
    public volatile SQLiteDatabase database;
    public BookmarkDbOpenHelper dbHelper;
    /**
     * Held in write mode by each insert, update and delete, so only one of them runs at a time;
     * the query methods do not take it.
     */
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final Context context;
    /**
     * Guards the database field; connectionReady belongs to this lock, so await and signalAll are
     * only legal while it is held.
     */
    public Lock dbLock = new ReentrantLock();
    public Condition connectionReady = dbLock.newCondition();

    /**
     * Opens the writable database eagerly, so the first construction on a device runs schema
     * creation and does disk I/O on the calling thread; it then wakes any thread waiting in
     * awaitWritableDatabase.
     */
    public BookmarkDbAdapter(Context context) {
        this.context = context;

        dbLock.lock();
        try {
            dbHelper = new BookmarkDbOpenHelper(context);
            database = dbHelper.getWritableDatabase();
            connectionReady.signalAll();
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * Creates the bookmarks table with an autoincrement _id, required name and url and an optional
     * type, plus separate indexes on name and url that serve the lookups below; any version change
     * drops the table and builds it again empty.
     */
    public static class BookmarkDbOpenHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "data";
        private static final int DATABASE_VERSION = 1;

        public BookmarkDbOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (_id integer primary key autoincrement, " +
                "name text not null, url text not null, type text);");
            db.execSQL("Create Index IF NOT EXISTS bookmarks_name_idx ON bookmarks(name)");
            db.execSQL("Create Index IF NOT EXISTS bookmarks_url_idx ON bookmarks(url)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising DATABASE_VERSION therefore empties the table, because no step copies rows
            // across.
            Log.w("BookmarksDbAdapter", "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS bookmarks");
            onCreate(db);
        }

    }

    /**
     * Expects a non-null cursor; moveToFirst returns false on an empty result, so the count test
     * only runs once a first row exists, and the cursor is left on that row.
     */
    public static boolean cursorHasRows(Cursor cursor) {
        return cursor.moveToFirst() && cursor.getCount() > 0;
    }

    /**
     * Close the database that is opened
     * afterwards to allow connection for other usages.
     */
    public void close() {
        // Closes the helper's connections; a later read or write opens a new one.
        dbHelper.close();
    }

    /**
     * Each bookmark made here gets the type user; returns the new row id, or -1 when SQLite
     * rejects the row, as when a null name or url breaks a not null column.
     */
    public long createBookmark(String name, String url) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("name", name);
        initialValues.put("url", url);
        initialValues.put("type", "user");
        readWriteLock.writeLock().lock();
        try {
            return awaitWritableDatabase().insert(TABLE_NAME, null, initialValues);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * The id is a long joined straight into the clause, so it needs no quoting; returns true when
     * at least one row was removed and false for an unknown id.
     */
    public boolean deleteBookmark(long bookmarkId) {
        readWriteLock.writeLock().lock();
        try {
            return (awaitWritableDatabase().delete(TABLE_NAME, "_id=" + bookmarkId, null) > 0);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Returns the number of rows removed, which can exceed one because nothing makes url unique;
     * sqlEscape turns a null url into a quoted empty string.
     */
    public int deleteBookmarkByUrl(String url) {
        readWriteLock.writeLock().lock();
        try {
            return awaitWritableDatabase().delete(TABLE_NAME, "url=" + sqlEscape(url), null);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Hands the caller's clause and arguments to SQLite unchanged; by the platform's delete
     * contract a null clause removes every row, and the result is the affected row count.
     */
    public int deleteBookmarks(String whereClause, String[] whereArgs) {
        readWriteLock.writeLock().lock();
        try {
            return awaitWritableDatabase().delete(TABLE_NAME, whereClause, whereArgs);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Blocks on connectionReady while database is null. An interrupt is logged and swallowed, and
     * database is returned as it stands, possibly null. A handle that close() shut is opened again.
     */
    public final SQLiteDatabase awaitWritableDatabase() {
        dbLock.lock();
        try {
            if (database == null) {
                try {
                    connectionReady.await();
                } catch (InterruptedException ex) {
                    Log.w("BookmarksDbAdapter", "Interrupted while waiting for db connection to be initialized", ex);
                    ex.printStackTrace();
                }
            }
            if (database != null && !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            return database;
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * Get a cursor over the bookmarks with the given name
     *
     * @param name bookmark name to match
     * @return a Cursor positioned at the first match
     */
    public final Cursor queryByName(String name) {

        // Distinct query over three columns; the cursor comes back on its first row, or past the
        // end when nothing matches, and the caller must close it.
        Cursor cursor = getReadableDatabase().query(true, TABLE_NAME, new String[]{"_id",
                        "name", "url"},
                "name=" + sqlEscape(name), null,
                null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public final Cursor queryByUrl(String url) {

        Cursor cursor = getReadableDatabase().query(true, TABLE_NAME, new String[]{"_id",
                        "name", "url"},
                "url=" + sqlEscape(url), null,
                null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public final Cursor queryByNameAndUrl(String name, String url) {

        // Each value is quoted on its own and the two tests are joined with AND, so a row must
        // match both name and url exactly.
        Cursor cursor = getReadableDatabase().query(true, TABLE_NAME, new String[]{"_id",
                        "name", "url"},
                "name=" + sqlEscape(name)
                    + " AND " + "url=" + sqlEscape(url)
                , null,
                null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * The helper returns its open database or opens a new one after close(); reads never wait on
     * dbLock.
     */
    public SQLiteDatabase getReadableDatabase() {
        return dbHelper.getReadableDatabase();
    }

    /**
     * Example: after createBookmark with name A and url B, this is true for A and B but false for
     * A and C; the cursor is closed even if the check throws.
     */
    public boolean bookmarkExists(String name, String url) {
        Cursor cursor = queryByNameAndUrl(name, url);
        try {
            return cursorHasRows(cursor);
        } finally {
            closeCursor(cursor);
        }
    }

    public boolean bookmarkExists(String url) {
        Cursor cursor = queryByUrl(url);
        try {
            return cursorHasRows(cursor);
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Unlike the two methods above, this runs the query inside the try, so closeCursor can receive
     * null when queryByName throws, and it ignores null.
     */
    public boolean bookmarkExistsByName(String name) {
        Cursor cursor = null;
        try {
            cursor = queryByName(name);
            return cursorHasRows(cursor);
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Returns the name from the first matching row, with no ordering applied, or null when no
     * bookmark has this url.
     */
    public String fetchBookmarkNameByUrl(String url) {
        Cursor cursor = queryByUrl(url);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    return cursor.getString(cursor.getColumnIndex("name"));
                }
            }
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Return the list of all bookmarks in the database
     *
     * @return all bookmarks, sorted by name
     */
    public List<Bookmark> queryAllBookmarks() {

        // Builds one Bookmark per row and sets the id field after construction because the
        // constructor takes only name, url and type; an empty table yields an empty list, never
        // null.
        List<Bookmark> items = new ArrayList<Bookmark>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME,
                new String[]{"_id",
                        "name", "url", "type"},
                null, null, null, null, DEFAULT_SORT_ORDER);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                Bookmark bookmark = new Bookmark(name, url, type);
                bookmark.id = id;
                items.add(bookmark);
            } while(cursor.moveToNext());
        }
        closeCursor(cursor);

        return items;
    }

    /**
     * Edit a bookmark using the details provided. The bookmark to be edited is
     * specified using the id, and it is altered to use the name and url
     * values passed in
     *
     * @param bookmarkId id of bookmark to update
     * @param name value to set
     * @param url value to set
     * @return true if the bookmark was successfully updated, false otherwise
     */
    public boolean updateBookmark(long bookmarkId, String name, String url) {
        ContentValues args = new ContentValues();
        args.put("name", name);
        args.put("url", url);
        readWriteLock.writeLock().lock();
        try {
            // Only name and url are written, so the type column keeps its value; returns false
            // when no row has this id.
            return (awaitWritableDatabase().update(TABLE_NAME, args, "_id"
                    + "=" + bookmarkId, null) > 0);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Accepts null so finally blocks can call it when no cursor was produced.
     */
    public final void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Maps null to the empty string, then DatabaseUtils wraps the value in single quotes and
     * doubles any quote inside, so it's becomes 'it''s'.
     */
    public static String sqlEscape(String string) {
        if (string == null) {
            string = "";
        }
        return DatabaseUtils.sqlEscapeString(string);
    }
}
