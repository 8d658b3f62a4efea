package com.evtaren.app.lynx;

import android.app.ActionBar;
import android.app.FragmentManager;
import android.app.ListActivity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evtaren.app.lynx.adapter.SuggestionsAdapter;
import com.evtaren.app.lynx.bookmark.BookmarkConstants;
import com.evtaren.app.lynx.bookmark.BookmarkContentProvider;
import com.evtaren.app.repeat.ThemeManager;

/**
 * Search and return bookmark Url when successful.
 */
public class SearchBookmarkActivity extends ListActivity {
     
    // log tag for this class
    public static final String logTag = SearchBookmarkActivity.class.getName();    
    
    // bookmark fragment
    public CursorLoaderListFragment cursorFragment;
    
    /**
     * Get search query from intent
     * 
     * @param intent intent containing search query
     * @return search query
     */
    public final String getQueryFromIntent(Intent intent) {
        String query = null;
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
        }
        return query;
    }
       
    /**
     * Finishes activity with result. Should be called by fragment.
     * 
     * @param url result url to return
     */
    public final void finishWithUrl( String url ) {
   	    // The URL is returned under the key "url" with RESULT_OK. A null url is passed through
   	    // unchanged.
   	    Bundle b = new Bundle();
	    b.putString("url", url);
		Intent dataReturnIntent = new Intent();
		dataReturnIntent.putExtras(b);
		setResult(RESULT_OK, dataReturnIntent);
		finish();    	
    }
    
    /**
     * Called when the fragment is about to be displayed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        // init theme manager
    	ThemeManager.getInstance().updateTheme(this);
    	
        super.onCreate(savedInstanceState);
        
        // set header display
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        
        actionBar.setDisplayUseLogoEnabled(false); // do not show App icon

        FragmentManager fm = this.getFragmentManager();

        // get the fragment for displaying bookmarks
        if ( fm.findFragmentById(android.R.id.content) == null ) {
            cursorFragment = new CursorLoaderListFragment();
            
            Bundle args = new Bundle();
            
            String queryString = getQueryFromIntent(getIntent());
            // A null query is stored as-is, and onCreateLoader treats it as "no filter".
            args.putString(BookmarkConstants.QUERY_EXTRA_KEY, queryString);

            cursorFragment.setArguments(args);
            fm.beginTransaction().add(android.R.id.content, cursorFragment).commit();
        } else {
            cursorFragment = (CursorLoaderListFragment) fm.findFragmentById(android.R.id.content);
        }
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent() calls see the newest search.
        setIntent(intent);
        // The loader restarts with the new query, so the list shows the newest search.
        Bundle args = new Bundle();
        args.putString(BookmarkConstants.QUERY_EXTRA_KEY, getQueryFromIntent(getIntent()));
        cursorFragment.getLoaderManager().restartLoader(CursorLoaderListFragment.LOADER_ID_SUGGESTIONS, args, cursorFragment);
    }
    
    /**
     * Fragment which displays bookmark entries
     */
    public static class CursorLoaderListFragment extends ListFragment 
        implements  LoaderManager.LoaderCallbacks<Cursor> {
        
        // adapter to populate suggestions
        public SuggestionsAdapter suggestionsAdapter;
        
        /**
         * This is the only loader the fragment starts, which is why onCreateLoader ignores its id
         * argument.
         */
        private static final int LOADER_ID_SUGGESTIONS = 100;

        private static final int CTX_MENU_DELETE_ENTRY_ID = 1;
        private static final int CTX_MENU_RENAME_ENTRY_ID = 2;
        
        /**
         * Called when the Fragment's Activity is ready to go, after its content view has been installed.
         * */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            
            // Give some text to display if there is no data
            setEmptyText("No Bookmark found");
            
            // Disable Options menu for this fragment
            setHasOptionsMenu(false);
            
            suggestionsAdapter = new SuggestionsAdapter(getActivity(), null);
            
            // setup long click listener
        	AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
                
                @Override
                public boolean onItemLongClick(AdapterView adapterView, View view, int position, long longId) {
                    // Returning false leaves the long press unconsumed, so the registered context
                    // menu still opens.
                    return false;
                }
            };

            // register long click for context menu setup
            getListView().setOnItemLongClickListener(longClickListener);
            
            registerForContextMenu(getView());
            
            setListAdapter(suggestionsAdapter);
            
            // Start out with a progress indicator.
            setListShown(false);
            
            // Prepare the loader. Either re-connect with an existing one,
            // or start a new one.
            getLoaderManager().initLoader(LOADER_ID_SUGGESTIONS, getArguments(), this);
        }        
        

        /*
         * Shows context menu when long clicking on a bookmark
         */
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            super.onCreateContextMenu(menu, v, menuInfo);
            menu.add(0, CTX_MENU_DELETE_ENTRY_ID, 0, "Delete Bookmark");            
            menu.add(0, CTX_MENU_RENAME_ENTRY_ID, 0, "Rename Bookmark");
        }

        @Override
        public boolean onContextItemSelected(MenuItem item) {
            // Delete and rename report the event as consumed. Any other item goes to super.
            boolean retVal = true;
           
            switch (item.getItemId()) {
                case CTX_MENU_DELETE_ENTRY_ID:
                {
                    // do nothing
                }
                break;
                case CTX_MENU_RENAME_ENTRY_ID:
                {
                    // do nothing
                }
                break;
                default:
                    retVal = super.onContextItemSelected(item);
                break;
            }
            
            return retVal;
            
        }
        
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            
            String queryString = null;
            
            if ( args != null ) {
                queryString = args.getString(BookmarkConstants.QUERY_EXTRA_KEY);
            }
            
            // Only one loader is used, so the ID is not checked.
            // Pick the base URI to use depending on whether
            // we are currently filtering.
            Uri baseUri;
            
            if ( queryString != null ) {
                // Filter entry
                baseUri = Uri.withAppendedPath(BookmarkContentProvider.CONTENT_SEARCH_SUGGESTION_URI, Uri.encode(queryString));
            }
            else {
                // Get all bookmark entries in the tree
                baseUri = BookmarkContentProvider.CONTENT_SEARCH_SUGGESTION_URI;
            }
            
            // Now create and return a CursorLoader that will take care of
            // creating a Cursor for the data being displayed.
            return new CursorLoader(getActivity(), baseUri, getDefaultProjection(), null, null, null);
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
        	super.onListItemClick(l, v, position, id);
        	
        	// should be a bookmark entry, so return the URL back to
        	// search URL.
            Cursor cursor = suggestionsAdapter.getCursor();
            // A list position maps directly to a cursor row. The "url" column must be in
            // defaultProjection, otherwise getColumnIndex returns -1.
            cursor.moveToPosition(position);
            final String url = cursor.getString(cursor.getColumnIndex("url"));
                        
       	    // This cast assumes the fragment is only ever hosted by SearchBookmarkActivity.
       	    SearchBookmarkActivity activity = (SearchBookmarkActivity)(CursorLoaderListFragment.this.getActivity());
       	    
       	    // finish activity with the result URL
       	    activity.finishWithUrl(url);   
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            
            // This is called when the last Cursor provided to onLoadFinished()
            // above is about to be closed.  We need to make sure we are no
            // longer using it.
            suggestionsAdapter.swapCursor(null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            
            // A null or already-closed cursor is ignored, and the list keeps showing its progress
            // state.
            if ( data != null ) {
                if ( !data.isClosed() ) {
                    
                    // This is called when the search results for this fragment finish.
                    try {
                        
                        // Swap the new cursor in.  (The framework will take care of closing the
                        // old cursor once we return.)
                        suggestionsAdapter.swapCursor(data);
                        
                        // The list should now be shown.
                        if (isResumed()) {
                            // The list animates in only while the fragment is resumed. Otherwise
                            // it appears without animation.
                            setListShown(true);
                        } else {
                            setListShownNoAnimation(true);
                        }
                        
                    } catch ( Exception ex ) {
                        Log.e(logTag, "unexpected exception", ex);
                    }
                }
            }
        }
    }
    

    /**
     * "_id" is required by Android's CursorAdapter. "url" is read by onListItemClick.
     */
    public static final String[] defaultProjection = {
        "_id", 
        "name",
        "url",
    };

	public static String[] getDefaultProjection() {
		return defaultProjection;
	}

	public static String getLogTag() {
		return logTag;
	}

	public static void returnUrl(
			SearchBookmarkActivity searchBookmarkActivity,
			String url) {
		
		// set result to URL and return
		
		searchBookmarkActivity.finishWithUrl(url);
		
	} 	
}
