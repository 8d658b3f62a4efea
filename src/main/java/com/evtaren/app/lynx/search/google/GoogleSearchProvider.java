/*
 * Declares an empty public class with no fields, methods or supertype besides Object.
 */
package com.evtaren.app.lynx.search.google;

public class GoogleSearchProvider {
}
