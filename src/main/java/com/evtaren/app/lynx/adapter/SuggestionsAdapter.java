/*
 * Binds suggestion rows from a cursor with "name" and "url" columns into two-line list items,
 * shortening long URLs for display.
 */
package com.evtaren.app.lynx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TwoLineListItem;

import com.evtaren.app.lynx.R;

public class SuggestionsAdapter extends CursorAdapter {

    public SuggestionsAdapter(Context context, Cursor c) {
        super(context, c, 0);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // The cast requires simple_list_item_2's root view to be a TwoLineListItem.
        TwoLineListItem item = (TwoLineListItem) view;
        if (cursor == null || cursor.getColumnCount() == 0) return;
        int nameIndex = cursor.getColumnIndex("name");
        String name = cursor.getString(nameIndex);
        item.getText1().setText(name);
        String url = cursor.getString(cursor.getColumnIndex("url"));
        // A URL over 50 characters keeps its first 50 plus "...", so a 60-character URL shows as
        // 53 characters.
        if (url != null && url.length() > 50) {
            url = url.substring(0, 50) + "...";
        }
        item.getText2().setText(url);

    }

    @SuppressLint("InflateParams")
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.simple_list_item_2, parent, false);
    }

}
