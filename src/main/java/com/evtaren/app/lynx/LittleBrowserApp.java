/*
 * Sets up process-wide services once when the application starts and persists the drawer header
 * image off the main thread. onCreate initialises the shared context holder first, then
 * preferences, the database, ads, the Volley queue, a default cookie store and the ad blocker,
 * which other code reaches through the static mAdBlock field. saveLeftNavImage keeps the bitmap in
 * memory and queues the file write.
 */
package com.evtaren.app.lynx;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.android.volley.VolleyLog;
import com.evtaren.app.commons.Contextor;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.lynx.db.DatabaseHelper;
import com.evtaren.app.lynx.search.MyVolley;
import com.evtaren.app.lynx.util.AdBlocker;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LittleBrowserApp extends MultiDexApplication {

    public Bitmap bitmap;
    /**
     * One worker thread, so saves queued here run one after another in submission order and never
     * overlap.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    public static AdBlocker mAdBlock;

    @Override
    public void onCreate() {
        super.onCreate();
        Contextor.getInstance().init(this);

        LittleBrowserPreferences.init(this);
        DatabaseHelper.init(this);
        // An ads start-up failure is only logged, so the remaining initialisation still runs.
        try {
            AdsHelper.initAppUnit();
        } catch (Throwable e) {
            Log.e("LittleBrowserApp", "error", e);
        }
        VolleyLog.DEBUG = false;
        MyVolley.init(this);
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        mAdBlock = new AdBlocker(this);
    }

    public void saveLeftNavImage(final Bitmap image){
        bitmap = image;
        executor.execute(new Runnable(){

            @Override
            public void run() {
                LittleBrowserHelper.saveLeftNavImage(LittleBrowserApp.this, image);
                onSaveComplete();
            }

            private void onSaveComplete(){
            }
        });
    }
}
