package com.evtaren.app.lynx.bookmark;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evtaren.app.lynx.R;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Backups bookmarks into the phone file system. 
 * Backups of the bookmarks is written to both internal ("/data/data/...") and external (e.g. "mnt/sdcard/...")
 * directory if the external file system is available. If external file system is not available then backups are
 * written to the internal directory.
 */
public class BackupBookmarkAsyncTask extends AsyncTask<Void, Void, Integer> {
	public static final String DEFAULT_DIR = "LynxBrowser";
	public static final String BACKUP_FILENAME = "lynx_bookmark.html";
	
	public String storageState;
	public volatile boolean backupSucceeded;
	public volatile boolean externalWriterReady;
	public Activity activity;
	
	public BackupBookmarkAsyncTask(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressUpdate(Void... values) {
	}

	@Override
	public Integer doInBackground(Void... params) {
		ContentResolver resolver = this.activity.getContentResolver();
		Uri bookmarkUri = BookmarkContentProvider.CONTENT_URI;
		String[] bookmarkProjection = {"name","url"};
		Cursor cur = null;
		BufferedOutputStream internalWriter = null;
		BufferedWriter externalWriter = null;
		// Starts at -1 so a failure before the query returns counts as a failed backup;
		// onPostExecute reserves 0 for "no bookmarks found".
		int rowsBackup = -1;
		
		try {
			cur = resolver.query(bookmarkUri, bookmarkProjection, null, null, null);
			// An empty table opens no files, so any existing backup files are left as they are.
			if( cur != null && cur.moveToFirst() ) {
				// Write to internal phone storage.
				internalWriter = this.openInternalStream();
				
				// Write to external storage if available.
				externalWriter = this.openExternalWriter();
				// Flag that the external copy is being written.
				if( externalWriter != null ) {
					// Set only when the external file opened; the internal copy is written either
					// way.
					this.externalWriterReady = true;
				}
				
				// Counts rows written so far; if a write throws, backupSucceeded stays false and
				// this partial count is returned.
				rowsBackup = 0;
				// Write the url as link anchor in Netscape Bookmark format
				do {
					int nameColIndex = cur.getColumnIndex("name");
					int urlColIndex = cur.getColumnIndex("url");
					
					String name = cur.getString(nameColIndex);
					String url = cur.getString(urlColIndex);
					// Quotes and markup are escaped so that the anchor keeps its form; restore decodes them.
					String linkAnchor = "<a href=\"" + TextUtils.htmlEncode(url) + "\">" + TextUtils.htmlEncode(name) + "</a><br>\n";
					
					// Write to internal storage
					internalWriter.write(linkAnchor.getBytes());
					
					// Write to external storage
					if( externalWriter != null ) {
						externalWriter.write(linkAnchor);
					}
					
					rowsBackup++;
				} while( cur.moveToNext() );
				
				// Flushed here so that a failed final write leaves backupSucceeded false.
				internalWriter.flush();
				if( externalWriter != null ) {
					externalWriter.flush();
				}
				// All is well
				this.backupSucceeded = true;
			} else {
				// No bookmarks to back up
				rowsBackup = 0;
			}
		} catch(Exception e) {
			Log.w("BackupBookmarkAsyncTask", e);
		} finally {
			if( cur != null ) {
				cur.close();
				cur = null;
			}
			
			// Both writers were flushed on success. closeQuietly swallows IOException, so a failed
			// close of one writer does not stop the other from closing.
			closeQuietly(internalWriter);			
			closeQuietly(externalWriter);
		}
		
		return rowsBackup;
	}

	@Override
	public void onPostExecute(Integer result) {
		this.activity.setProgressBarIndeterminateVisibility(false);
		
		if( this.backupSucceeded ) {
			String msgText = this.activity.getString(R.string.bookmark_backup_ok, result);
			Toast.makeText(this.activity, msgText, Toast.LENGTH_SHORT).show();
		} else {
			// A result of 0 without success means no row was written.
			if( result == 0 ) {
				Toast.makeText(this.activity, this.activity.getString(R.string.err_no_bookmark_found), 
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.activity, this.activity.getString(R.string.err_bookmark_backup_failed),
						Toast.LENGTH_SHORT).show();
			}
		}
		
		// Close the caller of this task
		Intent intent = new Intent();
		// The result code tells the caller whether every row was written.
		this.activity.setResult(this.backupSucceeded ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
		this.activity.finish();
	}
	
	/**
	 * Accepts null. An IOException on close is printed and not rethrown.
	 */
	public static void closeQuietly(Closeable resource) {
		if( resource != null ) {
			try {
				resource.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns null if the file cannot be opened; the backup then goes to internal storage only.
	 * FileWriter without append truncates any earlier backup.
	 */
	public final BufferedWriter openExternalWriter() {
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DEFAULT_DIR);
		File file = new File(dir, BACKUP_FILENAME); 
		BufferedWriter externalWriter = null;
		
		try {
			// The mkdirs result is ignored; if the directory is missing, FileWriter throws and
			// null is returned.
			dir.mkdirs();
			Process chmod = Runtime.getRuntime().exec(new String[] {"chmod", "a+x", dir.getAbsolutePath()});
			chmod.waitFor();
			chmod.destroy();
			this.storageState = Environment.getExternalStorageState();

			Log.d("BackupBookmarkAsyncTask", "ExternalStorageState: " + Environment.getExternalStorageState() 
					+ "; ExternalStorage location:" + dir.getAbsolutePath());

			externalWriter = new BufferedWriter(new FileWriter(file));
		} catch (IOException | InterruptedException e) {
			Log.w("BackupBookmarkAsyncTask", "Error writing " + file, e);
		}
		
		return externalWriter;
	}
	
	
	/**
	 * MODE_PRIVATE replaces any earlier internal backup. A FileNotFoundException here aborts the
	 * whole backup in doInBackground.
	 */
	public final BufferedOutputStream openInternalStream() 
			throws FileNotFoundException {
		
		FileOutputStream internalFile = this.activity.openFileOutput(BACKUP_FILENAME, Context.MODE_PRIVATE);
		return new BufferedOutputStream(internalFile);
	}
	
}
