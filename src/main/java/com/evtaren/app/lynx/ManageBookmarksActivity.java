/*
 * Lists saved bookmarks in a multi-select list, filters them from a search box, and edits or
 * deletes checked entries. The activity hosts CursorLoaderListFragment, which loads rows from
 * BookmarkContentProvider through a CursorLoader with id 100 and restarts it when the search text
 * changes or an edit returns. A tap toggles one row and a long press makes the pressed row the
 * only checked one; both then call refreshSelection, which opens or updates an action mode whose
 * delete and edit items call back into the fragment. goUrl returns a URL to the caller and closes
 * the screen.
 */
package com.evtaren.app.lynx;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ListActivity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import com.evtaren.app.lynx.adapter.ManageBookmarkCursorAdapter;
import com.evtaren.app.lynx.bookmark.BookmarkConstants;
import com.evtaren.app.lynx.bookmark.BookmarkContentProvider;
import com.evtaren.app.lynx.bookmark.DeleteBookmarkAsyncTask;
import com.evtaren.app.repeat.ThemeManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ManageBookmarksActivity extends ListActivity implements SearchView.OnQueryTextListener {
    public static final int RESULT_OPEN_URL = 2002;
    public static final String OUT_PARAM_URL = "url";
    private static final String logTag = ManageBookmarksActivity.class.getSimpleName();
    /**
     * Columns the loader asks for: row id, bookmark name and URL.
     */
    private static final String[] projection = new String[] {
            "_id",
            "name",
            "url"};
    private CursorLoaderListFragment listFragment;
    /**
     * Non-null only while the contextual action bar is shown; onDestroyActionMode clears it so the
     * next selection starts a new one.
     */
    private ActionMode actionMode;
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Each action hands off to the fragment and then finishes the mode, which clears
            // actionMode through onDestroyActionMode.
            switch (item.getItemId()) {
                case R.id.delete:
                    if(getListFragment() != null)   {
                        getListFragment().showDeleteDialog();
                    }
                    mode.finish();
                    return true;
                case R.id.edit:
                    if(getListFragment() != null)   {
                        getListFragment().editBookmark();
                    }
                    mode.finish();
                    break;
            }

            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.bookmark_actionbar_context_menu,menu);

            // Kept so refreshSelection can hide edit whenever more or fewer than one row is
            // checked.
            editItem = menu.findItem(R.id.edit);
            deleteItem = menu.findItem(R.id.delete);

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }
    };
    private MenuItem deleteItem;
    private MenuItem editItem;

    private CursorLoaderListFragment getListFragment()  {
        return listFragment;
    }

    public void goUrl(String url) {
        Intent intent = new Intent();
        intent.putExtra(OUT_PARAM_URL, url);
        // The caller receives the chosen URL under OUT_PARAM_URL with this custom result code.
        setResult(RESULT_OPEN_URL, intent);
        finish();
    }

    /**
     * Starts the action mode at most once; startActionMode may return null, which refreshSelection
     * checks.
     */
    private void ensureActionMode() {
        if(actionMode != null)  {
            return;
        }

        actionMode = startActionMode(actionModeCallback);
    }

    private String getSearchQuery(Intent intent) {
        // Only a search intent carries a query, so any other launch shows all bookmarks.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            return intent.getStringExtra(SearchManager.QUERY);
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // A RESULT_OK from the edit screen triggers a reload so the renamed row appears; the
        // request code is not checked.
        if (resultCode == RESULT_OK) {
            listFragment.reloadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the window picks it up.
        ThemeManager.getInstance().updateTheme(this);
        getActionBar().setTitle(getString(R.string.manage_bookmarks));
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_bookmark_list);

        FragmentManager fragmentManager = getFragmentManager();

        // On recreation the framework restores the fragment, so a new one is created only on first
        // launch and the restored one is reused otherwise.
        if (fragmentManager.findFragmentById(android.R.id.content) == null) {
            listFragment = new CursorLoaderListFragment();

            Bundle args = new Bundle();
            String query = getSearchQuery(getIntent());
            // The launch query, possibly null, becomes the loader's first arguments through
            // getArguments in onActivityCreated.
            args.putString(BookmarkConstants.QUERY_EXTRA_KEY, query);
            listFragment.setArguments(args);

            fragmentManager.beginTransaction().add(android.R.id.content,listFragment).commit();
        } else {
            listFragment = (CursorLoaderListFragment) fragmentManager.findFragmentById(android.R.id.content);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Built with the action bar's themed context so it matches the bar, and each keystroke
        // reaches onQueryTextChange.
        SearchView searchView = new SearchView(getActionBar().getThemedContext());
        searchView.setOnQueryTextListener(this);
        menu.add(getString(R.string.search))
                .setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so getIntent returns the new search, whose query then replaces the
        // fragment's current filter.
        setIntent(intent);
        listFragment.currentSearch = getSearchQuery(getIntent());
        listFragment.reloadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            // Empty text maps to null, which reloadData treats as no filter; for example, clearing
            // the box reloads every bookmark.
            listFragment.currentSearch = TextUtils.isEmpty(newText) ? null : newText;
            listFragment.reloadData();
        }catch (Exception ex){
            Log.e(logTag, "Unexpected exception.", ex);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on each change, so submitting does nothing more and returning
        // true consumes the event.
        return true;
    }

    private void refreshSelection(ListView listView) {
        // The title shows the checked count, so three checked rows give "(3)"; edit stays visible
        // only when exactly one is checked.
        long[] ids = listView.getCheckedItemIds();
        String title = "(" + ids.length + ")";

        ensureActionMode();
        if(actionMode != null)  {
            actionMode.setTitle(title);
        }

        if(editItem != null)    {
            editItem.setVisible(ids.length == 1);
        }
    }

    /**
     * Loader-backed bookmark list whose check state is kept both in the adapter's row views and in
     * the ListView's checked positions, and setRowChecked updates the two together.
     */
    public static class CursorLoaderListFragment extends ListFragment implements
            LoaderManager.LoaderCallbacks<Cursor>, DataReloadable{
        private ManageBookmarkCursorAdapter adapter;
        /**
         * Current filter text, null for none; the activity sets it before calling reloadData.
         */
        protected String currentSearch;

        /**
         * Only visible child rows are unchecked; child i sits at adapter position first + i.
         */
        private void syncAllChecked(){
            ListView listView = getListView();
            int countItems = listView.getChildCount();
            for(int i = 0; i < countItems; i++){
                setRowChecked(listView, listView.getChildAt(i), listView.getFirstVisiblePosition() + i, false);
            }
        }

        private static String getLogTag() {
            return logTag;
        }

        /**
         * Edits the first checked visible row; its adapter position is the child index plus the
         * first visible position.
         */
        private void editBookmark() {
            Intent intent = new Intent(getActivity(), EditBookmarkActivity.class);
            int index = findCheckedPosition();
            if (index == -1) {
                Log.e(getLogTag(), "Unexpected error, not expecting no bookmark to be selected here.");
                return;
            }
            View row = getRowView(index);
            intent.putExtra("_id", adapter.getItemId(getListView().getFirstVisiblePosition() + index));
            intent.putExtra("name", adapter.getBookmarkName(row));
            intent.putExtra("url", adapter.getBookmarkUrl(row));
            // Started from the activity so that its onActivityResult receives the result and
            // reloads the list.
            getActivity().startActivityForResult(intent, 101);
        }

        /**
         * Returns a child index among visible rows rather than an adapter position, or -1 when
         * nothing is checked.
         */
        private int findCheckedPosition() {
            ListView listView = getListView();
            int countItems = listView.getChildCount();
            for(int i = 0; i < countItems; i++){
                if(adapter.isChecked(listView.getChildAt(i))){
                    return i;
                }
            }
            return -1;
        }

        /**
         * Only visible rows are inspected; for example, with first visible position 10 and
         * children 0 and 2 checked, it returns the item ids at positions 10 and 12.
         */
        private Long[] collectCheckedIds() {
            ListView listView = getListView();
            int countItems = listView.getChildCount();
            List<Long> checkedIds = new ArrayList<>();
            for(int i = 0; i < countItems; i++){
                if(adapter.isChecked(listView.getChildAt(i))){
                    checkedIds.add(adapter.getItemId(listView.getFirstVisiblePosition() + i));
                }
            }
            return checkedIds.toArray(new Long[checkedIds.size()]);
        }

        private View getRowView(int position) {
            return getListView().getChildAt(position);
        }

        private void showDeleteDialog() {
            String msg = getString(R.string.delete_bookmark_msg);

            // No dialog is built when the activity is gone or finishing, because the builder needs
            // a live activity.
            if(getActivity() == null || getActivity().isFinishing())    {
                return;
            }

            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.delete_bookmark))
                    .setMessage(msg)
                    .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) { }
                    })
                    .setPositiveButton(getString(R.string.proceed_to_delete), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Ids are collected before the rows are unchecked, because
                            // syncCheckedStatus clears the state that collectCheckedIds reads.
                            Long[] ids = getCheckedIds();
                            new DeleteBookmarkAsyncTask(getActivity(), CursorLoaderListFragment.this).execute(ids);
                            syncCheckedStatus();
                        }
                    })
                    .show();
            
        }

        private void syncCheckedStatus() {
            syncAllChecked();
        }

        private Long[] getCheckedIds() {
            return collectCheckedIds();
        }

        private void setRowChecked(ListView listView, View row, int position, boolean newState) {
            // Keeping the ListView's checked array in step with the row view lets
            // getCheckedItemIds in refreshSelection match what the rows show.
            adapter.setChecked(row, newState);
            listView.setItemChecked(position,newState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            setEmptyText("No Bookmark found");
            setHasOptionsMenu(false);
            // The adapter starts without a cursor, and onLoadFinished supplies one.
            adapter = new ManageBookmarkCursorAdapter(((ManageBookmarksActivity)getActivity()), null);
            
            AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener(){

                @Override
                public boolean onItemLongClick(AdapterView adapter, View row, int position, long id) {
                    ListView listView = getListView();
                    int countItems = listView.getChildCount();
                    // Every visible row is set, checked only when its adapter position equals the
                    // pressed one, which makes it the single selection.
                    for(int i = 0; i < countItems; i++){
                        int childPosition = listView.getFirstVisiblePosition() + i;
                        setRowChecked(listView, listView.getChildAt(i), childPosition, (childPosition == position));
                    }
                    ((ManageBookmarksActivity)getActivity()).refreshSelection(listView);
                    // Returning false leaves the long press unconsumed, so the context menu
                    // registered on the view can still open.
                    return false;
                }
            };

            getListView().setOnItemLongClickListener(longClickListener);
            getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            registerForContextMenu(getView());
            setListAdapter(adapter);
            setListShown(false);
            // Loader id 100 is reused by reloadData's restartLoader, which replaces this loader's
            // query.
            getLoaderManager().initLoader(100, getArguments(), this);
        }

        @Override
        public boolean onContextItemSelected(MenuItem item) {
            switch(item.getItemId())
            {
                // Ids 1 and 2 match the items added in onCreateContextMenu.
                case 1:
                    showDeleteDialog();
                    return true;
                case 2:
                    editBookmark();
                    return true;
            }
            return super.onContextItemSelected(item);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            super.onCreateContextMenu(menu, v, menuInfo);
            //Delete bookmark
            menu.add(0, 1, 0, getString(R.string.delete));
            //Rename bookmark
            menu.add(0, 2, 0, getString(R.string.rename));

        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String searchQuery = null;

            if(args != null) {
                searchQuery = args.getString(BookmarkConstants.QUERY_EXTRA_KEY);
            }

            Uri baseUri;
            // A query is URI-encoded and appended as a path segment; for example, "my site"
            // becomes the segment my%20site.
            if (searchQuery != null) {
                baseUri = Uri.withAppendedPath(BookmarkContentProvider.CONTENT_SEARCH_SUGGESTION_URI, Uri.encode(searchQuery));
            } else {
                baseUri = BookmarkContentProvider.CONTENT_SEARCH_SUGGESTION_URI;
            }

            String sortOrder = null;

            return new CursorLoader(getActivity(), baseUri,
                    projection, null, null, sortOrder);
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            super.onListItemClick(l, v, position, id);

            // Toggles only the tapped row and leaves the other rows' state unchanged.
            setRowChecked(l, v, position, !adapter.isChecked(v));

            ((ManageBookmarksActivity)getActivity()).refreshSelection(getListView());
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Drops the adapter's cursor reference before the loader closes it.
            adapter.swapCursor(null);
        }

        @Override
        public void reloadData(){
            // A null search restarts with no args, so onCreateLoader uses the unfiltered URI.
            if(currentSearch == null){
                getLoaderManager().restartLoader(100, null, this);
            }else{
                Bundle args = new Bundle();
                args.putString(BookmarkConstants.QUERY_EXTRA_KEY, currentSearch);
                getLoaderManager().restartLoader(100, args, this);
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or already closed cursor is ignored, leaving the previous data and the list's
            // shown state as they were.
            if (data != null && !data.isClosed()) {
                try {
                    adapter.swapCursor(data);

                    // The reveal is animated only while the fragment is resumed; otherwise the
                    // list is shown at once.
                    if (isResumed()) {
                        setListShown(true);
                    } else {
                        setListShownNoAnimation(true);
                    }
                }catch(Exception ex){
                    Log.e(getLogTag(), "unexpected exception", ex);
                }
            }
        }

    }
}
