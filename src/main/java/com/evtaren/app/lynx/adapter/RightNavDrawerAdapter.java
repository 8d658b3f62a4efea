/*
 * Lists tab names in a drawer built on left_drawer_list_item, each row with a close image that
 * asks the activity to delete the tab at that row's position. New rows come from ArrayAdapter's
 * getView and are reused through a DrawerItemHolder tag.
 */
package com.evtaren.app.lynx.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtaren.app.lynx.LittleBrowserActivity;
import com.evtaren.app.lynx.R;

import java.util.List;

public class RightNavDrawerAdapter extends ArrayAdapter<String> {

    public LittleBrowserActivity activity;

    public RightNavDrawerAdapter(LittleBrowserActivity activity, List<String> tabNames) {
        // Passing text1 makes ArrayAdapter write each name into that field when it builds a row.
        super(activity, R.layout.left_drawer_list_item, android.R.id.text1, tabNames);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DrawerItemHolder holder;
        if (convertView == null) {
            // super inflates left_drawer_list_item and sets text1 from tabNames for new rows;
            // recycled rows get their name below.
            convertView = super.getView(position, convertView, parent);
            holder = new DrawerItemHolder();
            holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            holder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
            holder.closeImage = (ImageView) convertView.findViewById(R.id.close_image);
            // The listener is attached once per new row, not on every bind, so it must read the
            // position from the tag.
            holder.closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the position this row shows now, which changes when it is recycled.
                    activity.deleteTab((Integer) v.getTag());
                }
            });
            convertView.setTag(holder);
        } else {
            holder  = (DrawerItemHolder) convertView.getTag();
            // Recycled rows skip ArrayAdapter's getView, so the name is set here; subtitleView is
            // never written.
            holder.titleView.setText(getItem(position));
        }
        holder.closeImage.setTag(position);

        return convertView;
    }

    public static class DrawerItemHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView closeImage;
    }

}
