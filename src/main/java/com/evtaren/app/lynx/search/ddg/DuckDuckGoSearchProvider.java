/*
 * Turns a query into a DuckDuckGo autocomplete request URL and parses the returned JSON array into
 * suggestions. formatQueryString just delegates to buildSuggestionUrl, which appends the encoded
 * query to the fixed prefix; parseJSON pairs each entry's phrase with the page URL that
 * SearchEditText.formatQueryUrl builds for it.
 */
package com.evtaren.app.lynx.search.ddg;

import com.evtaren.app.lynx.adapter.LynxSearchResult;
import com.evtaren.app.lynx.search.LynxSearchProvider;
import com.evtaren.app.lynx.search.SearchEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A search provider based on DuckDuckGo.com.
 */
public class DuckDuckGoSearchProvider implements LynxSearchProvider {

    private static final String SUGGESTION_URL_PREFIX = "https://duckduckgo.com/ac/?q=";

    public static String buildSuggestionUrl(String queryText) {
        return SUGGESTION_URL_PREFIX + SearchEditText.encode(queryText);
    }

    @Override
    public String formatQueryString(String query) {
        return buildSuggestionUrl(query);
    }

    @Override
    public List<LynxSearchResult> parseJSON(String query, JSONArray array) throws JSONException {
        final String PHRASE_KEY = "phrase";
        final int MAX_RESULTS = 5;
        List<LynxSearchResult> list = new ArrayList<>(MAX_RESULTS);
        // Caps the results at five: a ten-entry reply yields five results, a two-entry reply two,
        // and an empty array an empty list.
        for (int i = 0, length = Math.min(MAX_RESULTS, array.length()); i < length; i++) {
            String phrase = ((JSONObject) array.get(i)).getString(PHRASE_KEY);
            list.add(new LynxSearchResult(phrase, SearchEditText.formatQueryUrl(phrase)));
        }
        return list;
    }
}
