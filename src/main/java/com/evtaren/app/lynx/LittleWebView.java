/*
 * WebView subclass that skips its setup hook inside the layout editor. Once bound to its browser
 * activity, it records whether the YouTube app can be launched and registers itself for that
 * activity's context menu.
 */
package com.evtaren.app.lynx;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LittleWebView  extends WebView {
    /**
     * Static, so every instance shares it; it is set to true when a launch intent exists but is
     * not reset to false here.
     */
    public static boolean youtubeInstalled;
    public LittleBrowserActivity activity;

    public LittleWebView(Context context) {
        super(context);

        if(!isInEditMode()) {
            setup();
        }
    }

    public LittleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(!isInEditMode()) {
            setup();
        }
    }

    public LittleWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()) {
            setup();
        }
    }

    public final void setup()    {
    }

    public void setActivity(LittleBrowserActivity activity) {
        this.activity = activity;

        Intent youtube = activity.getPackageManager().getLaunchIntentForPackage(WebViewSupport.YOUTUBE_PACKAGE_NAME);
        if(youtube != null)   {
            youtubeInstalled = true;
        }

        activity.registerForContextMenu(this);
    }
}
