/*
 * Asks the user to confirm a bookmark restore in a dialog. Cancel, and dismissing the dialog, both
 * finish with RESULT_CANCELED. Proceed turns on the indeterminate progress indicator and hands
 * this activity to a RestoreBookmarkTask, which runs the restore.
 */
package com.evtaren.app.lynx;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.evtaren.app.lynx.bookmark.RestoreBookmarkTask;
import com.evtaren.app.repeat.ThemeManager;

/*
 * Asks for confirmation and restores bookmarks
 */
public class RestoreBookmarksActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The theme is applied before the action bar is set up and before super.onCreate runs.
		ThemeManager.getInstance().updateTheme(this);
		
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(getString(R.string.restore_bookmarks));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        
		super.onCreate(savedInstanceState);
		
		String theMessage = getString(R.string.restore_bookmarks_msg);
		
		// The dialog is built only while the activity is not already finishing, so a closing
		// activity never shows a dialog.
		if (isFinishing() == false)
    	{
    	    AlertDialog.Builder bld = new AlertDialog.Builder(this)
    	    .setTitle(getString(R.string.restore_bookmarks))
    	    .setMessage(theMessage)
    	    .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
    	        public void onClick(DialogInterface dialog, int which) {
    	    		
    	    		Intent dataReturnIntent = new Intent();
    	    		setResult(RESULT_CANCELED, dataReturnIntent);
    	    		finish();
    	        }
    	    })
    	    .setPositiveButton(getString(R.string.proceed_to_restore), new DialogInterface.OnClickListener() {
    	    	 // This path sets no result and does not finish the activity itself. That is left
    	    	 // to the RestoreBookmarkTask, which receives the activity.
    	    	 public void onClick(DialogInterface dialog, int which) {
    	    		 
    	    		 // now show progress for restore operation
    	    		 RestoreBookmarksActivity.this.setProgressBarIndeterminateVisibility(true);
    	    		 
    	    		 // now proceed to restore
    	    		 new RestoreBookmarkTask(RestoreBookmarksActivity.this).execute();
    	    	}
    	    })
    	    .setOnCancelListener(new DialogInterface.OnCancelListener() {
    	      
	    	      // Back or an outside tap cancels the dialog without a button press, so the same
	    	      // canceled result is returned here.
	    	      public void onCancel(DialogInterface dialog) {
	
	    	    	  Intent dataReturnIntent = new Intent();
		          	  setResult(RESULT_CANCELED, dataReturnIntent);
		          	  finish();
	    	      }
	      	});
    	    bld.show();
    	}
	}
}
