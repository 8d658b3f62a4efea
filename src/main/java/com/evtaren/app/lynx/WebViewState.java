/*
 * Lists the three load states a WebView can be in; allStates returns all three.
 */
package com.evtaren.app.lynx;

public enum WebViewState {
	BLANK, LOADING, DONE_LOADING;

	public static WebViewState[] allStates() {
		return new WebViewState[] { BLANK, LOADING, DONE_LOADING };
	}
}
