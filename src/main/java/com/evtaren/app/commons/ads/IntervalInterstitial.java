// Stand-in: the ad SDK is not served here; this shows no ads.
package com.evtaren.app.commons.ads;

import android.app.Activity;

import com.evtaren.app.commons.AbstractPreferences;

public class IntervalInterstitial {
    /**
     * Takes the activity, the preferences that carry the skip-ads flag, and an enabled flag.
     */
    public IntervalInterstitial(Activity activity, AbstractPreferences prefs, boolean enabled) {
    }
}
