/*
 * Gives an AppCompatActivity the list behaviour of the platform ListActivity. It provides a
 * ListView with id android.R.id.list, an optional empty view, item clicks routed to
 * onListItemClick, and an adapter kept in mAdapter. onContentChanged binds mList after each
 * setContentView. ensureListView inflates a default layout when the subclass has not set one.
 */
package com.evtaren.app.lynx;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class ListActivityCompat extends AppCompatActivity
{
    protected ListAdapter mAdapter;
    protected ListView mList;
    
    private Handler handler = new Handler();
    /**
     * False until the first content change; after that, a new content view gets the stored adapter
     * reapplied.
     */
    private boolean contentInitialized = false;
    
    private Runnable focusListRunnable = new Runnable()
    {
        public void run()
        {
            // Posted after each content change so that focus goes to the list once the looper runs
            // it.
            mList.focusableViewAvailable(mList);
        }
    };
    
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @SuppressWarnings("unchecked")
        public void onItemClick(AdapterView parent, View v, int position, long id)
        {
            onListItemClick((ListView)parent, v, position, id);
        }
    };
    
    public ListActivityCompat()
    {
    }
    
    private void ensureListView()
    {
        // setContentView triggers onContentChanged, which assigns mList, so the default layout is
        // inflated only while no list is bound.
        if (mList != null)
            return;
        
        setContentView(R.layout.listview_compat);
    }
    
    public ListView getListView()
    {
        ensureListView();
        return mList;
    }
    
    /**
     * Reads mList directly, so the content view must already be set.
     */
    public long getSelectedItemId()
    {
        return mList.getSelectedItemId();
    }
    
    public int getSelectedItemPosition()
    {
        return mList.getSelectedItemPosition();
    }
    
    public void onContentChanged()
    {
        super.onContentChanged();
        
        View emptyView = findViewById(android.R.id.empty);
        mList = (ListView)findViewById(android.R.id.list);
        
        if (mList == null)
            throw new RuntimeException("Your content must have a ListView whose id attribute is 'android.R.id.list'");
        
        if (emptyView != null)
            mList.setEmptyView(emptyView);
        
        mList.setOnItemClickListener(itemClickListener);
        
        // On the first content change the adapter is left alone; on later ones the previous
        // adapter moves to the new ListView.
        if (contentInitialized)
            setListAdapter(mAdapter);
        
        handler.post(focusListRunnable);
        
        contentInitialized = true;
    }
    
    protected void onDestroy()
    {
        // Removes a pending focus request so it cannot run after destruction.
        handler.removeCallbacks(focusListRunnable);
        
        super.onDestroy();
    }
    
    protected void onListItemClick(ListView list, View view, int position, long id)
    {
    }
    
    protected void onRestoreInstanceState(Bundle state)
    {
        // The list must exist before the framework restores its saved state.
        ensureListView();
        super.onRestoreInstanceState(state);
    }
    
    public void setListAdapter(ListAdapter adapter)
    {
        // Locks on the activity while swapping adapters.
        synchronized (this)
        {
            ensureListView();
            mAdapter = adapter;
            mList.setAdapter(adapter);
        }
    }
    
    public void setSelection(int position)
    {
        mList.setSelection(position);
    }
    
    public ListAdapter getListAdapter()
    {
        return mAdapter;
    }
}
