/*
 * Contract for a web search backend: it turns a query into a request URL and turns the JSON array
 * reply into results.
 */
package com.evtaren.app.lynx.search;

import com.evtaren.app.lynx.adapter.LynxSearchResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface LynxSearchProvider {

    String formatQueryString(String query);

    List<LynxSearchResult> parseJSON(String query, JSONArray responseJson) throws JSONException;

}
