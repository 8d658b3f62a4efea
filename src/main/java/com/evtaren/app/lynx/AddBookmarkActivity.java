/*
 * Shows a bookmark form whose name and URL come from the launching intent's extras, lets the user
 * edit the name, and saves the pair on a background AsyncTask. OK trims and validates the name,
 * then calls runAsyncActionTask, which a subclass can override to run a different task. The task
 * checks the database for name and URL clashes before inserting. On success the activity returns
 * RESULT_OK with the new row id, name and URL under the same keys it reads at startup. On an error
 * it shows a toast and stays open, and Cancel returns RESULT_CANCELED.
 */
package com.evtaren.app.lynx;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.lynx.db.BookmarkDbAdapter;
import com.evtaren.app.repeat.ThemeManager;

/**
 * Add bookmark form.
 */
public class AddBookmarkActivity extends Activity {

    /**
     * Database access shared by the background tasks here and in subclasses; it is created in
     * onCreate, so no task can run before then.
     */
    protected BookmarkDbAdapter dbHelper;
    /**
     * Row id from the "_id" extra, or -1 when there are no extras; subclasses use it to update an
     * existing row.
     */
    protected long rowId = -1;
    private EditText nameEditText;
    /**
     * URL from the "url" extra; stays null when the extra is absent, and text in the URL view is
     * never read back into it.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and action bar are set up before super.onCreate and before any view is inflated.
        ThemeManager.getInstance().updateTheme(this);

        ActionBar actionBar = getActionBar();
        actionBar.setTitle(getString(R.string.add_bookmark));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_add);
        dbHelper = new BookmarkDbAdapter(this);

        setTitle(R.string.add_bookmark);
        nameEditText = (EditText) findViewById(R.id.name);
        TextView urlView = (TextView) findViewById(R.id.url);
        Button okButton = (Button) AppHelper.findById(this, R.id.ok);
        LittleBrowserHelper.setDefaultButtonBackground(this, okButton);
        Button cancelButton = (Button) findViewById(R.id.cancel);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getLong returns 0 when "_id" is missing, so any extras bundle replaces the -1
            // default.
            rowId = extras.getLong("_id");
            String name = extras.getString("name");

            // A blank or whitespace-only name leaves the field empty rather than filling it with
            // spaces.
            if (name != null && name.trim().length() > 0) {
                setName(name);
            }
            String urlString = extras.getString("url");
            if (urlString != null) {
                urlView.setText(urlString);
                url = urlString;
            }
        }

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed and written back so the user sees exactly what will be
                // saved; for example "  News " becomes "News".
                String name = getNameEditText().getText().toString();
                if (name != null) {
                    name = name.trim();
                    setName(name);
                }

                if (name == null || name.length() == 0) {
                    Toast.makeText(AddBookmarkActivity.this, getString(R.string.err_missing_bookmark_name), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Goes through an overridable method so a subclass can run an update instead of an
                // insert.
                runAsyncActionTask(rowId, name, getUrl());

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                AddBookmarkActivity.this.finish();
            }
        });
    }

    /**
     * Runs the clash checks and the insert off the UI thread, then reports back on the UI thread;
     * the values travel in its fields because the execute parameters are not read.
     */
    public class CreateBookmarkTask extends AsyncTask {

        private String bookmarkName;
        private String bookmarkUrl;
        private String errorMessage;

        public CreateBookmarkTask(String bookmarkName, String bookmarkUrl) {
            this.bookmarkName = bookmarkName;
            this.bookmarkUrl = bookmarkUrl;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute receives the String[] itself as its varargs array, so this cast holds.
            return createBookmark((String[]) params);
        }

        protected void onProgressUpdate(Object[] progress) {
            reportProgress((Integer[]) progress);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((Long) result);
        }

        /**
         * Returns -1 with errorMessage set when the name or URL is taken or the insert fails;
         * otherwise returns the new row id and errorMessage stays null.
         */
        public Long createBookmark(String... params) {
            // Check to see if name is already used because
            // we don't want duplicates for name.
            if (dbHelper.bookmarkExistsByName(bookmarkName)) {
                errorMessage = bookmarkName + " was already used for a different bookmark.";
                return -1L;
            }

            // URL should also be unique.
            String existingBookmarkName = dbHelper.fetchBookmarkNameByUrl(getUrl());
            if (existingBookmarkName != null) {
                errorMessage = "Another bookmark (" + existingBookmarkName + ") with the same url already exist.";
                return -1L;
            }

            long id = dbHelper.createBookmark(bookmarkName, bookmarkUrl);
            if (id == -1L) {
                errorMessage = "Unable to create bookmark.";
            }
            return id;
        }

        public void reportProgress(Integer... progress) {
        }

        /**
         * errorMessage, not the id, picks the branch; only success finishes the activity, so after
         * an error the user can change the name and press OK again.
         */
        public void showResult(Long id) {
            if (errorMessage != null) {
                Toast.makeText(AddBookmarkActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AddBookmarkActivity.this, AddBookmarkActivity.this.getString(R.string.bookmark_added), Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putLong("_id", id);
                bundle.putString("name", bookmarkName);
                bundle.putString("url", bookmarkUrl);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                AddBookmarkActivity.this.finish();
            }
        }
    }

    protected EditText getNameEditText() {
        return nameEditText;
    }

    /**
     * The cursor goes after the last character, for example position 4 for "News".
     */
    private void setName(String name) {
        nameEditText.setText(name);
        // Set cursor at the end.
        nameEditText.setSelection(name.length());
    }

    private String getUrl() {
        return url;
    }

    public void runAsyncActionTask(long rowId, String bookmarkName, String bookmarkUrl) {
        CreateBookmarkTask createBookmarkTask = new CreateBookmarkTask(bookmarkName, bookmarkUrl);
        // The single empty string only fills the parameter array; the task reads its own fields
        // instead.
        createBookmarkTask.execute(new String[]{""});
    }
}
