package com.evtaren.app.lynx.adapter;

import android.view.View;

/**
 * Behaves like an adapter that maintains a list of item, with
 * selection states
 */
public interface CheckableAdapter {

    /**
     * Returns the checked state of an item in the adapter.
     *
     * @param view  The View under the given index.
     * @return  true if the item is in a checked state, false
     *          otherwise
     */
    public boolean isChecked(View view);

    /**
     * Sets the checked state of an item in the adapter.
     *
     * @param view  The View under the given index.
     * @param checked  true to check the item, false otherwise
     */
    public void setChecked(View view, boolean checked);

}
