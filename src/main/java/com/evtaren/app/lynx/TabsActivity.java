/*
 * Lists the browser's open tabs from parallel title and URL lists in the launching intent. It lets
 * the user swipe rows away (with undo), tap a tab to view it, or add a tab. Every exit goes
 * through finishWithResults, which returns RESULT_OK with the original indices of deleted tabs, an
 * add-tab flag, and, when a tab was tapped, its index. Pending undo is discarded in onStop, so
 * dismissed tabs stay deleted.
 */
package com.evtaren.app.lynx;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtaren.app.lynx.adapter.TabsAdapter;
import com.evtaren.app.lynx.tab.TabData;

import de.timroes.android.listview.EnhancedListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabsActivity extends ListActivity {
    public static final String RESULT_DELETED_INDICES = "deleted_ids";
    public static final String KEY_PAGE_TITLES = "titles";
    public static final String KEY_URLS = "urls";
    public static final String RESULT_ADD_TAB = "add_tab?";
    public static final int ACTION_ADD_TAB = 10;
    public static final int ACTION_DELETE_TAB = 11;
    public static final String RESULT_VIEW_TAB_INDEX = "view_index";
    /**
     * Holds each dismissed tab's original launch index (TabData.index), not its current adapter
     * position, so entries stay valid as other rows are removed.
     */
    public Set deletedIndices = new HashSet();
    public EnhancedListView enhancedListView;
    public TabsAdapter adapter;
    /**
     * Set to the row position on a long press, just before the context menu opens. It stays -1
     * until the first long press.
     */
    public int selectedPosition = -1;

    /**
     * Setup swipe to dismiss control
     */
    public final void setupSwipeToDismiss()
    {
        enhancedListView.setDismissCallback(new EnhancedListView.OnDismissCallback() {

            @Override
            public EnhancedListView.Undoable onDismiss(final EnhancedListView listView, final int position) {

                // position is the row's current place in the adapter, while tabData.index is its
                // place in the launch lists. For example, with tabs 0, 1, 2, dismissing row 0
                // twice removes tabs 0 and 1 and records {0, 1}.
                final TabData tabData = adapter.getItem(position);

                // Delete the item from the adapter
                adapter.remove(tabData);
                deletedIndices.add(tabData.index);

                // Return an Undoable that restores the item
                return new EnhancedListView.Undoable() {

                    /**
                     * Reverse the original deletion
                     */
                    @Override
                    public void undo() {
                        // Return the deleted item to the adapter
                        adapter.insert(tabData, position);
                        // Undo puts the tab back at the same row and drops its index, so it is no
                        // longer reported as deleted.
                        deletedIndices.remove(tabData.index);
                    }
                };
            }
        });

        // SINGLE_POPUP shows one undo popup, which covers only the most recent dismissal.
        enhancedListView.setUndoStyle(EnhancedListView.UndoStyle.SINGLE_POPUP);
        enhancedListView.enableSwipeToDismiss();
        // Rows can be swiped away toward either side.
        enhancedListView.setSwipeDirection(EnhancedListView.SwipeDirection.BOTH);
    }

    /**
     * Collect results and finish the activity.
     * @param addedTab Add a new tab?
     * @param theViewIndex Index to view.
     */
    public final void finishWithResults(boolean addedTab, int theViewIndex)  {

        Intent dataReturnIntent = new Intent();

        Bundle extras = new Bundle();

        // The deleted-indices key is left out when nothing was deleted, so the receiver finds no
        // list rather than an empty one.
        if ( deletedIndices.size() > 0 ) {
            // The list follows HashSet iteration order, which is not guaranteed to be sorted.
            extras.putIntegerArrayList(RESULT_DELETED_INDICES, new ArrayList(deletedIndices));
        }

        extras.putBoolean(RESULT_ADD_TAB, addedTab);

        // -1 means no tab was chosen, and then the view-index key is omitted.
        if ( theViewIndex != - 1 ) {
            extras.putInt(RESULT_VIEW_TAB_INDEX, theViewIndex);
        }

        dataReturnIntent.putExtras(extras);

        setResult(RESULT_OK, dataReturnIntent);

        finish();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a normal close: RESULT_OK with any deletions, no tab added, and no tab to
        // view.
        finishWithResults(false, - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Show the Up button in the action bar.
        ActionBar actionBar = this.getActionBar();
        actionBar.setTitle(this.getString(R.string.tabs));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_delete_list);

        // Init list for swipe to dismiss
        enhancedListView = (EnhancedListView)findViewById(android.R.id.list);
        TextView theInstructionView = (TextView)findViewById(R.id.instruction);
        theInstructionView.setText(this.getString(R.string.tab_mgmt_instruction));
        theInstructionView.setVisibility(View.VISIBLE);
        setupSwipeToDismiss();

        // Without extras no adapter is set, so the list stays empty.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null)
        {
            ArrayList<String> tabTitlesList = extras.getStringArrayList(KEY_PAGE_TITLES);
            ArrayList<String> tabUrlsList = extras.getStringArrayList(KEY_URLS);

            List<TabData> tabNames = new ArrayList<TabData>();
            // The title list sets the row count. The URL list must have at least as many entries,
            // since each row reads both lists at the same i.
            for (int i=0; i < tabTitlesList.size(); i++)
            {
                // i, the tab's position in the launch lists, becomes its permanent index, used for
                // deletion and viewing results.
                tabNames.add(new TabData( i, tabTitlesList.get(i), tabUrlsList.get(i)));
            }
            adapter = new TabsAdapter(this,
                    android.R.layout.simple_list_item_2, android.R.id.text1, tabNames);
            setListAdapter(adapter);
        }

        // setup long click listener
        AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView adapterView, View view, int position, long longId) {
                selectedPosition = position;
                // Returning true consumes the long press, so it is not also delivered as a click.
                openContextMenu(getListView());

                return true; // consume event
            }
        };

        // register long click listener
        ListView listView = getListView();
        listView.setOnItemLongClickListener(longClickListener);

        // register the list for context menus
        this.registerForContextMenu( this.getListView() );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The item id ACTION_ADD_TAB is what onOptionsItemSelected matches. SHOW_AS_ACTION_ALWAYS
        // keeps the item in the action bar instead of the overflow menu.
        menu.add(0, ACTION_ADD_TAB, 0, this.getString(R.string.add));

        MenuItem addTabMenu = menu.findItem(ACTION_ADD_TAB);
        addTabMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The original index is returned, not the row position, so the caller can find the tab
        // even after rows above it were dismissed.
        TabData tabData = (TabData) l.getItemAtPosition(position);

        // view to selected tab
        finishWithResults(false, tabData.index);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced. The list built in onCreate is not rebuilt from the
        // new extras.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean nRet;

        switch ( item.getItemId() ) {
            // adding a tab
            case ACTION_ADD_TAB: {
                // Adding a tab finishes with the add flag set and no view index, along with any
                // deletions made so far.
                finishWithResults(true, -1);
                nRet = true;
            }
            break;
            case android.R.id.home: {
                finishWithResults(false, - 1);
                nRet = true;
            }
            break;
            default:
                nRet = super.onOptionsItemSelected(item);
        }

        return nRet;
    }

    @Override
    public void onStart() {
        // continue with activity start
        super.onStart();
    }

    @Override
    public void onStop() {

        // Discarding the pending undo when the screen stops makes the last dismissal final. The
        // null check covers a stop before the list view was found.
        if ( enhancedListView != null ) {
            this.enhancedListView.discardUndo();
        }

        super.onStop();
    }
}
