/*
 * Static view lookups that only forward to the platform findViewById, plus a link that opens the
 * store's search for the publisher's apps.
 */
package com.evtaren.app.commons;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AppHelper {
    private static final String MY_APPS_URI = "market://search?q=pub:Example Publisher";

    public static View findById(View view, int id) {
        return view.findViewById(id);
    }

    public static View findById(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Opens the publisher's apps in the store. */
    public static void gotoMyApps(Activity activity) {
        // If nothing handles the market URI, startActivity throws ActivityNotFoundException; it is
        // caught and ignored, so nothing opens and the caller is not told.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MY_APPS_URI)));
        } catch (ActivityNotFoundException e) {
            // no store installed
        }
    }
}
