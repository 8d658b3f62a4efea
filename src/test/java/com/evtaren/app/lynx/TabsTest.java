/*
 * Checks how the browser manages its tabs under Robolectric: the left drawer's tab rows, the link
 * context menu, the tabs screen and its result, and closing the last tab. It also covers links
 * handed to other apps, blocked ad hosts, hiding the bar on scroll, preferences reaching the
 * WebView, the custom home page, and back on the home page. Helpers read a tab's drawer row, run
 * toolbar menu items, and advance the main looper's clock, and most tests then check tabManager's
 * children against the activity's current webView. The tabs screen is opened for a result, and its
 * intent is kept in tabsIntent so receiveResult can hand the result back.
 */
package com.evtaren.app.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.ActionBar;

import com.evtaren.app.lynx.adapter.RightNavDrawerAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowWebView;

// Robolectric's ViewAnimator shadow keeps its own index that never wraps; the tabs need Android's.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabsTest.AndroidViewAnimator.class)
public class TabsTest {
    @Implements(ViewAnimator.class)
    public static class AndroidViewAnimator extends ShadowViewGroup {
    }

    static final String A = "https://a.example/", B = "https://b.example/", C = "https://c.example/", D = "https://d.example/", E = "https://e.example/";

    static LittleBrowserActivity start(String url) {
        Intent i = url == null ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Robolectric.buildActivity(LittleBrowserActivity.class, i).setup().get();
    }

    /**
     * Position 0 of the drawer is the header row holding add_tab, so tab n sits at position n + 1
     * and row(a, -1) returns the header.
     */
    static View row(LittleBrowserActivity a, int tab) {
        ListView l = a.findViewById(R.id.left_drawer);
        return l.getAdapter().getView(tab + 1, null, l);
    }

    static String title(LittleBrowserActivity a, int tab) {
        return ((TextView) row(a, tab).findViewById(android.R.id.text1)).getText().toString();
    }

    static String loaded(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Fails unless the toolbar menu actually handled the item.
     */
    static void menu(LittleBrowserActivity a, int item) {
        assertTrue(a.toolbar.getMenu().performIdentifierAction(item, 0));
    }

    static void idle() {
        // Advancing two seconds of looper time runs delayed posts such as toasts and list
        // animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void leftDrawerAddsListsSwitchesAndClosesTabsAndBackClosesTheCurrentOne() {
        LittleBrowserActivity a = start(A);
        WebViewSupport first = a.webView;
        // A new tab becomes both the activity's webView and the tab manager's current tab.
        row(a, -1).findViewById(R.id.add_tab).performClick();
        assertEquals(2, a.tabManager.getChildCount());
        assertNotSame(first, a.webView);
        assertSame(a.webView, a.tabManager.getCurrentTab());
        a.webView.loadUrl(B);
        // The shadow does not call the client itself, so onPageFinished is called by hand to
        // refresh the drawer. With no page title, each row shows its url.
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, B);
        assertEquals(A, title(a, 0));
        assertEquals(B, title(a, 1));

        ListView list = a.findViewById(R.id.left_drawer);
        list.performItemClick(row(a, 0), 1, 0);
        assertSame(first, a.webView);
        assertSame(first, a.tabManager.getCurrentTab());

        // Closing tab 1 while tab 0 is current leaves tab 0 current.
        row(a, 1).findViewById(R.id.close_image).performClick();
        assertEquals(1, a.tabManager.getChildCount());
        assertSame(first, a.webView);

        a.addTab(null, true);
        // Back on a freshly added blank tab closes it instead of finishing. That leaves one tab,
        // which with the header row makes a list count of 2.
        a.onBackPressed();
        assertEquals(1, a.tabManager.getChildCount());
        assertSame(first, a.webView);
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(a.isFinishing());
    }

