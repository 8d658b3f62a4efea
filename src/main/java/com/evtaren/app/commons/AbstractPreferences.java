/*
 * Reads and writes the skip_ads flag in the package's default preference file, which the
 * constructor opens once.
 */
package com.evtaren.app.commons;

import android.content.Context;
import android.content.SharedPreferences;

/** Base preferences kept in the app's default SharedPreferences. */
public abstract class AbstractPreferences {
    private static final String SKIP_ADS_PREF_KEY = "skip_ads";

    private final SharedPreferences sharedPreferences;

    public AbstractPreferences(Context context) {
        // Same file that PreferenceManager.getDefaultSharedPreferences uses.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean skipAds() {
        // A missing key reads as false.
        return sharedPreferences.getBoolean(SKIP_ADS_PREF_KEY, false);
    }

    public void setSkipAds(boolean skipAds) {
        // commit writes to disk synchronously on the calling thread, unlike apply, which writes in
        // the background.
        sharedPreferences.edit().putBoolean(SKIP_ADS_PREF_KEY, skipAds).commit();
    }
}
