// Stand-in: the ad SDK is not served here; this shows no ads.
package com.evtaren.app.commons.ads;

/**
 * Has only static members and no state, so callers need no instance.
 */
public class AdsHelper {
    public static void initAppUnit() {
    }
}
