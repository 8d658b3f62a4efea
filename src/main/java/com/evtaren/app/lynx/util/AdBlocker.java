/*
 * Loads a set of lowercased host names once, in the constructor. isAd then matches a URL's host
 * against that set, trying the full host first and then each shorter suffix that follows a dot.
 */
package com.evtaren.app.lynx.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells ad requests by their host, using the host list shipped as the asset ad_hosts.txt (one host
 * a line, # starts a comment). A host also matches through any of its parent domains.
 */
public class AdBlocker {
    public static final String AD_HOSTS_FILE = "ad_hosts.txt";
    /**
     * Holds trimmed, lowercased entries, so the lowercasing in isAd makes matching
     * case-insensitive; the set stays empty if the asset cannot be read.
     */
    public final Set<String> hosts = new HashSet<>();

    public AdBlocker(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(AD_HOSTS_FILE)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#")) {
                    hosts.add(line.toLowerCase());
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset is logged and not thrown, so the blocker is still
            // built and matches nothing.
            Log.e("AdBlocker", "Unable to read " + AD_HOSTS_FILE, e);
        }
    }

    public boolean isAd(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        // Null URLs, and URLs with no host such as about:blank, are never ads.
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        while (true) {
            if (hosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            if (dot < 0) {
                return false;
            }
            // Drops the leftmost label on each pass: for a.b.c it checks a.b.c, then b.c, then c,
            // and stops once no dot remains.
            host = host.substring(dot + 1);
        }
    }
}
