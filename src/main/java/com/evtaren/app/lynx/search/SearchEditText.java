package com.evtaren.app.lynx.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.evtaren.app.lynx.LittleBrowserActivity;
import com.evtaren.app.lynx.adapter.LynxSearchResult;
import com.evtaren.app.lynx.adapter.SearchResultAdapter;
import com.evtaren.app.lynx.search.ddg.DuckDuckGoSearchProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A view which accepts URL or search query input.
 * <p/>
 * Delegates to {@link com.evtaren.app.lynx.search.SearchAsyncTask} to perform the search in the background
 * and upon completion will update itself with the results.
 */
public class SearchEditText extends AppCompatAutoCompleteTextView {

    public LittleBrowserActivity activity;
    public SearchAsyncTask searchTask;
    public String currentText;
    public SearchResultAdapter adapter;
    public LynxSearchProvider provider = new DuckDuckGoSearchProvider();
    /**
     * True only while setText runs, so text set in code starts no search.
     */
    public volatile boolean settingText;

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context) {
        this(context, null);
    }

    public static String formatQueryUrl(String query) {
        // The query is URL-encoded as UTF-8, so "a b" becomes "a+b".
        return "http://www.google.com/search?ie=UTF-8&oe=UTF-8&q=" + encode(query);
    }

    public static boolean isUrlInput(String query) {
        return looksLikeUrl(query);
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentText = s.toString();

            // Empty or URL-like text clears the suggestions instead of searching. A single
            // character does neither.
            if (s.length() == 0 || isUrlInput(currentText)) {

                // A pending search would refill the cleared list with stale suggestions.
                if (searchTask != null) {
                    searchTask.cancel(true);
                }
                adapter.clear();

            } else if (s.length() >= 2) {

                // The old task is cancelled before the settingText check, so text set in code
                // still stops an earlier search.
                if (searchTask != null) {
                    // cancel pending searches
                    searchTask.cancel(true);
                }

                if (settingText) {
                    return;
                }
                searchTask = new SearchAsyncTask(activity, SearchEditText.this);
                searchTask.execute(currentText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public static boolean looksLikeUrl(String text) {

        // Any dot counts, so "3.5 kg" is treated as a URL.
        return text.contains(".") || text.startsWith("http") || text.startsWith("https") || text.startsWith("www");
    }

    public String getSuggestionUrl(int position) {
        final LynxSearchResult item = adapter.getItem(position);
        if (item == null) {
            // No item at this position gives an empty URL.
            return "";
        }
        return item.getUrl();
    }

    /**
     * Must run before any text change, because textWatcher uses adapter without a null check.
     */
    public void init(LittleBrowserActivity activity) {
        this.activity = activity;
        adapter = new SearchResultAdapter(activity, new ArrayList<LynxSearchResult>());
        setAdapter(adapter);
        addTextChangedListener(textWatcher);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The watcher fires inside super.setText, so the flag has to be set around that call.
        settingText = true;
        super.setText(text, type);
        settingText = false;
    }

    public LynxSearchProvider getProvider() {
        return provider;
    }

    /**
     * Update the dropdown for suggestions.
     *
     * {@link com.evtaren.app.lynx.search.SearchAsyncTask} will call this when the search results come in. This method
     * is in {@link com.evtaren.app.lynx.search.SearchEditText} as this is where the adapter is defined.
     * @param searchTask the task that produced the results
     * @param results List of results, may be empty.
     */
    public void updateResults(final SearchAsyncTask searchTask, final List<LynxSearchResult> results) {
        // A superseded task's results still replace the adapter contents, after a toast.
        if (searchTask != this.searchTask) {
            Toast.makeText(activity, "Received old results", Toast.LENGTH_SHORT).show();
            adapter.updateResults(results);
        } else {
            adapter.updateResults(results);
        }
    }

}
