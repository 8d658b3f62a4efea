/*
 * Builds a rounded, outlined background in code and sets it on a view.
 */
package com.evtaren.app.commons.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewHelper {
    /** Sets a rounded background filled with color and outlined with strokeColor. */
    public static void setRoundedDrawable(Context context, View view, int color, int strokeColor) {
        // density turns dp into pixels; for example, at 2.0 the corner radius is 8 px and the
        // stroke is 2 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(4 * density);
        drawable.setColor(color);
        // Rounding, then taking at least 1, keeps the outline visible when density is below 0.5
        // and rounds to 0.
        drawable.setStroke(Math.max(1, Math.round(density)), strokeColor);
        view.setBackground(drawable);
    }
}
