/*
 * Shows LynxSearchResult rows with a title and, for bookmarks only, a tinted bookmark icon. The
 * list given to the constructor is held both by ArrayAdapter and in results, so updateResults
 * changes it in place. getFilter returns a ResultFilter that copies every current item without
 * narrowing and publishes nothing back.
 */
package com.evtaren.app.lynx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.evtaren.app.lynx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Its results list is ArrayAdapter's own list, so clear() empties what getCount, getItem and
 * getView read.
 */
public class SearchResultAdapter extends ArrayAdapter<LynxSearchResult> {

    public Context context;
    public List<LynxSearchResult> results;
    public ResultFilter filter;

    public SearchResultAdapter(Context context, List<LynxSearchResult> results) {
        // Text view id 0 only matters to ArrayAdapter's own getView, which this class overrides.
        super(context, R.layout.search_result, 0, results);
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (results == null) ? 0 : results.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and the same instance returned afterwards.
        if (filter == null) filter = new ResultFilter();
        return filter;
    }

    @Override
    public LynxSearchResult getItem(int position) {
        if (results == null) return null;
        return results.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.search_result, parent, false);
            holder = new ResultHolder();
            holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            holder.iconView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder  = (ResultHolder) convertView.getTag();
        }
        LynxSearchResult result = results.get(position);
        holder.titleView.setText(result.getTitle());
        // The icon is set or hidden on every bind; GONE on WEB rows stops a recycled row from
        // keeping a bookmark icon and frees its space.
        if (result.type == LynxSearchResult.Type.BOOKMARK) {
            holder.iconView.setImageResource(R.drawable.ic_bookmark_black_24px);
            DrawableCompat.setTint(holder.iconView.getDrawable(),
                    ContextCompat.getColor(getContext(), R.color.dark_grey));
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Notification is off during clear and back on before addAll, so only addAll notifies the
     * list. Passing the adapter's own list leaves it empty, since clear runs first.
     */
    public void updateResults(List<LynxSearchResult> results) {
        setNotifyOnChange(false);
        clear();
        setNotifyOnChange(true);
        addAll(results);
    }

    public class ResultFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            int count = getCount();
            ArrayList<LynxSearchResult> values = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                LynxSearchResult result = getItem(i);
                values.add(result);
            }
                filterResults.values = values;
                filterResults.count = count;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
        }

    }

    public static class ResultHolder {
        public ImageView iconView;
        public TextView titleView;
    }

}
