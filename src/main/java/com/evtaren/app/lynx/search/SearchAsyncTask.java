/*
 * Runs one search off the main thread by firing a web request through Volley while querying
 * bookmark suggestions from the content provider. A latch of two is counted down once by the local
 * query and once by either Volley callback. doInBackground waits on that latch before merging. The
 * merged list puts the first bookmark first, then the web results, then the remaining bookmarks,
 * and onPostExecute hands it to the search field.
 */
package com.evtaren.app.lynx.search;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.commons.AbstractAsyncTask;
import com.evtaren.app.lynx.LittleBrowserActivity;
import com.evtaren.app.lynx.adapter.LynxSearchResult;
import com.evtaren.app.lynx.bookmark.BookmarkContentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchAsyncTask extends AbstractAsyncTask<String, Void, List<LynxSearchResult>> {

    public static final String TAG = "com.evtaren.app.lynx.search.SearchAsyncTask";
    public LynxSearchProvider provider;
    public SearchEditText searchEditText;
    public String query;
    /**
     * Starts at two because two events must finish: querySuggestions, and one of the response or
     * error listeners for the single web request.
     */
    public CountDownLatch pendingResponses = new CountDownLatch(2);

    public LittleBrowserActivity activity;
    /**
     * Left null when the provider returns no rows; doInBackground treats null and empty alike.
     */
    public List suggestionResults;
    public List providerResults;


    public SearchAsyncTask(LittleBrowserActivity activity, SearchEditText searchEditText) {
        this.activity = activity;
        this.searchEditText = searchEditText;
        provider = searchEditText.getProvider();
    }

    public final void querySuggestions() {
        // Uri.encode escapes spaces and slashes in the query, so it stays a single path segment of
        // the provider URI.
        Uri contentUri = Uri.withAppendedPath(BookmarkContentProvider.CONTENT_SEARCH_SUGGESTION_URI, Uri.encode(query));
        String columns[] = {"_id", "suggest_text_1", "name", "url"};
        Cursor cursor = null;
        try {
            cursor = activity
                    .getContentResolver()
                    .query(contentUri, columns, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    suggestionResults = new ArrayList();
                    do {
                        String title = cursor.getString(cursor.getColumnIndex("name"));
                        String url = cursor.getString(cursor.getColumnIndex("url"));
                        suggestionResults.add(new LynxSearchResult(title, url, LynxSearchResult.Type.BOOKMARK));
                    }
                    while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Counted down in finally so a failing query still releases the waiting task instead
            // of blocking it forever.
            pendingResponses.countDown();
        }
    }

    public final Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley delivers this callback on the main thread, so the toast can be shown
                // here; providerResults stays null, so only bookmarks are listed.
                Toast.makeText(activity, "Unable to search. Please check internet connection", Toast.LENGTH_SHORT).show();
                pendingResponses.countDown();
            }
        };
    }

    public final Response.Listener<JSONArray> createResponseListener() {
        return new Response.Listener<JSONArray>() {

            /**
             * @param response Response from the API
             */
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // A parse failure or a null result leaves providerResults unset; the latch
                    // still counts down in finally.
                    final List<LynxSearchResult> results = provider.parseJSON(query, response);
                    if (results != null) {
                        SearchAsyncTask.this.providerResults = results;
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Error parse response", e);
                } finally {
                    pendingResponses.countDown();
                }
            }
        };
    }

    public final void sendSearchRequest() {
        final GzipJsonArrayRequest gzipJsonArrayRequest = new GzipJsonArrayRequest(
                provider.formatQueryString(query),
                createResponseListener(),
                createErrorListener());
        MyVolley.addRequestToQueue(gzipJsonArrayRequest);
    }

    @Override
    public List<LynxSearchResult> doInBackground(final String... params) {
        query = params[0];

        // The request is queued before the local query so both proceed at once; the latch, not
        // call order, decides when merging starts.
        sendSearchRequest();
        querySuggestions();

        try {
            // Example: bookmarks A and B with web results X and Y give A, X, Y, B; with no web
            // results the list is A, B.
            pendingResponses.await();
            List<LynxSearchResult> results = new ArrayList<>();

            // add first bookmark
            if (suggestionResults != null && suggestionResults.size() > 0) {
                results.add((LynxSearchResult) suggestionResults.remove(0));
            }

            // add online matches
            if (providerResults != null) {
                results.addAll(providerResults);
            }

            // add remaining bookmarks
            if (suggestionResults != null && suggestionResults.size() > 0) {
                results.addAll(suggestionResults);
            }
            return results;
        } catch (InterruptedException ie) {
            // An interrupt while waiting returns null instead of a partial list.
            Log.d(TAG, "interrupted.");
            return null;
        }
    }

    @Override
    public void onPostExecute(final List<LynxSearchResult> results) {
        // Passes itself so the search field can tell results from an older task apart from those
        // of its current one.
        searchEditText.updateResults(this, results);
    }

}
