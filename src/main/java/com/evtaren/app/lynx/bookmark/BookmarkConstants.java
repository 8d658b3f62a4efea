/*
 * One string constant, shared by the code that writes the argument and the code that reads it.
 */
package com.evtaren.app.lynx.bookmark;

public final class BookmarkConstants {
    /**
     * Argument key of the search text handed to the bookmark list fragments.
     */
    public static final String QUERY_EXTRA_KEY = "query";
}
