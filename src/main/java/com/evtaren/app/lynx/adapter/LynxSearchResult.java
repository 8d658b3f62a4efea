/*
 * Holds one search hit's title, URL and kind, bookmark or web page; the two-argument constructor
 * makes it WEB. toString returns the title, so default text rendering shows the title.
 */
package com.evtaren.app.lynx.adapter;

public class LynxSearchResult {

    public String title;
    public String url;
    public Type type;

    public LynxSearchResult(String title, String url) {
        this(title, url, Type.WEB);
    }

    public LynxSearchResult(String title, String url, Type type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return title;
    }


    public enum Type {
        BOOKMARK,
        WEB;

        /**
         * Builds a new array on each call.
         */
        public static Type[] getAll() {
            return new Type[] { BOOKMARK, WEB };
        }
    }

}
