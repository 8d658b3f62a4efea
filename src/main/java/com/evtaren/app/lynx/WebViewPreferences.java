package com.evtaren.app.lynx;

/**
 * User level preferences applied to each WebView.
 * 
 */
public class WebViewPreferences {
	/**
	 * LOAD_WITH_WIFI loads images only while Wi-Fi is connected; see initLoadImage.
	 */
	public LittleBrowserPreferences.ImageOption imageOption;
	public boolean preferMobileSites;
	public boolean invertColours;
	public boolean enableJavascript;

}
