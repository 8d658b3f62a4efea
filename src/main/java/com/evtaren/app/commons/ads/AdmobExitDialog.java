// Stand-in: the ad SDK is not served here; this shows no ads.
package com.evtaren.app.commons.ads;

import android.app.Activity;

public class AdmobExitDialog extends ExitDialog {
    private AdmobExitDialog(Activity activity) {
        super(activity);
    }

    /**
     * Returns the instance typed as ExitDialog; the private constructor makes this the only way to
     * build one.
     */
    public static ExitDialog create(Activity activity) {
        return new AdmobExitDialog(activity);
    }
}
