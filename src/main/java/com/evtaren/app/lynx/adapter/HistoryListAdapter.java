/*
 * Keeps a short, duplicate-free history of page titles and URLs in two parallel linked lists and
 * shows them as two-line rows. addUrl is the one path that grows the lists: it skips a URL already
 * present and drops the oldest pair once ten are held. setHistoryArray replays saved arrays
 * through addUrl, and getHistoryTitles/getHistoryUrls export the lists as oldest-first arrays.
 * getView reads both lists at the same index, so they must stay equal in length and aligned.
 */
package com.evtaren.app.lynx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtaren.app.lynx.R;

import java.util.LinkedList;

public class HistoryListAdapter extends BaseAdapter {

    public static final String TAG = HistoryListAdapter.class.getCanonicalName();
    public Context context;
    public LinkedList<String> titles;
    public LinkedList<String> urls;

    public HistoryListAdapter(Context context) {
        this.titles = new LinkedList<String>();
        this.urls = new LinkedList<String>();
        this.context = context;
    }

    /**
     * Deduplicates by URL only, so a repeat keeps its first title and position. With ten entries
     * A..J, adding K removes A's title and URL together and appends K, leaving B..K.
     */
    public synchronized void addUrl(String title, String url) {
        if (urls.contains(url)) return;
        if (urls.size() >= 10) {
            titles.removeFirst();
            urls.removeFirst();
        }
        titles.addLast(title);
        urls.addLast(url);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // addUrl already keeps the list at ten or fewer, so this cap matches the list size.
        return Math.min(urls.size(), 10);
    }

    public String[] getHistoryTitles() {
        if (titles == null) return new String[0];
        int size = titles.size();
        String[] array = new String[size];
        titles.toArray(array);
        return array;
    }

    public String[] getHistoryUrls() {
        if (urls == null) return new String[0];
        int size = urls.size();
        String[] array = new String[size];
        urls.toArray(array);
        return array;
    }

    @Override
    public Object getItem(int position) {
        // The item is the URL, not the title.
        return urls.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.left_drawer_list_item, parent, false);
            holder = new HistoryHolder();
            holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            holder.urlView = (TextView) convertView.findViewById(android.R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (HistoryHolder) convertView.getTag();
        }
        holder.titleView.setText(titles.get(position));
        holder.urlView.setText(urls.get(position));
        return convertView;
    }

    /**
     * Loops by urls.length, so titles must hold at least that many entries; a length mismatch is
     * only logged. Each pair goes through addUrl in order, so only the last ten distinct URLs are
     * kept.
     */
    public void setHistoryArray(String[] titles, String[] urls) {
        if (titles == null || urls == null) return;
        if (titles.length != urls.length) {
            Log.w(TAG, "different size array found for titles and urls");
        }
        for (int i = 0; i < urls.length; i++) {
            addUrl(titles[i], urls[i]);
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    public static class HistoryHolder {
        public TextView titleView;
        public TextView urlView;
    }

}
