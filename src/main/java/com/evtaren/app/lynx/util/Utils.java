/*
 * Small static helpers for debug StrictMode, dp-to-pixel conversion and short toasts.
 */
package com.evtaren.app.lynx.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.widget.Toast;

public final class Utils {

    /**
     * In a debuggable build, logs disk and network access on the main thread.
     */
    public static void strictMode(Context context) {
        // FLAG_DEBUGGABLE is set only in debuggable builds, so release builds never install the
        // policy.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        }
    }

    public static int convertToDensityPixels(Context context, int densityPixels) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15, and 3 dp gives 4.5 + 0.5, which is 5.
        return (int) (densityPixels * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
