/*
 * Binds bookmark rows from a cursor with "name" and "url" columns into rows with a name, a URL and
 * a go button. newView builds each row and caches its views in a BookmarkHolder tag that bindView
 * reuses. getBookmarkName and getBookmarkUrl read the shown text back from a row view rather than
 * from the cursor. The checked state is kept on the row itself: setChecked marks both text views,
 * the row's selected flag and a highlight background. isChecked and setChecked require text1 and
 * text2 in manage_bookmark_list_item to be CheckedTextViews.
 */
package com.evtaren.app.lynx.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.evtaren.app.lynx.ManageBookmarksActivity;
import com.evtaren.app.lynx.R;

public class ManageBookmarkCursorAdapter extends CursorAdapter implements CheckableAdapter {

    public ManageBookmarksActivity activity;

    public ManageBookmarkCursorAdapter(ManageBookmarksActivity activity, Cursor c) {
        super(activity, c, 0);
        this.activity = activity;
    }

    @Override
    public void bindView(View view, Context context, final Cursor cursor) {
        BookmarkHolder holder = (BookmarkHolder) view.getTag();
        // On a null or column-less cursor the row keeps whatever text and listener it had before.
        if (cursor == null || cursor.getColumnCount() == 0) return;
        int nameIndex = cursor.getColumnIndex("name");
        String name = cursor.getString(nameIndex);
        holder.nameView.setText(name);
        // Held final so the listener captures this row's URL at bind time; each bind replaces the
        // button's listener, so a recycled row opens its current bookmark.
        final String url = (cursor.getString(cursor.getColumnIndex("url")));
        holder.urlView.setText(url);
        holder.goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goUrl(url);
            }
        });
    }

    public String getBookmarkName(View selected) {
        TextView nameView = (TextView) selected.findViewById(android.R.id.text1);
        return nameView.getText().toString();
    }

    public String getBookmarkUrl(View selected) {
        TextView urlView = (TextView) selected.findViewById(android.R.id.text2);
        return urlView.getText().toString();
    }

    @Override
    public boolean isChecked(View view) {
        CheckedTextView name = (CheckedTextView) view.findViewById(android.R.id.text1);
        // Reads only the name view; setChecked keeps name and URL in step, so either would give
        // the same answer.
        return name.isChecked();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.manage_bookmark_list_item, parent, false);
        BookmarkHolder holder = new BookmarkHolder();
        holder.nameView = (TextView) view.findViewById(android.R.id.text1);
        holder.urlView = (TextView) view.findViewById(android.R.id.text2);
        holder.goButton = (Button) view.findViewById(R.id.go);
        view.setTag(holder);
        return view;
    }

    @Override
    public void setChecked(View view, boolean checked) {

        view.setSelected(checked);
        CheckedTextView name = (CheckedTextView) view.findViewById(android.R.id.text1);
        CheckedTextView url = (CheckedTextView) view.findViewById(android.R.id.text2);
        name.setChecked(checked);
        url.setChecked(checked);

        // highlight colour when checked, transparent otherwise
        int color = checked ? 0xFF0099CC : 0;
        LinearLayout line = (LinearLayout) view.findViewById(R.id.line);
        line.setBackgroundColor(color);

    }

    public static class BookmarkHolder {

        public TextView nameView;
        public TextView urlView;
        public Button goButton;

    }

}
