/*
 * Holds one app-wide Volley request queue, which init must create before any request is added, and
 * a five-thread pool that runs submitted tasks.
 */
package com.evtaren.app.lynx.search;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyVolley {
    public static RequestQueue requestQueue;
    public static ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * Throws IllegalStateException instead of returning null, so use before init fails at the call
     * site.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static void addRequestToQueue(Request request) {
        getRequestQueue().add(request);
    }

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static void parseUrl(Runnable runnable) {
        executor.submit(runnable);
    }
}
