/*
 * Reuses the add-bookmark form for an existing row and replaces the insert with a rename.
 * runAsyncActionTask is overridden to start a task that updates the row whose id came in the "_id"
 * extra. The inherited OK handler still trims and validates the name first. On success it returns
 * RESULT_OK with the row id, name and URL, as the add form does.
 */
package com.evtaren.app.lynx;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

public class EditBookmarkActivity extends AddBookmarkActivity {

    public class RenameBookmarkTask extends AsyncTask {

        private String bookmarkName;
        private String bookmarkUrl;
        private long rowId;
        private String errorMessage;

        /**
         * rowId arrives boxed from the long argument and is unboxed into the field.
         */
        public RenameBookmarkTask(Long rowId, String bookmarkName, String bookmarkUrl) {
            this.rowId = rowId;
            this.bookmarkName = bookmarkName;
            this.bookmarkUrl = bookmarkUrl;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return renameBookmark((String[]) params);
        }

        protected void onProgressUpdate(Object[] progress) {
            reportProgress((Integer[]) progress);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((Long) result);
        }

        /**
         * Returns the row id unchanged on every path, so only errorMessage tells success from
         * failure; only the name is checked for clashes, not the URL.
         */
        public Long renameBookmark(String... params) {
            // Check to see if name is already used because
            // we don't want duplicates for name.
            if (dbHelper.bookmarkExistsByName(bookmarkName)) {
                // Keeping this bookmark's own name changes nothing; another bookmark's name is refused.
                if (!dbHelper.bookmarkExists(bookmarkName, bookmarkUrl)) {
                    errorMessage = bookmarkName + " was already used for a different bookmark.";
                }
                // When a row with both this name and this URL exists, no update runs and
                // errorMessage stays null, so showResult reports a successful rename.
                return rowId;
            }

            // A false result from updateBookmark sets the localized failure message.
            boolean result = dbHelper.updateBookmark(rowId, bookmarkName, bookmarkUrl);
            if (result == false) {
                errorMessage = EditBookmarkActivity.this.getString(R.string.bookmark_rename_failed);
            }
            return rowId;
        }

        public void reportProgress(Integer... progress) {
        }

        /**
         * On error only the toast is shown, and the form stays open for another try.
         */
        public void showResult(Long id) {
            if (errorMessage != null) {
                Toast.makeText(EditBookmarkActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(EditBookmarkActivity.this,
                        EditBookmarkActivity.this.getString(R.string.bookmark_rename_ok),
                        Toast.LENGTH_SHORT).show();

                Bundle bundle = new Bundle();
                bundle.putLong("_id", id);
                bundle.putString("name", bookmarkName);
                bundle.putString("url", bookmarkUrl);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                EditBookmarkActivity.this.finish();
            }
        }
    }

    @Override
    public void runAsyncActionTask(long rowId, String bookmarkName, String bookmarkUrl) {
        RenameBookmarkTask updateBookmarkTask = new RenameBookmarkTask(rowId, bookmarkName, bookmarkUrl);
        updateBookmarkTask.execute(new String[]{""});

    }
}
