/*
 * Static forwards to ContextCompat, which loads drawable and color resources in a way that also
 * works on older API levels.
 */
package com.evtaren.app.commons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class CompatHelper {
    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
