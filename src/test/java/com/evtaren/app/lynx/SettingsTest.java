/*
 * Drives the settings screen and both navigation drawers of the browser through real clicks under
 * Robolectric. Helpers start the browser on a URL, click a view inside a drawer and idle the
 * looper, settle a drawer animation before reading its state, and consume the next started intent.
 * Settings changes travel as an activity result: the test builds SettingsActivity from the intent
 * the browser started, then hands its result code back with receiveResult. Other tests check that
 * stored options reach the WebView on the next load or reload, that old preference values are
 * rewritten at start, and that each screen gets the right theme.
 */
package com.evtaren.app.lynx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaren.app.lynx.LittleBrowserPreferences.ImageOption;
import com.evtaren.app.repeat.ThemeManager.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Implements(WebView.class)
    public static class FindShadow extends ShadowWebView {
        static String found;

        @Implementation
        protected void findAllAsync(String s) {
            found = s;
        }
    }

    /**
     * A null url gives an empty intent, so the browser opens without a page to view.
     */
    static LittleBrowserActivity start(String url) {
        Intent i = url == null ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Robolectric.buildActivity(LittleBrowserActivity.class, i).setup().get();
    }

    /**
     * The id is looked up inside the given drawer because both drawers may hold a view with the
     * same id, such as settings_view. Idling runs the work the click posted.
     */
    static void click(Activity a, int drawer, int id) {
        a.findViewById(drawer).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The drawer slides over time. Advancing the clock by a second, letting computeScroll settle
     * the slide and idling again means isDrawerOpen reports the final state, not a state
     * mid-animation.
     */
    static boolean isOpen(Activity a, int drawer) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DrawerLayout d = a.findViewById(R.id.drawer_layout);
        d.computeScroll();
        ShadowLooper.idleMainLooper();
        return d.isDrawerOpen(a.findViewById(drawer));
    }

    static boolean toggleRight(Activity a) {
        a.findViewById(R.id.right_navd).performClick();
        return isOpen(a, R.id.right_drawer);
    }

    /**
     * Consumes the next started intent, so calls in sequence check each screen started in turn.
     */
    static void assertStarts(Activity a, Class<?> c) {
        assertEquals(c.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void settingsShowThemeAndLinksAndAChangedThemeRestartsTheBrowser() {
        LittleBrowserActivity a = start("https://example.com/");
        click(a, R.id.left_drawer, R.id.settings_view);
        // Settings is opened for a result with request code 4. Robolectric keeps that record apart
        // from the plain started-intent queue, so the intent can still be peeked and then
        // consumed.
        assertEquals(4, shadowOf(a).getNextStartedActivityForResult().requestCode);
        Intent si = shadowOf(a).peekNextStartedActivity();
        assertStarts(a, SettingsActivity.class);
        // A cancelled result neither finishes the browser nor starts anything.
        shadowOf(a).receiveResult(si, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
        assertNull(next(a));

        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, si).setup().get();
        PreferenceFragment f = settings(s);
        ListPreference theme = (ListPreference) f.findPreference("theme");
        assertEquals("Light", theme.getSummary());
        Intent privacy = f.findPreference("privacy_statement").getIntent();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());
        Intent more = f.findPreference("more_apps").getIntent();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Example Publisher", more.getDataString());
        // Does what a user's pick does: the value is stored only if the change listener accepts
        // it.
        if (theme.callChangeListener("DARK")) theme.setValue("DARK");
        assertEquals("Dark", theme.getSummary());

        Toolbar bar = s.findViewById(R.id.toolbar);
        ArrayList<View> up = new ArrayList<>();
        // The toolbar's up button has no id here, so it is found by its content description.
        bar.findViewsWithText(up, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(s.isFinishing());
        // The theme change comes back as the result code, and the browser then finishes and starts
        // a new copy of itself. That new copy reads DARK and applies its compat style.
        shadowOf(a).receiveResult(si, shadowOf(s).getResultCode(), null);
        assertTrue(a.isFinishing());
        Intent restart = next(a);
        assertEquals(LittleBrowserActivity.class.getName(), restart.getComponent().getClassName());
        LittleBrowserActivity b = Robolectric.buildActivity(LittleBrowserActivity.class, restart).setup().get();
        assertSame(Theme.DARK, b.theme);
        assertEquals(Theme.DARK.compatStyle, b.getThemeResId());
    }

    static PreferenceFragment settings(SettingsActivity s) {
        return (PreferenceFragment) s.getFragmentManager().findFragmentById(R.id.preference_fragment);
    }

    /**
     * Clicks the row whose title matches the preference's title. Only rows laid out in the
     * RecyclerView are searched, so a preference scrolled out of view is not tapped.
     */
    static void tap(PreferenceFragment f, String key) {
        RecyclerView list = f.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(android.R.id.title)).getText().toString().equals(f.findPreference(key).getTitle().toString())) {
                row.performClick();
            }
        }
    }

    @Test
    public void settingsChecksForColoursAutoHideAndMobileSitesReachTheTabOnReturn() {
        LittleBrowserActivity a = start("https://example.com/");
        click(a, R.id.left_drawer, R.id.settings_view);
        Intent si = next(a);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, si).setup().get();
        // Each tap flips one setting. Colour inversion goes on, auto-hide goes off, and the
        // mobile-site preference, on by default, goes off.
        for (String key : new String[] {"invert_colors", "auto_hide_action_bar", "prefer_mobile_site"}) {
            tap(settings(s), key);
        }
        s.onBackPressed();
        shadowOf(a).receiveResult(si, shadowOf(s).getResultCode(), null);
        assertFalse(a.isFinishing());
        // Changed settings apply on the next load, which shows forced dark on, a desktop user
        // agent containing "Windows NT", and auto-hide off.
        a.webView.loadUrl("https://example.com/2");
        WebSettings ws = a.webView.getSettings();
        assertEquals(WebSettings.FORCE_DARK_ON, ws.getForceDark());
        assertTrue(ws.getUserAgentString().contains("Windows NT"));
        assertFalse(a.prefs.autoHideActionBar());
    }

    @Test
    public void everyThemedScreenStartsInBothThemesWithAnActionBar() {
        for (Theme t : Theme.values()) {
            // The theme is written before each screen is built, so every screen reads it at
            // creation. AppCompat screens must use compatStyle and get a support action bar, while
            // the others must use plainStyle and show the platform action bar.
            LittleBrowserPreferences.get().writeString("theme", t.name());
            for (Class<? extends Activity> c : new Class[] {LittleBrowserActivity.class, SettingsActivity.class}) {
                Activity a = Robolectric.buildActivity(c).setup().get();
                assertEquals(c + " " + t, t.compatStyle, a.getThemeResId());
                assertNotNull(((androidx.appcompat.app.AppCompatActivity) a).getSupportActionBar());
            }
            for (Class<? extends Activity> c : new Class[] {AddBookmarkActivity.class, BackupBookmarksActivity.class,
                    RestoreBookmarksActivity.class, ManageBookmarksActivity.class, SearchBookmarkActivity.class}) {
                Activity a = Robolectric.buildActivity(c).setup().get();
                assertEquals(c + " " + t, t.plainStyle, a.getThemeResId());
                assertTrue(c + " " + t, a.getActionBar().isShowing());
            }
        }
    }

    @Test
    public void rightDrawerStoresOptionsAndClosingReloadsThePageOnceWhenChanged() {
        LittleBrowserActivity a = start("https://example.com/");
        ShadowWebView w = shadowOf(a.webView);
        assertTrue(toggleRight(a));
        ((Spinner) a.findViewById(R.id.right_drawer).findViewById(R.id.image_option_spinner)).setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(ImageOption.LOAD_IMAGE, a.prefs.imageOption());
        View js = a.findViewById(R.id.right_drawer).findViewById(R.id.js_switch);
        js.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        js.performClick();
        assertFalse(a.prefs.isJavascriptEnabled());
        // Changes made while the drawer is open do not reload yet. Closing it reloads once and
        // applies JavaScript off. Opening and closing again with no change leaves the count at 1.
        assertEquals(0, w.getReloadInvocations());
        assertFalse(toggleRight(a));
        assertEquals(1, w.getReloadInvocations());
        assertFalse(a.webView.getSettings().getJavaScriptEnabled());
        assertTrue(toggleRight(a));
        assertFalse(toggleRight(a));
        assertEquals(1, w.getReloadInvocations());
    }

    @Test
    @Config(shadows = FindShadow.class)
    public void rightDrawerButtonsShareFindAndStartTheirScreens() {
        LittleBrowserActivity a = start("https://example.com/");
        click(a, R.id.right_drawer, R.id.share_link);
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose text is the current page's url.
        assertEquals("https://example.com/", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(a, R.id.right_drawer, R.id.find_in_page_view);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.find_edit_text)).setText("needle");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("needle", FindShadow.found);

        click(a, R.id.right_drawer, R.id.settings_view);
        assertStarts(a, SettingsActivity.class);
        click(a, R.id.right_drawer, R.id.manage_bookmarks);
        assertStarts(a, ManageBookmarksActivity.class);
        click(a, R.id.right_drawer, R.id.backup_bookmarks);
        assertStarts(a, BackupBookmarksActivity.class);
        click(a, R.id.right_drawer, R.id.restore_bookmarks);
        assertStarts(a, RestoreBookmarksActivity.class);
        click(a, R.id.right_drawer, R.id.more_apps);
        // The more-apps item starts a market search intent, the same one the settings screen
        // holds.
        assertEquals("market://search?q=pub:Example Publisher", next(a).getDataString());
    }

    @Test
    public void shareRefusesTheHomePage() {
        // The built-in home page cannot be shared. A toast explains this and no intent is started.
        LittleBrowserActivity a = start("file:///android_asset/home.html");
        click(a, R.id.right_drawer, R.id.share_link);
        assertEquals(a.getString(R.string.err_share_homepage), ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
    }

    @Test
    public void leftDrawerBackAndForwardNeedHistoryAndPowerAsksBeforeExit() {
        LittleBrowserActivity a = start("https://example.com/");
        ShadowWebView w = shadowOf(a.webView);
        // With a single history entry there is nothing to go back or forward to, so the drawer
        // stays open. After a second entry, back closes the drawer and goes to the first url, and
        // forward returns to the second.
        w.pushEntryToHistory("https://example.com/");
        a.findViewById(R.id.left_navd).performClick();
        assertTrue(isOpen(a, R.id.left_drawer));
        click(a, R.id.left_drawer, R.id.back_nav_drawer);
        click(a, R.id.left_drawer, R.id.forward_nav_drawer);
        assertTrue(isOpen(a, R.id.left_drawer));
        w.pushEntryToHistory("https://example.com/2");
        click(a, R.id.left_drawer, R.id.back_nav_drawer);
        assertFalse(isOpen(a, R.id.left_drawer));
        assertEquals("https://example.com/", a.webView.getUrl());
        click(a, R.id.left_drawer, R.id.forward_nav_drawer);
        assertEquals("https://example.com/2", a.webView.getUrl());

        click(a, R.id.left_drawer, R.id.power);
        // The negative button only dismisses the exit dialog. The positive button finishes the
        // browser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(a.isFinishing());
        click(a, R.id.left_drawer, R.id.power);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cleanupAtStartRewritesOldThemeAndImageSetting() {
        LittleBrowserPreferences p = LittleBrowserPreferences.get();
        // At start, the old theme value "LIGHT_DARK_BAR" is rewritten to "LIGHT". The old boolean
        // image_with_wifi becomes an image option: true gives LOAD_WITH_WIFI and false gives
        // NO_IMAGE. In both cases the old key is removed.
        p.writeString("theme", "LIGHT_DARK_BAR");
        p.writeBoolean("image_with_wifi", true);
        start(null);
        assertEquals("LIGHT", p.getString("theme", null));
        assertEquals(ImageOption.LOAD_WITH_WIFI, p.imageOption());
        assertFalse(p.hasPreference("image_with_wifi"));
        p.writeBoolean("image_with_wifi", false);
        start(null);
        assertEquals(ImageOption.NO_IMAGE, p.imageOption());
        assertFalse(p.hasPreference("image_with_wifi"));
    }
}
