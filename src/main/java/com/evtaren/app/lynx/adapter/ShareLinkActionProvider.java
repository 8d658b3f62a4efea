/*
 * Subclasses AppCompat's ShareActionProvider, adding only a constructor that passes the context
 * through.
 */
package com.evtaren.app.lynx.adapter;

import android.content.Context;

import androidx.appcompat.widget.ShareActionProvider;

public class ShareLinkActionProvider extends ShareActionProvider {
    public ShareLinkActionProvider(Context context) {
        super(context);
    }
}
