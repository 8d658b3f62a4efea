/*
 * Shows each TabData as a row with its name and URL, in a layout chosen by the caller.
 * ArrayAdapter builds new rows, and a TabHolder tag caches their two text views for reuse.
 */
package com.evtaren.app.lynx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evtaren.app.lynx.tab.TabData;

import java.util.List;

public class TabsAdapter extends ArrayAdapter<TabData> {

    public TabsAdapter(Context context, int resource, int textViewResourceId, List<TabData> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabHolder holder;
        if (convertView == null) {
            // ArrayAdapter inflates the caller's layout; that layout must hold text1 and text2
            // TextViews, since the holder reads both.
            convertView = super.getView(position, convertView, parent);
            holder = new TabHolder();
            holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            holder.urlView = (TextView) convertView.findViewById(android.R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (TabHolder) convertView.getTag();
        }
        // Both fields are set on every call, so a recycled row shows its current tab.
        holder.titleView.setText(getItem(position).name);
        holder.urlView.setText(getItem(position).url);
        return convertView;
    }

    public static class TabHolder {
        public TextView titleView;
        public TextView urlView;
    }

}
