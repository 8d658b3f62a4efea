/*
 * Hides the soft keyboard of the window that owns the given token.
 */
package com.evtaren.app.commons;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class DisplayUtil {
    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the service is unavailable or the token is null, as it is for a view
        // not yet attached.
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
