package com.evtaren.app.lynx.bookmark;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.evtaren.app.lynx.R;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Restore the bookmarks from a HTML file containing the URL as link anchor.
 * 
 * The bookmark file can be either in the private data directory / external storage directory. 
 * The file is first search for in the private data directory. If nothing is restored from it then the external
 * storage directory is searched.
 *
 */
public class RestoreBookmarkTask extends AsyncTask<Void, Void, Integer> {
	/*
	 * Matches anchors of the form <a href="URL">TITLE</a>, ignoring case.
	 */
	public static final Pattern linkPattern =  Pattern.compile("<a href=\"(.*?)\">(.*?)</a>", Pattern.CASE_INSENSITIVE);
	public static final String logTag = "RestoreBookmarkTask";
	public Activity activity;
	public String filePath; // Full file path
	public volatile boolean restoreSucceeded;
	
	public RestoreBookmarkTask(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressUpdate(Void... values) {
	}

	/**
	 * @return Number of restored bookmarks, negative if the backup file could not be read.
	 */
	@Override
	public Integer doInBackground(Void... params) {		
		// Internal storage is tried first. Any result of 0 or less, including when every bookmark
		// already exists, falls through to the external file.
		int result = 0;
		try {
			result = restoreFromInternalFile();
			if( result <= 0 ) {
				result = restoreFromExternalFile();
			}
			// onPostExecute reports zero or more restored bookmarks as success.
			this.restoreSucceeded = result >= 0;
		} catch(Exception e) {
			Log.w(logTag, e);
		}
		
		return result;
	}

	@Override
	public void onPostExecute(Integer result) {
		this.activity.setProgressBarIndeterminateVisibility(false);
		
		// Zero restored still counts as success. A negative result comes only from
		// restoreFromExternalFile, which has already set filePath.
		if( result >= 0 ) {
			String msgText = this.activity.getString(R.string.bookmark_restore_ok, result);
			Toast.makeText(this.activity, msgText, Toast.LENGTH_SHORT).show();
		} else {			
			String msg = this.activity.getString(R.string.bookmark_restore_failed, this.filePath);
			Toast.makeText(this.activity, msg, Toast.LENGTH_LONG).show();
		}		
		
		// Close the caller of this task
		Intent intent = new Intent();
		this.activity.setResult(this.restoreSucceeded ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
		this.activity.finish();
	}
	
	/**
	 * Restore the bookmarks from the HTML file in the application's private storage.
	 * @return Number of inserted bookmarks, -1 if the file is not found.
	 */
	public final int restoreFromInternalFile() {
		String extractedBookmarks = null;
		// -1 marks a missing file. It becomes 0 once the file opens, so an empty file yields 0.
		int insertedBookmarks = -1;
		BufferedReader bookmarkReader = null;
		StringBuilder linkAnchors = new StringBuilder();
		
		// Application internal storage.
		try {
			String line;
			bookmarkReader = new BufferedReader(new InputStreamReader(
					this.activity.openFileInput(BackupBookmarkAsyncTask.BACKUP_FILENAME))
			);
			insertedBookmarks = 0;
			while( (line = bookmarkReader.readLine()) != null ) {
				// The pattern has no DOTALL flag, so an anchor must sit on a single line to match.
				linkAnchors.append("\n" + line);
			}
			
			extractedBookmarks = linkAnchors.toString();
			insertedBookmarks = insertBookmarks(extractedBookmarks);
			
			// The finally block still closes the reader after this return.
			return insertedBookmarks;
		} catch (FileNotFoundException e) { 
			// Happens if there is no internal backup
			Log.i(logTag, "Unable to restore from internal storage as it file is not found.");
		} catch (IOException e) {
			Log.w(logTag, e);
		} finally {
			closeQuietly(bookmarkReader);
			bookmarkReader = null;
		}
		
		return insertedBookmarks;
	}
	
	/**
	 * Restore the bookmark from the HTML file in the external storage. The absolute file path is kept for the failure message.
	 * @return Number of inserted bookmarks.
	 */
	public final int restoreFromExternalFile() {
		// Try to open external HTML bookmark file
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BackupBookmarkAsyncTask.DEFAULT_DIR);
		File file = new File(dir, BackupBookmarkAsyncTask.BACKUP_FILENAME);
		// Set before opening, so the failure message can name the path.
		this.filePath = file.getAbsolutePath();
		int insertedBookmarks = -1;
		String extractedBookmarks;
		BufferedReader bookmarkReader = null;
		// Read link anchors
		StringBuilder linkAnchors = new StringBuilder();
		String line;
		
		try {
			// FileNotFoundException is an IOException, so a missing file logs a warning and
			// returns -1.
			bookmarkReader = new BufferedReader(new FileReader(file));
			insertedBookmarks = 0;
			while( (line = bookmarkReader.readLine()) != null ) {
				linkAnchors.append("\n" + line);
			}
			
			extractedBookmarks = linkAnchors.toString();
			insertedBookmarks = insertBookmarks(extractedBookmarks);
		} catch (IOException e) {
			Log.w(logTag, e);
		} finally {
			closeQuietly(bookmarkReader);
			bookmarkReader = null;
		}
		
		return insertedBookmarks;
	}
	
	/**
	 * The hrefs are available in $1 and titles in $2. 
	 * Example:
	 * <a href="http://www.sf.net/">SF</a>
	 * 
	 * $1: http://www.sf.net/
	 * $2: SF
	 * @param link HTML text containing the link anchors
	 * @return Number of inserted bookmarks
	 */
	public final int insertBookmarks(String link) {
		// Locate bookmark URLs (ignore icons) with the form <a href="">URL</a>
		
		Matcher matcher = linkPattern.matcher(link);
		
		int insertedRows = 0;
		Uri insertedUri;
		
		ContentResolver resolver = this.activity.getContentResolver();
		
		// Each match is one insert; duplicates come back as null and are not counted.
		while( matcher.find() ) {
			ContentValues values = new ContentValues();
			// Group 2 is the title and group 1 the href, the reverse of their order in the anchor.
			values.put("name", htmlDecode(matcher.group(2)));
			values.put("url", htmlDecode(matcher.group(1)));
			insertedUri = resolver.insert(BookmarkContentProvider.CONTENT_URI, values);
			
			if( insertedUri != null ) {
				insertedRows++;
			}
		}
		
		return insertedRows;
	}
	
	/**
	 * Reverses the escaping that BackupBookmarkAsyncTask writes; "&amp;" goes last so that
	 * "&amp;lt;" gives "&lt;".
	 */
	public static String htmlDecode(String text) {
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&amp;", "&");
	}
	
	/**
	 * Accepts null. An IOException on close is printed and not rethrown.
	 */
	public static void closeQuietly(Closeable resource) {
		if( resource != null ) {
			try {
				resource.close();
			} catch (IOException e) {
				e.printStackTrace(); // Not worth handling
			}
		}
	}

}
