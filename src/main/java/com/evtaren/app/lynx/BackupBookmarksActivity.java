/*
 * Asks the user to confirm a bookmark backup in a dialog and, on confirmation, runs
 * BackupBookmarkAsyncTask with this activity. The activity sets no layout of its own, so the
 * dialog is its whole interface. Cancel, or cancelling the dialog with back, finishes the activity
 * with RESULT_CANCELED.
 */
package com.evtaren.app.lynx;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.evtaren.app.lynx.bookmark.BackupBookmarkAsyncTask;
import com.evtaren.app.repeat.ThemeManager;

/**
 * Backup bookmarks activity.
 */
public class BackupBookmarksActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and action bar are set before super.onCreate, as in the bookmark form.
        ThemeManager.getInstance().updateTheme(this);

        ActionBar actionBar = getActionBar();
        actionBar.setTitle(getString(R.string.backup_bookmarks));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        super.onCreate(savedInstanceState);
        String message = getString(R.string.backup_bookmarks_msg);

        // Skips the dialog when the activity is already finishing, so no window is shown for a
        // closing activity.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                .setTitle(getString(R.string.backup_bookmarks))
                .setMessage(message)
                .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_CANCELED, intent);
                            BackupBookmarksActivity.this.finish();
                        }
                    })
                .setPositiveButton(getString(R.string.proceed_to_backup),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Shows the indeterminate progress indicator while the backup runs;
                            // this handler neither finishes the activity nor sets a result.
                            setProgressBarIndeterminateVisibility(true);
                            BackupBookmarkAsyncTask backupBookmarkAsyncTask =
                                    new BackupBookmarkAsyncTask(BackupBookmarksActivity.this);

                            // The task gets the activity as its constructor argument and is
                            // started with no parameters.
                            backupBookmarkAsyncTask.execute();

                        }
                    })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                    // Handles a cancelled dialog the same way as the Cancel button, so the caller
                    // gets RESULT_CANCELED instead of an empty activity staying open.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_CANCELED, intent);
                        BackupBookmarksActivity.this.finish();
                    }
                })
                .show();
        }
    }

}
