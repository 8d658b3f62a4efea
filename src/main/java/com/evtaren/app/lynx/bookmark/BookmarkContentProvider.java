/*
 * Serves the bookmarks table through content URIs. The UriMatcher turns each URI into a case code,
 * and delete, getType, insert and query branch on that code while leaving storage work to the
 * BookmarkDbAdapter made in onCreate. Delete and insert send change notifications for the URIs
 * they touch, and query registers its cursor for them. Search suggestion queries filter by name
 * and rename columns through projectionMap to the names SearchManager expects.
 */
package com.evtaren.app.lynx.bookmark;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evtaren.app.lynx.db.BookmarkDbAdapter;

import java.util.HashMap;

public class BookmarkContentProvider extends ContentProvider {
	
	public static final String AUTHORITY = "com.evtaren.app.lynx.bookmark.BookmarkContentProvider";
	
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.lynx.bookmark";
	public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.lynx.bookmark";
	
	/**
	 * Collection URI; appending an id gives the single-item form matched as BOOKMARK_ID, for
	 * example .../bookmarks/7.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/bookmarks");
	
	public static final Uri CONTENT_SEARCH_SUGGESTION_URI = Uri.parse("content://" + AUTHORITY + "/search_suggest_query");
	
	
	/**
	 * Used when the caller gives no sort order; COLLATE LOCALIZED orders names by the device
	 * locale's rules.
	 */
	public static final String DEFAULT_SORT_ORDER = "name COLLATE LOCALIZED ASC";
	
	/**
	 * Case codes returned by uriMatcher.match; an unmatched URI yields NO_MATCH and reaches the
	 * default branch of every switch.
	 */
	private static final int BOOKMARKS = 1;
	private static final int BOOKMARK_ID = 2;
	
	private static final int SEARCH_SUGGEST = 3;
	
	public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	/**
	 * Maps requested column names to SQL expressions; set on the builder only for suggestion
	 * queries, where name and _id are aliased as the suggestion text and intent data id.
	 */
	public static final HashMap projectionMap = new HashMap();
	
	public BookmarkDbAdapter dbAdapter;
	
	static {
		projectionMap.put("_id", "_id AS _id");
		projectionMap.put("name", "name");
		projectionMap.put("url", "url");
		projectionMap.put(SearchManager.SUGGEST_COLUMN_TEXT_1, "name AS " + SearchManager.SUGGEST_COLUMN_TEXT_1);
		projectionMap.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "_id AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
	}

	public BookmarkContentProvider() {
		super();
		// "#" matches a numeric segment and "*" any text, so suggestion query and shortcut paths
		// with or without trailing text all map to SEARCH_SUGGEST.
		uriMatcher.addURI(AUTHORITY, "bookmarks", BOOKMARKS);
		uriMatcher.addURI(AUTHORITY, "bookmarks/#", BOOKMARK_ID);
		uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
		uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
		uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT, SEARCH_SUGGEST);
		uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT +  "/*", SEARCH_SUGGEST);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int deleteRows = 0;
		switch( this.uriMatcher.match(uri) ) {
		case BOOKMARKS:
			deleteRows = this.dbAdapter.deleteBookmarks(selection, selectionArgs);
			break;
		case BOOKMARK_ID:
			// The id comes from the last path segment; the count is 1 only when the adapter
			// reports the row removed.
			if( this.dbAdapter.deleteBookmark(ContentUris.parseId(uri)) ) {
				deleteRows = 1;
			}
			break;
		default:
			Log.w("BookmarkContentProvider", "Unknown supported delete URI " + uri);
			// Returning here skips the change notification.
			return 0;
		}
		
		// Let other know the URI is changed
		getContext().getContentResolver().notifyChange(uri, null);
		
		return deleteRows;
	}

	@Override
	public String getType(Uri uri) {
		switch( uriMatcher.match(uri) ) {
		case BOOKMARKS:
			return CONTENT_TYPE;
		case BOOKMARK_ID:
			return CONTENT_ITEM_TYPE;
		case SEARCH_SUGGEST:
			return SearchManager.SUGGEST_MIME_TYPE;
		default:
			throw new IllegalArgumentException("Unknown supported URI: " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId;
		Uri insertUri = null;
		
		// Only the collection URI accepts inserts.
		if( uriMatcher.match(uri) != BOOKMARKS ) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		String name = values.getAsString("name");
		String url = values.getAsString("url");
		
		// An existing name and url pair leaves the table unchanged and returns null, which
		// RestoreBookmarkTask counts as not inserted.
		if( this.dbAdapter.bookmarkExists(name, url) ) {
			// Do nothing
		} else {
			rowId = this.dbAdapter.createBookmark(name, url);
			// A row id of zero or less also returns null and sends no notification.
			if( rowId > 0 ) {
				insertUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
				getContext().getContentResolver().notifyChange(insertUri, null);
			}
		}
		
		return insertUri;
	}

	@Override
	public boolean onCreate() {
		this.dbAdapter = new BookmarkDbAdapter(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		queryBuilder.setTables("bookmarks");
		
		switch( uriMatcher.match(uri) ) {
		case BOOKMARKS:
			break;
		case BOOKMARK_ID:
			// Narrows the query to the id in the last path segment, e.g. .../bookmarks/7 adds
			// _id=7.
			queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
			break;
		case SEARCH_SUGGEST:
			// Without query text the last segment is the suggest path itself;
			// then no name filter is applied.
			String query = uri.getLastPathSegment();
			// Doubles each quote so the term stays inside the double-quoted LIKE literal; ab"c
			// becomes ab""c, giving name LIKE "%ab""c%".
			query = query.replaceAll("\"", "\"\"");
			
			if(!SearchManager.SUGGEST_URI_PATH_QUERY.equals(query) ){
				queryBuilder.appendWhere("name LIKE \"%" + query + "%\"");
			}
			
			queryBuilder.setProjectionMap(projectionMap);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		
		if( TextUtils.isEmpty(sortOrder)) {
			sortOrder = DEFAULT_SORT_ORDER;
		}
		
		Cursor cursor = queryBuilder.query( // SELECT col ... FROM table and parts
				this.dbAdapter.getReadableDatabase(), 
				projection, 
				selection, // WHERE selection
				selectionArgs, // values for selection
				null, // GROUP BY
				null, // HAVING SUBCLAUSE
				sortOrder);
		
		// Lets the cursor observe this URI, so notifications sent by delete and insert tell
		// holders of the cursor that the data changed.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Changes nothing and reports 0 rows for any URI.
		return 0;
	}

}
