/*
 * Lists open tabs in a drawer with a name and a close image; tapping close calls the activity's
 * deleteTab with the row's position. New rows come from ArrayAdapter's getView and are reused
 * through a TabDrawerHolder tag, and the position is stamped on the close image on every call.
 */
package com.evtaren.app.lynx.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtaren.app.lynx.LittleBrowserActivity;
import com.evtaren.app.lynx.R;
import com.evtaren.app.lynx.tab.TabData;

import java.util.List;

public class TabsDrawerAdapter extends ArrayAdapter<TabData> {

    public LittleBrowserActivity activity;

    public TabsDrawerAdapter(LittleBrowserActivity activity, List<TabData> objects) {
        super(activity, R.layout.left_drawer_list_item, android.R.id.text1, objects);
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TabDrawerHolder holder;
        if (convertView == null) {
            convertView = super.getView(position, convertView, parent);
            holder = new TabDrawerHolder();
            holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            holder.closeImage = (ImageView) convertView.findViewById(R.id.close_image);
            holder.closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the position this row shows now, which changes when it is recycled.
                    activity.deleteTab((Integer) v.getTag());
                }
            });
            convertView.setTag(holder);
        } else {
            holder  = (TabDrawerHolder) convertView.getTag();
        }
        holder.closeImage.setTag(position);
        TabData td = getItem(position);
        holder.titleView.setText(td.name);

        // The close image is hidden only when the sole tab has a null or empty URL. With one tab
        // whose url is "" it is invisible; with two tabs both rows show it. INVISIBLE keeps the
        // row's layout width.
        if (position == 0 && getCount() == 1 && (td.url == null || td.url.length() == 0)) {
            holder.closeImage.setVisibility(View.INVISIBLE);
        } else {
            // Reset on every bind because a recycled row may have been hidden before.
            holder.closeImage.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public static class TabDrawerHolder {

        public TextView titleView;
        public ImageView closeImage;

    }

}
