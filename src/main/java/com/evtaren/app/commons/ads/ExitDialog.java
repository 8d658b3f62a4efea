/*
 * Builds and shows an exit confirmation over the stored activity each time showDialog runs;
 * subclasses reach that activity through the protected field.
 */
package com.evtaren.app.commons.ads;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks whether to exit; yes finishes the activity, no just dismisses. */
public class ExitDialog {
    protected final Activity activity;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(boolean showAds) {
        // A dialog shown over a finishing activity can fail to attach to its window, so the method
        // returns without showing anything.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