    static void linkMenu(LittleBrowserActivity a, int item) {
        // The hit test reports a link to B. Menu items 0, 1 and 2 open it in a background tab,
        // open it in a foreground tab, and share it.
        shadowOf(a.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, B));
        a.openContextMenu(a.webView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void linkContextMenuOpensBackgroundOrForegroundTabOrShares() {
        LittleBrowserActivity a = start(A);
        WebViewSupport first = a.webView;
        linkMenu(a, 0);
        assertEquals(2, a.tabManager.getChildCount());
        assertSame(first, a.webView);
        assertSame(first, a.tabManager.getCurrentTab());
        assertEquals(B, loaded((WebView) a.tabManager.getChildAt(1)));

        linkMenu(a, 1);
        assertEquals(3, a.tabManager.getChildCount());
        assertSame(a.tabManager.getChildAt(2), a.webView);
        assertSame(a.webView, a.tabManager.getCurrentTab());
        assertEquals(B, loaded(a.webView));

        linkMenu(a, 2);
        assertEquals(3, a.tabManager.getChildCount());
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(B, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    static Intent tabsIntent;

    static TabsActivity tabsScreen(LittleBrowserActivity a) {
        menu(a, LittleBrowserActivity.ACTION_TABS);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The tabs screen is started with request code 8.
        assertEquals(8, r.requestCode);
        tabsIntent = r.intent;
        return Robolectric.buildActivity(TabsActivity.class, tabsIntent).setup().get();
    }

    @Test
    public void tabsScreenResultDeletesHighestIndexFirstSelectsAndAdds() {
        LittleBrowserActivity a = start(A);
        for (String u : new String[] {B, C, D, E}) {
            a.addTab(u, true);
        }
        TabsActivity t = tabsScreen(a);
        // Tabs are A to E at indices 0 to 4. delete(0) removes A. delete(2) then removes D, which
        // was at index 3 before the first delete, so the result lists {0, 3}. Clicking list
        // position 1 picks C, reported by its index 2 from before any deletion.
        t.enhancedListView.delete(0);
        idle();
        t.enhancedListView.delete(2);
        idle();
        ListView list = t.getListView();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertTrue(t.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        Intent r = shadowOf(t).getResultIntent();
        assertEquals(2, r.getIntExtra(TabsActivity.RESULT_VIEW_TAB_INDEX, -1));
        assertEquals(new HashSet<>(Arrays.asList(0, 3)), new HashSet<>(r.getIntegerArrayListExtra(TabsActivity.RESULT_DELETED_INDICES)));

        shadowOf(a).receiveResult(tabsIntent, Activity.RESULT_OK, r);
        // The browser ends with B, C and E and shows C.
        assertEquals(Arrays.asList(B, C, E), a.tabManager.getUrls());
        assertEquals(C, a.webView.getUrl());
        assertSame(a.webView, a.tabManager.getCurrentTab());

        t = tabsScreen(a);
        // The add-tab action returns RESULT_ADD_TAB without a deleted list, and the browser adds a
        // fourth tab and makes it current.
        shadowOf(t).clickMenuItem(TabsActivity.ACTION_ADD_TAB);
        r = shadowOf(t).getResultIntent();
        assertTrue(r.getBooleanExtra(TabsActivity.RESULT_ADD_TAB, false));
        assertFalse(r.hasExtra(TabsActivity.RESULT_DELETED_INDICES));
        shadowOf(a).receiveResult(tabsIntent, Activity.RESULT_OK, r);
        assertEquals(4, a.tabManager.getChildCount());
        assertSame(a.tabManager.getChildAt(3), a.webView);
    }

    @Test
    public void linksForOtherAppsStartTheirIntentsAndFallBackWhenNoAppCanOpenThem() {
        LittleBrowserActivity a = start(A);
        WebViewClient c = shadowOf(a.webView).getWebViewClient();
        // Each row gives a link, the expected action and the expected type. mailto becomes a send
        // intent with the address and subject as extras, tel becomes a dial intent, and media or
        // PDF links are typed by their extension. Every other case carries the link as data.
        String[][] cases = {
                {"mailto:x@y.example?subject=Hi", Intent.ACTION_SEND, "message/rfc822"},
                {"tel:123", Intent.ACTION_DIAL, null},
                {"geo:1,2", Intent.ACTION_VIEW, null},
                {B + "s.mp3", Intent.ACTION_VIEW, "audio/*"},
                {B + "v.mp4", Intent.ACTION_VIEW, "video/*"},
                {B + "d.pdf", Intent.ACTION_VIEW, "application/pdf"},
                {"market://details?id=x", Intent.ACTION_VIEW, null}};
        for (String[] k : cases) {
            assertTrue(c.shouldOverrideUrlLoading(a.webView, k[0]));
            Intent i = next(a);
            assertEquals(k[0], k[1], i.getAction());
            assertEquals(k[0], k[2], i.getType());
            if (k[1].equals(Intent.ACTION_SEND)) {
                assertEquals("x@y.example", i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
                assertEquals("Hi", i.getStringExtra(Intent.EXTRA_SUBJECT));
            } else {
                assertEquals(Uri.parse(k[0]), i.getData());
            }
        }
        // An ordinary web link is left to the WebView and starts nothing.
        assertFalse(c.shouldOverrideUrlLoading(a.webView, B));
        assertNull(next(a));

        // From here on Robolectric throws ActivityNotFoundException when no activity resolves an
        // intent. That makes the browser's fallbacks run: a PDF loads in a viewer page, and every
        // other link shows a toast but is still reported as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        c.shouldOverrideUrlLoading(a.webView, B + "d.pdf");
        assertEquals("http://docs.google.com/gview?embedded=true&url=" + B + "d.pdf", loaded(a.webView));
        c.shouldOverrideUrlLoading(a.webView, "nowhere:x");
        idle();
        assertEquals("No app can open nowhere:x", ShadowToast.getTextOfLatestToast());
        for (String k : new String[] {"mailto:x@y.example", "tel:123", "geo:1,2", B + "s.mp3", B + "v.mp4"}) {
            assertTrue(c.shouldOverrideUrlLoading(a.webView, k));
            idle();
            assertEquals("No app can open " + k, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adHostsAreAnsweredEmptyOtherHostsPassAndYoutubeGoesToItsApp() throws Exception {
        String yt = WebViewSupport.YOUTUBE_PACKAGE_NAME;
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = yt;
        ri.activityInfo.name = yt + ".Main";
        // Registering a launcher activity for the YouTube package makes the app appear installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(yt), ri);
        LittleBrowserActivity a = start(A);
        WebViewClient c = shadowOf(a.webView).getWebViewClient();

        // An ad host gets an empty response, whose stream returns -1 on the first read. Other
        // hosts get null, so the WebView fetches them itself.
        assertEquals(-1, c.shouldInterceptRequest(a.webView, "https://ads.doubleclick.net/ad.js").getData().read());
        assertNull(c.shouldInterceptRequest(a.webView, B + "app.js"));
        assertNull(next(a));

        // A watch url is also answered empty and opened in the app as vnd.youtube: plus its v
        // parameter, abc12. The t=5 parameter is dropped.
        assertEquals(-1, c.shouldInterceptRequest(a.webView, "https://www.youtube.com/watch?v=abc12&t=5").getData().read());
        assertEquals(Uri.parse("vnd.youtube:abc12"), next(a).getData());
        idle();
        assertEquals("Opening the YouTube app", ShadowToast.getTextOfLatestToast());
    }

    static void scroll(LittleBrowserActivity a, int from, int to) throws InterruptedException {
        Thread.sleep(510);
        // onScrollChanged takes the new position before the old one, so each call reports a move
        // from from to to. Just over half a second of real time passes before every event.
        a.webView.onScrollChanged(0, to, 0, from);
    }

    @Test
    public void scrollingDownHidesTheBarWhenAutoHideIsOnAndTheTopShowsIt() throws Exception {
        LittleBrowserActivity a = start(A);
        ActionBar bar = a.getSupportActionBar();
        // A short scroll down from 0 to 50 keeps the bar, and 100 to 115 hides it. An upward
        // scroll from 60 to 50 keeps it hidden, and only reaching 0 shows it again.
        scroll(a, 0, 50);
        assertTrue(bar.isShowing());
        scroll(a, 100, 115);
        assertFalse(bar.isShowing());
        scroll(a, 60, 50);
        assertFalse(bar.isShowing());
        scroll(a, 10, 0);
        assertTrue(bar.isShowing());

        // With auto-hide off, the same downward scroll leaves the bar showing.
        a.prefs.writeBoolean(LittleBrowserPreferences.AUTO_HIDE_ACTIONBAR_PREF_KEY, false);
        scroll(a, 100, 115);
        assertTrue(bar.isShowing());
    }

    @Test
    public void changedPreferencesReachThePageOnTheNextLoad() {
        LittleBrowserActivity a = start(A);
        WebSettings s = a.webView.getSettings();
        // The default agent is kept to show it comes back once mobile sites are preferred again.
        // Images start off because the default option is NO_IMAGE.
        String agent = s.getUserAgentString();
        assertTrue(s.getJavaScriptEnabled());
        assertFalse(s.getLoadsImagesAutomatically());

        a.prefs.setJavascriptEnabled(false);
        a.prefs.setImageOption(LittleBrowserPreferences.ImageOption.LOAD_IMAGE);
        a.prefs.writeBoolean(LittleBrowserPreferences.PREFER_MOBILE_SITE_PREF_KEY, false);
        a.prefs.writeBoolean(LittleBrowserPreferences.INVERT_COLORS_PREF_KEY, true);
        // setDirty marks the settings for reapplying, and the following load applies JavaScript
        // off, images on, a desktop agent and forced dark.
        a.setDirty();
        a.webView.loadUrl(B);
        assertFalse(s.getJavaScriptEnabled());
        assertTrue(s.getLoadsImagesAutomatically());
        assertFalse(s.getBlockNetworkImage());
        assertTrue(s.getUserAgentString().contains("Windows NT"));
        assertEquals(WebSettings.FORCE_DARK_ON, s.getForceDark());

        a.prefs.writeBoolean(LittleBrowserPreferences.PREFER_MOBILE_SITE_PREF_KEY, true);
        a.prefs.writeBoolean(LittleBrowserPreferences.INVERT_COLORS_PREF_KEY, false);
        a.prefs.setImageOption(LittleBrowserPreferences.ImageOption.LOAD_WITH_WIFI);
        a.setDirty();
        a.webView.reload();
        assertEquals(WebSettings.FORCE_DARK_OFF, s.getForceDark());
        assertEquals(agent, s.getUserAgentString());
        // LOAD_WITH_WIFI blocks network images until the connectivity service reports a connected
        // Wi-Fi network, after which a reload lifts the block.
        assertTrue(s.getBlockNetworkImage());
        shadowOf(a.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        a.webView.reload();
        assertFalse(s.getBlockNetworkImage());
    }

    @Test
    public void customHomePageLoadsAtStartAndWhenTheLastTabClosesUntilReset() {
        LittleBrowserActivity a = start(A);
        // Setting the home page stores the current url A and confirms with a toast.
        menu(a, LittleBrowserActivity.ACTION_SET_HOME_PAGE);
        assertEquals(A, a.prefs.customHomePage());
        assertEquals("Home page updated", ShadowToast.getTextOfLatestToast());

        // A browser started with no url loads the custom home page A. Closing its only tab keeps
        // the same view and loads A again.
        LittleBrowserActivity b = start(null);
        WebViewSupport tab = b.webView;
        assertEquals(A, loaded(tab));
        tab.loadUrl(B);
        row(b, 0).findViewById(R.id.close_image).performClick();
        assertEquals(1, b.tabManager.getChildCount());
        assertSame(tab, b.webView);
        assertEquals(A, loaded(tab));

        // Once the home page is reset, closing the last tab swaps in a new view that has loaded
        // nothing. The single row's close button is then invisible.
        menu(b, LittleBrowserActivity.ACTION_RESET_HOME_PAGE);
        assertNull(b.prefs.customHomePage());
        tab.loadUrl(B);
        row(b, 0).findViewById(R.id.close_image).performClick();
        assertEquals(1, b.tabManager.getChildCount());
        assertNotSame(tab, b.webView);
        assertNull(loaded(b.webView));
        assertEquals(View.INVISIBLE, row(b, 0).findViewById(R.id.close_image).getVisibility());
    }

    @Test
    public void backWithinTwoAndAHalfSecondsOfHomeOnTheHomePageFinishes() {
        LittleBrowserActivity a = start(A);
        menu(a, LittleBrowserActivity.ACTION_SET_HOME_PAGE);
        ShadowWebView w = shadowOf(a.webView);
        w.setCanGoBack(true);

        home(a);
        // Moving the tap time back 3000 ms puts it outside the window, so back only goes back in
        // history.
        a.lastHomeTapTime -= 3000;
        a.onBackPressed();
        assertEquals(1, w.getGoBackInvocations());

        a.webView.loadUrl(B);
        // On B, back still goes back even right after the home tap, and only on the home page A
        // does it finish without going back.
        home(a);
        a.onBackPressed();
        assertEquals(2, w.getGoBackInvocations());
        assertFalse(a.isFinishing());

        a.webView.loadUrl(A);
        home(a);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(2, w.getGoBackInvocations());
    }

    // Taps the toolbar's home icon, which opens the left drawer; the first back closes it.
    static void home(LittleBrowserActivity a) {
        a.findViewById(R.id.left_navd).performClick();
        assertTrue(SettingsTest.isOpen(a, R.id.left_drawer));
        a.onBackPressed();
        assertFalse(SettingsTest.isOpen(a, R.id.left_drawer));
        assertFalse(a.isFinishing());
    }

    @Test
    public void recycledDrawerRowsShowAndCloseTheTabTheyNowHold() {
        LittleBrowserActivity a = start(A);
        a.addTab(B, true);
        a.addTab(C, true);
        ListView l = a.findViewById(R.id.left_drawer);
        // Row 0's view is recycled for position 3, so it must show and close C, not A. That leaves
        // A and B.
        View r = l.getAdapter().getView(3, row(a, 0), l);
        assertEquals(C, ((TextView) r.findViewById(android.R.id.text1)).getText().toString());
        r.findViewById(R.id.close_image).performClick();
        assertEquals(A + B, loaded((WebView) a.tabManager.getChildAt(0)) + loaded((WebView) a.tabManager.getChildAt(1)));

        RightNavDrawerAdapter names = new RightNavDrawerAdapter(a, new ArrayList<>(Arrays.asList("one", "two")));
        // In this adapter, a row recycled for position 1 shows "two". Its close button removes the
        // tab at index 1, B, leaving only A.
        View n = names.getView(1, names.getView(0, null, l), l);
        assertEquals("two", ((TextView) n.findViewById(android.R.id.text1)).getText().toString());
        n.findViewById(R.id.close_image).performClick();
        assertEquals(1, a.tabManager.getChildCount());
        assertEquals(A, loaded(a.webView));
    }

    @Test
    public void addressBarShowsTheActiveTabsUrlAndNothingForTheDefaultHomePage() {
        LittleBrowserActivity a = start(A);
        a.addTab(B, true);
        // The built-in home page shows an empty address bar. Switching to tab 0 shows A, and back
        // on the third tab leaves B's url in the bar.
        a.addTab("file:///android_asset/home.html", true);
        assertEquals("", a.actionBarHelper.getCurrentUrl());
        ListView list = a.findViewById(R.id.left_drawer);
        list.performItemClick(row(a, 0), 1, 0);
        assertEquals(A, a.actionBarHelper.getCurrentUrl());
        list.performItemClick(row(a, 2), 3, 0);
        a.onBackPressed();
        assertEquals(B, a.actionBarHelper.getCurrentUrl());
    }
}
