/*
 * Process-wide holder of one Context; init must run before get, which returns null until then.
 */
package com.evtaren.app.commons;

import android.app.Application;
import android.content.Context;

/** Holds the application Context for code that has none at hand. */
public class Contextor {
    private static final Contextor INSTANCE = new Contextor();
    private Context context;

    public static Contextor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than an activity, so the static reference does not
        // hold a screen alive.
        this.context = context instanceof Application ? context : context.getApplicationContext();
    }

    public static Context get() {
        return INSTANCE.context;
    }
}
