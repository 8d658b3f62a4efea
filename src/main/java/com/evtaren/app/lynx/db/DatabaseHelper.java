/*
 * Opens a second database through OrmLite, creates the Bookmark table from its class and caches
 * one DAO for it. init stores a single static instance that get returns, so init must run before
 * any caller uses get. close drops the cached DAO, and the next getBookmarkDao builds a new one.
 */
package com.evtaren.app.lynx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.evtaren.app.lynx.LittleBrowserPreferences;
import com.evtaren.app.lynx.bookmark.Bookmark;

import java.sql.SQLException;

/**
 * Database helper which creates and upgrades the database and provides the DAOs for the app.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final String LOG_TAG = "DatabaseHelper";
	public static DatabaseHelper instance;

	public Dao bookmarkDao;
	
	public DatabaseHelper(Context context) {
		super(context, "littleBrowser.db", null, 1);
	}
	
	public static void init(Context context) {
		instance = new DatabaseHelper(context);
	}

	@Override
	public void close() {
		super.close();
		bookmarkDao = null;
	}

    /**
     * Builds the DAO on the first call and reuses it until close() clears it; OrmLite failures
     * surface as SQLException.
     */
    public Dao<Bookmark, Integer> getBookmarkDao() throws SQLException {
		if (bookmarkDao == null) {
			bookmarkDao = getDao(Bookmark.class);
		}
		return bookmarkDao;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			Log.i(LOG_TAG, "onCreate");
			TableUtils.createTable(connectionSource, Bookmark.class);
			if (!LittleBrowserPreferences.get().getMigratedToOrmLite()) {
				migrateLegacyData();
			}
		} catch (Exception e) {
			// Wraps any failure in RuntimeException, so a database whose table can't be created
			// fails the first open instead of continuing without a table.
			Log.e(LOG_TAG, "Can't create database", e);
			throw new RuntimeException(e);
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
			int newVersion) {
		try {
			Log.i(LOG_TAG, "onUpgrade");
			// Handles every version change by running onCreate again; no existing table is dropped
			// first.
			onCreate(db, connectionSource);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	public static DatabaseHelper get() {
		return instance;
	}

	// Legacy data is not migrated; this does nothing.
	public final void migrateLegacyData() {
	}

}
