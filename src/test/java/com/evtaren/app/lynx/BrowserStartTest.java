/*
 * Starts the browser with a VIEW intent and checks its startup wiring: the application's ad
 * blocker exists, the toolbar is set, there is exactly one tab, and both the web view and the
 * action bar hold the intent's url. It then saves the instance state and rebuilds the activity
 * from that bundle alone, expecting the same url to load again.
 */
package com.evtaren.app.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrowserStartTest {

    @Test
    public void viewIntentOpensItsUrlInTheOnlyTabAndSavedStateRestoresIt() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"));
        ActivityController<LittleBrowserActivity> controller = Robolectric.buildActivity(LittleBrowserActivity.class, intent).setup();
        LittleBrowserActivity activity = controller.get();

        assertNotNull(LittleBrowserApp.mAdBlock);
        assertNotNull(activity.toolbar);
        // The tab manager's only child is the single tab opened for the intent.
        assertEquals(1, activity.tabManager.getChildCount());
        assertEquals("https://example.com/page", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("https://example.com/page", activity.actionBarHelper.getCurrentUrl());

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The second activity gets no intent, so its url can only come from the saved bundle.
        LittleBrowserActivity restored = Robolectric.buildActivity(LittleBrowserActivity.class)
                .create(state).start().restoreInstanceState(state).resume().visible().get();
        assertEquals("https://example.com/page", shadowOf(restored.webView).getLastLoadedUrl());
    }
}
