/*
 * Deletes bookmarks by id through the content provider on a background thread, then shows the
 * count in a toast and asks the DataReloadable to refresh. One id goes to the item URI; several
 * are joined into an IN clause on the collection URI.
 */
package com.evtaren.app.lynx.bookmark;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evtaren.app.lynx.DataReloadable;
import com.evtaren.app.lynx.R;

public class DeleteBookmarkAsyncTask extends AsyncTask<Long, Void, Integer> {
	public Context context;
	public DataReloadable reloadable;
	
	public DeleteBookmarkAsyncTask(Context context, DataReloadable reloadable) {
		this.context = context;
		this.reloadable = reloadable;
	}
	
	@Override
	public void onProgressUpdate(Void... values) {
	}

	@Override
	public Integer doInBackground(Long... ids) {
		// With no ids the resolver is not touched, yet onPostExecute still shows a zero count and
		// reloads.
		if( ids.length == 0 ) {
			return 0;
		}
		
		ContentResolver contentResolver =  this.context.getContentResolver();
		Uri bookmarkUri = BookmarkContentProvider.CONTENT_URI;
		
		// A single bookmark is deleted by its URI, several by an id list
		int deletedRows;		
		if( ids.length == 1 ) {
			Uri deleteUri = ContentUris.withAppendedId(bookmarkUri, ids[0]);
			deletedRows = contentResolver.delete(deleteUri, null, null);			
		} else {
			// Build SQL string for deletion
			String whereIds = joinIds(ids);
			// For ids 3, 5 and 9 this gives _id IN (3,5,9), matched by the provider as a BOOKMARKS
			// selection.
			String whereClause = "_id IN (" + whereIds + ")";
			deletedRows = contentResolver.delete(bookmarkUri, whereClause, null);
		}
		
		return deletedRows;
	}

	@Override
	public void onPostExecute(Integer deletedRows) {
		String infoText = this.context.getString(R.string.bookmarks_delete_ok, deletedRows);
		Toast.makeText(this.context, infoText, Toast.LENGTH_SHORT).show();
		
		this.reloadable.reloadData();
	}
	
	/**
	 * Joins ids with commas and no trailing separator: {3,5} gives "3,5", and an empty array gives
	 * an empty string.
	 */
	public static String joinIds(Long[] ids) {
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < ids.length; i++) {
			if( i != 0 ) {
				builder.append(",");
			}
			
			builder.append(ids[i]);
		}
		
		return builder.toString();
	}

}
