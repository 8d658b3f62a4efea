/*
 * Hosts the browser screen: a tabbed set of web views with an address bar, left and right
 * navigation drawers, bookmarks, sharing, find-in-page and an in-app upgrade purchase. onCreate
 * builds the pieces in a fixed order: preferences and theme, then the layout and toolbar, the
 * drawers, the first web view, and last the billing manager and its queries. Whichever web view is
 * active is held in webView, and setActiveWebView keeps the drawers and address bar in step with
 * it. Child screens are started with numeric request codes, and onActivityResult sends each result
 * back by that code. Preference and theme changes are applied either by reloading the page or by
 * restarting the whole activity.
 */
package com.evtaren.app.lynx;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.Contextor;
import com.evtaren.app.commons.DisplayUtil;
import com.evtaren.app.commons.ads.AdmobExitDialog;
import com.evtaren.app.commons.ads.ExitDialog;
import com.evtaren.app.commons.ads.IntervalInterstitial;
import com.evtaren.app.commons.billing.BillingCallback;
import com.evtaren.app.commons.billing.BillingManager;
import com.evtaren.app.commons.billing.BillingProductDetails;
import com.evtaren.app.lynx.adapter.ShareLinkActionProvider;
import com.evtaren.app.lynx.adapter.SuggestionsAdapter;
import com.evtaren.app.lynx.db.BookmarkDbAdapter;
import com.evtaren.app.lynx.tab.TabData;
import com.evtaren.app.lynx.tab.WebViewTabManager;
import com.evtaren.app.lynx.util.ActionBarHelper;
import com.evtaren.app.lynx.util.CleanupManager;
import com.evtaren.app.lynx.util.LeftNavDrawerHelper;
import com.evtaren.app.lynx.util.RightNavDrawerHelper;
import com.evtaren.app.lynx.util.Utils;
import com.evtaren.app.repeat.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LittleBrowserActivity extends AppCompatActivity implements SearchView.OnSuggestionListener,
        BillingCallback {

    /**
     * Tag for every log line written by this activity.
     */
    public static final String LOG_TAG = LittleBrowserActivity.class.getCanonicalName();
    /**
     * Item ids for the options menu built in onCreateOptionsMenu and dispatched in
     * onOptionsItemSelected.
     */
    public static final int ACTION_TABS = 20;
    public static final int ACTION_SET_HOME_PAGE = 21;
    public static final int ACTION_RESET_HOME_PAGE = 22;
    public static final int ACTION_UPGRADE = 23;

    /**
     * The active tab's web view. setActiveWebView and onBackPressed replace it, and most page
     * actions act on it.
     */
    public WebViewSupport webView;
    /**
     * The JavaScript setting last applied, compared by updateJavascriptMenu to detect a change. It
     * starts false and is set only there.
     */
    public boolean javascriptEnabled;
    public BillingManager billingManager;
    public BookmarkDbAdapter bookmarkDb;
    public SearchView searchView;
    public MenuItem javascriptMenuItem;
    public SuggestionsAdapter suggestionsAdapter;
    /**
     * Mirrors the stored skip-ads preference. setPremiumState compares against it to decide
     * whether to restart.
     */
    public boolean skipAds;
    public IntervalInterstitial interstitial;
    /**
     * Title of the last page that was not the default home page, passed to AddBookmarkActivity as
     * the bookmark's name.
     */
    public String pageTitle;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public ExitDialog exitDialog;
    public ThemeManager.Theme theme;
    public LeftNavDrawerHelper leftNavHelper;
    public RightNavDrawerHelper rightNavHelper;
    public LittleBrowserPreferences prefs;

    /**
     * When true, webViewPrefs is stale and is reloaded from prefs the next time
     * getWebViewPreferences or clearDirtyFlag runs.
     */
    public boolean prefsDirty;
    public WebViewPreferences webViewPrefs;
    public ShareLinkActionProvider shareActionProvider;
    public WebViewTabManager tabManager;
    public ActionBarHelper actionBarHelper;
    /**
     * Time in milliseconds of the last home-control tap. It is volatile, and handleBack reads it
     * to detect home followed by back.
     */
    public volatile long lastHomeTapTime;

    public Map extraValues = new HashMap<String,String>();

    /**
     * Builds a message dialog with one OK button that runs the given listener. The dialog is shown
     * only while the activity is not finishing, because a dialog cannot be attached to a window
     * that is going away.
     */
    public final void showAlert(String message, DialogInterface.OnClickListener ok) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setNeutralButton("OK", ok);
        Log.d(LOG_TAG, "Showing alert dialog: " + message);
        if (!isFinishing()) {
            alert.create().show();
        }
    }

    /**
     * Exit back order:
     * 1. exit drawers and search box if opened.
     * 2. exit home -> back within 2.5s.
     * 3. web back
     * @return if something was closed
     */
    public boolean handleBack() {
        // Closing a drawer or the search box comes first, so a single back press does only that
        // and never also navigates.
        boolean handled = closeDrawerAndSearchView();

        if (!handled && webView.atHomePage()) {
            long now = System.currentTimeMillis();
            // lastHomeTapTime is only set when the home control (the home menu item or the
            // toolbar's left icon) is tapped, so this exits only for home followed by back within
            // 2500 ms. For example, home at 10000 and back at
            // 12000 gives 2000 < 2500 and finishes.
            handled = now - lastHomeTapTime < 2500L;
            if (handled) {
                Log.d(LOG_TAG, "exiting by home --> back");
                finish();
            }
        }

        // still nothing to handle
        if (!handled && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        }

        return handled;
    }

    /**
     * Adds the current page as a bookmark after checking off the UI thread that its url is not
     * already stored. A null or blank url shows an error toast instead.
     */
    public final void addBookmark() {
        final String url = this.currentUrl();
        if (url == null || url.trim().length() == 0) {
            Toast.makeText(this, getString(R.string.err_bookmark_homepage), Toast.LENGTH_SHORT).show();
        } else {

            // make sure there is no existing bookmark with the same url. If it exist, it will be returned.
            new AsyncTask<String, Integer, String>() {

                @Override
                protected String doInBackground(String... params) {
                    // Returns the name of an existing bookmark with this url, or null when there
                    // is none. That result picks the branch in showResult.
                    return bookmarkDb.fetchBookmarkNameByUrl(params[0]);
                }

                @Override
                protected void onPostExecute(String str) {
                    // onPostExecute runs on the UI thread, so the toast or the new activity can be
                    // started from here.
                    showResult(str);
                }

                @Override
                protected void onProgressUpdate(Integer... progress) {
                    progress(progress);
                }

                // Empty hook, because no progress is ever published.
                protected void progress(Integer... progress) {
                }

                protected void showResult(String str) {
                    if (str != null) {
                        Toast.makeText(LittleBrowserActivity.this, "An existing bookmark (" + str + ") with the same url already exist.", Toast.LENGTH_LONG).show();
                    } else {
                        Intent addIntent = new Intent(LittleBrowserActivity.this, AddBookmarkActivity.class);
                        addIntent.putExtra("name", pageTitle);
                        addIntent.putExtra("url", url);
                        // Request code 1 makes onActivityResult refresh the right drawer once the
                        // add screen closes.
                        startActivityForResult(addIntent, 1);
                    }
                }
            }.execute(url);

        }
    }

    /**
     * Deletes every bookmark stored for the current url on a background thread. It does nothing
     * when the url is null or blank.
     */
    public final void removeBookmark()
    {
        final String url = this.currentUrl();
        if (url == null || url.trim().length() == 0) {
            return;
        }

        /**
         * delete the bookmark in a background task.
         */
        new AsyncTask<String, Integer, Integer>() {

            @Override
            protected Integer doInBackground(String... params) {
                return bookmarkDb.deleteBookmarkByUrl(url);
            }

            @Override
            protected void onPostExecute(Integer c) {
                showResult(c);
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                progress(progress);
            }

            protected void progress(Integer... progress) {
            }

            protected void showResult(Integer rowDeleted) {
                // The deleted row count fills the placeholder in the message. Refreshing the right
                // drawer afterwards keeps its bookmark list current.
                Toast.makeText(LittleBrowserActivity.this.getApplicationContext(), LittleBrowserActivity.this.getApplicationContext().getString(R.string.bookmarks_delete_ok, rowDeleted), Toast.LENGTH_SHORT).show();
                rightNavOf(LittleBrowserActivity.this).refresh();
            }
        }.execute(url);
    }

    /**
     * Static accessors that let other classes reach this activity's bookmark store, right drawer
     * helper and last page title.
     */
    public static BookmarkDbAdapter bookmarkDbOf(LittleBrowserActivity littleBrowserActivity) {
        return littleBrowserActivity.bookmarkDb;
    }

    public static RightNavDrawerHelper rightNavOf(LittleBrowserActivity littleBrowserActivity) {
        return littleBrowserActivity.rightNavHelper;
    }

    public static String pageTitleOf(LittleBrowserActivity littleBrowserActivity) {
        return littleBrowserActivity.pageTitle;
    }

    /**
     * May be null when the web view has no page loaded yet. addBookmark and removeBookmark check
     * for that.
     */
    public final String currentUrl() {
        return webView.getUrl();
    }

    /**
     * Handle URLs passed to Lynx via an activity view
     */
    public final boolean handleViewIntent(Intent intent) {
        boolean view = Intent.ACTION_VIEW.equals(intent.getAction());
        if (view) {
            final Uri url = intent.getData();
            webView.loadUrl(String.valueOf(url));
        }
        return view;
    }

    /**
     * Gives the tab container 500 ms fade-in and fade-out animations for switching tabs. It does
     * nothing if the layout has no container view.
     */
    public final void setupTabAnimations(Bundle savedInstanceState) {
        tabManager = (WebViewTabManager) this.findViewById(R.id.container);
        if (tabManager != null) {
            Animation in = new AlphaAnimation(0.0f, 1.0f);
            in.setDuration(500);
            tabManager.setInAnimation(in);

            Animation out = new AlphaAnimation(1.0f, 0.0f);
            out.setDuration(500);
            tabManager.setOutAnimation(out);
        }
    }

    /**
     * leftNavHelper must already exist, because its state is updated here. onCreate therefore
     * creates the drawers before calling this.
     */
    public final void setupWebView(Bundle savedInstanceState) {
        webView = (WebViewSupport) findViewById(R.id.webView);
        webView.setActivity(this);

        // initialize left nav drawer UI
        leftNavHelper.updateWebViewState(webView);

        // load url now
        if (savedInstanceState != null) {
            // A saved bundle restores the previous history and page. Otherwise a view intent is
            // served first, and only without one is the home page loaded.
            webView.restoreState(savedInstanceState);
        } else {
            if (!this.handleViewIntent(this.getIntent())) {
                webView.loadHomePage();
            }
        }
    }

    public static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Shows a dialog with a text field. Its positive button passes the text to findAllInPage and
     * its negative button cancels the dialog.
     */
    public void askForStrToFind() {
        View dlgView = this.getLayoutInflater().inflate(R.layout.find_in_page_dialog, null);
        final EditText et = (EditText) dlgView.findViewById(R.id.find_edit_text);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.find_in_page));
        builder.setCancelable(true)
                .setView(dlgView)
                .setPositiveButton(getString(R.string.find_in_page), (dialog, id) -> findAllInPage(et, dialog, id))
                .setNegativeButton(getString(android.R.string.cancel), (dialog, id) -> cancelDialog(dialog, id));

        final AlertDialog alert = builder.create();
        alert.show();
    }

    public final void findAllInPage(EditText et, DialogInterface dialog, int id) {
        if (webView != null) {
            // findAllAsync searches the whole page and highlights every match without blocking the
            // UI thread.
            webView.findAllAsync(String.valueOf(et.getText()));
        }
    }

    public final void openLeftDrawer(View v) {
        leftNavHelper.openDrawer();
        // the left icon is the home control: record the time that handleBack checks
        lastHomeTapTime = System.currentTimeMillis();
    }
    public final void toggleRightDrawer(View v) {
        rightNavHelper.toogle();
    }

    public final void onUpgradeDismissed(DialogInterface dialog, int which) {
        restartActivity();
    }

    /**
     * Sets premium from a purchases query, but only for an OK response. Any other response leaves
     * the current state alone.
     */
    public final void checkProUpgradePurchase(BillingResult billingResult, List<Purchase> list) {
        if (billingResult == null) {
            return;
        }

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            boolean premium = false;
            if (list != null) {
                for (Purchase p : list) {
                    // Only the first product id of each purchase is checked. A null or empty list
                    // leaves premium false, so an earlier upgrade is switched off by
                    // setPremiumState(false).
                    if ("pro_upgrade".equals(p.getProducts().get(0))) {
                        premium = true;
                        break;
                    }
                }
            }

            this.setPremiumState(premium);
        }
    }

    /**
     * Stores each returned product in the shared BillingProductDetails cache, which
     * onUpgradeAppButtonClicked reads later. Non-OK results and null lists are ignored.
     */
    public static void cacheProductDetails(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList != null) {
                for (ProductDetails pd : productDetailsList) {
                    BillingProductDetails.get().addProductDetails(pd);
                }
            }
        }
    }

    public final void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        actionBarHelper.setIsFinishedLoading();
    }

    /**
     * Makes wv the active tab and syncs the left drawer and address bar with it. A null view is
     * ignored, so the previous tab stays active.
     */
    public final void setActiveWebView(WebViewSupport wv) {
        if (wv == null) {
            return;
        }

        this.webView = wv;
        // update navigation view based on the url
        leftNavHelper.updateWebViewState(wv);

        String url = webView.getUrl();
        // The default home page shows as an empty address bar rather than its internal url.
        actionBarHelper.setCurrentUrl(WebViewSupport.isDefaultHomePage(url) ? "" : url);
    }

    /**
     * Add a new WebView tab and switch over to it when showHomePage is set.
     * @see {@link #setActiveWebView(com.evtaren.app.lynx.WebViewSupport)}
     * @param title title of the tab (may be null)
     */
    public void addTab(String title, boolean showHomePage) {
        // Shows an interstitial (currently a no-op), then creates a web view bound to this
        // activity and hands it to the tab manager.
        showInterstitial();
        WebViewSupport v = new WebViewSupport(this);
        v.setActivity(this);
        tabManager.addTab(v, title, showHomePage);
        this.showActionBar();

        if (showHomePage) {
            setActiveWebView(v);
        }

        // Uses webView, not v, so the drawer reflects the new tab only when showHomePage made it
        // active.
        leftNavHelper.updateWebViewState(webView);

        // A null title means a fresh blank tab. The drawer closes and the cleared address bar gets
        // focus so the user can type a url straight away.
        if (title == null) {
            leftNavHelper.closeDrawer();
            actionBarHelper.clearSearchText();
            actionBarHelper.focusSearchText();
        }
    }

    /**
     * Show the exit dialog, with ads unless they are skipped.
     */
    public void showExitDialog() {
        exitDialog.showDialog(!prefs.skipAds());
    }

    /**
     * Reloads the web view preferences if they were marked dirty, then returns them.
     */
    public WebViewPreferences getWebViewPreferences() {
        // Reloads lazily: repeated calls after one setDirty read the preferences only once.
        if (prefsDirty) {
            webViewPrefs = prefs.getWebViewPreferences();
            prefsDirty = false;
        }
        return webViewPrefs;
    }

    public void setDirty() {
        prefsDirty = true;
    }

    /**
     * Reloads dirty web view preferences and the current page.
     */
    public void clearDirtyFlag() {
        // Unlike getWebViewPreferences, this also reloads the active page so the new settings take
        // effect on it at once.
        if (prefsDirty) {
            webViewPrefs = prefs.getWebViewPreferences();
            prefsDirty = false;
            if (webView != null) {
                webView.reload();
            }
        }
    }

    /**
     * Selects the tab at viewIndex in the tab manager and makes its web view active.
     */
    public void setTab(int viewIndex) {
        WebViewSupport v = this.tabManager.selectTab(viewIndex);
        setActiveWebView(v);
    }

    public void deleteTab(int viewIndex) {
        // With several tabs the chosen one is simply removed. The last tab is instead sent home,
        // and only when loadHomePage returns false is it replaced by a new tab.
        if (tabManager.getChildCount() > 1) {
            tabManager.removeViewAt(viewIndex);
            setActiveWebView(tabManager.getCurrentTab());
        } else if (!webView.loadHomePage()) {
            tabManager.removeViewAt(viewIndex);
            addTab(null, true);
        }

        // The drawers are refreshed in every case, because their tab and page state may have
        // changed.
        refreshDrawers();
    }

    /**
     * Request codes 6 and 7 have no case in onActivityResult, so these screens' results are
     * ignored.
     */
    public void backupBookmarks() {
        Intent startBackup = new Intent(this, BackupBookmarksActivity.class);
        startActivityForResult(startBackup, 6);
    }

    public void restoreBookmarks() {
        Intent importBookmarksIntent = new Intent(this, RestoreBookmarksActivity.class);
        startActivityForResult(importBookmarksIntent, 7);
    }

    public final void queryProductDetails() {
        // Asks for details of the ids in getBillingProductIdList as subscription products. The
        // results are cached through cacheProductDetails.
        List productInfoList = BillingManager.asProductList(getBillingProductIdList(), BillingClient.ProductType.SUBS);
        billingManager.queryProductDetails(productInfoList, (billingResult, productDetailsList) -> cacheProductDetails(billingResult, productDetailsList));
    }

    public final void queryPurchases() {
        BillingManager.PurchaseResultListener purchaseResultListener = (billingResult, list) -> checkProUpgradePurchase(billingResult, list);
        // Queries owned one-time (INAPP) purchases asynchronously. checkProUpgradePurchase then
        // sets the premium state from the answer.
        billingManager.queryPurchasesAsync(BillingClient.ProductType.INAPP, purchaseResultListener);
    }

    public void startPickImageActivity() {
        Intent pickImageIntent = new Intent(this, PickImageActivity.class);
        startActivityForResult(pickImageIntent, 101);
    }

    /**
     * Request code 4 makes onActivityResult call applyThemeChange when settings close. Drawers and
     * search are closed here so the screen is tidy on return.
     */
    public void startSettingsActivity() {
        Intent startSettingsActivityIntent = new Intent(this, SettingsActivity.class);
        startActivityForResult(startSettingsActivityIntent, 4);
        closeDrawerAndSearchView();
    }

    public void startTabsActivity() {
        Intent tabsIntent = new Intent(this, TabsActivity.class);
        // Titles and urls go in as parallel lists, one entry per tab in the same order. The result
        // comes back under request code 8.
        tabsIntent.putStringArrayListExtra(TabsActivity.KEY_PAGE_TITLES, tabManager.getPageTitles());
        tabsIntent.putStringArrayListExtra(TabsActivity.KEY_URLS, tabManager.getUrls());
        startActivityForResult(tabsIntent, 8);
    }

    public void setCurrentUrlAsHomePage() {
        saveHomePage(webView.getUrl());
    }

    public void resetHomePage() {
        saveHomePage(null);
    }

    /**
     * The url is trimmed before it is stored. resetHomePage passes null, so null is written to
     * clear the custom home page.
     */
    public final void saveHomePage(String url) {
        if (url != null) {
            url = url.trim();
        }
        prefs.writeString(LittleBrowserPreferences.CUSTOM_HOME_PAGE_PREF_KEY, url);
        Toast.makeText(this, getString(R.string.homepage_updated), Toast.LENGTH_SHORT).show();
    }

    public boolean closeDrawerAndSearchView() {
        boolean closed;

        // close any open drawers
        closed = leftNavHelper.closeDrawer() | rightNavHelper.closeDrawer();

        // close search view
        if (searchView != null && !searchView.isIconified()) {
            // The query is cleared and focus dropped before iconifying, so the box reopens empty.
            searchView.setQuery("", false);
            searchView.clearFocus();
            searchView.setIconified(true);
            closed = true;
        }

        return closed;
    }

    public final void refreshDrawers() {
        leftNavHelper.refresh();
        rightNavHelper.refresh();
    }

    /**
     * Called after a page changes. Only the active tab updates the address bar, so background tabs
     * never overwrite it.
     */
    public void onPageUpdated(WebViewSupport wv, String title, String urlBeforeWork, String urlAfterWork) {
        // update the address bar for the active tab
        if (wv == webView) {
            actionBarHelper.setCurrentUrl(urlAfterWork);
        }

        // remember the page title
        if (!WebViewSupport.isDefaultHomePage(urlBeforeWork)) {
            pageTitle = title;
        }
        leftNavHelper.updateWebViewState(webView);
        rightNavHelper.refresh();
    }

    public void onPageStarted(String url) {
    }

    @Override
    public List<String> getBillingProductIdList() {
        // Holds the single product id used for the premium upgrade.
        List<String> subsList = new ArrayList<>(1);
        subsList.add("pro_upgrade");
        return subsList;
    }

    /**
     * Interstitial ads are currently not shown.
     */
    public void showInterstitial() {
    }

    /**
     * Restarts the whole activity to reload all preferences.
     */
    public final void restartActivity() {
        // Finishes this instance and starts a new one of the same class. Theme and premium changes
        // need this so the new state is applied from onCreate.
        finish();
        Intent restartIntent = new Intent(getApplicationContext(), this.getClass());
        startActivity(restartIntent);
    }

    /**
     * Handles the results of the activities started from this one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Dispatches on the request codes used by the start* methods: 1 add bookmark, 2 manage
        // bookmarks, 4 settings, 8 tabs, 101 pick image. Code 3 reports an import result.
        switch (requestCode) {
            case 1: {
                this.rightNavHelper.refresh();
                break;
            }

            case 2: {
                if (rightNavHelper != null) {
                    rightNavHelper.refresh(); // restore state
                }

                // a bookmark was chosen to be opened
                if (resultCode == ManageBookmarksActivity.RESULT_OPEN_URL) {
                    // ManageBookmarksActivity returns RESULT_OPEN_URL together with the url to
                    // open, which is loaded into the active tab.
                    final String url = intent.getStringExtra(ManageBookmarksActivity.OUT_PARAM_URL);
                    webView.loadUrl(url);
                }
                break;
            }

            case 3: {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "Import completed.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Import failed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 4: {
                // reapply theme if user just changed theme
                applyThemeChange();
                break;
            }

            // The tabs screen can ask to add a tab, select one and delete several. They are
            // applied in that order.
            case 8: {
                if (resultCode == RESULT_OK) {
                    Bundle bundle = intent.getExtras();
                    final boolean addTab = bundle.getBoolean(TabsActivity.RESULT_ADD_TAB, false);
                    if (addTab) {
                        this.addTab(null, true);
                    }
                    final int viewIndex = bundle.getInt(TabsActivity.RESULT_VIEW_TAB_INDEX, -1);
                    if (viewIndex != -1) {
                        this.setTab(viewIndex);
                    }

                    final ArrayList<Integer> deletedIds = bundle.getIntegerArrayList(TabsActivity.RESULT_DELETED_INDICES);
                    if (deletedIds != null && deletedIds.size() > 0) {
                        // Deleting from the highest index down keeps the lower indices valid. For
                        // [1, 3], removing 3 first leaves index 1 pointing at the same tab.
                        Collections.sort(deletedIds, Collections.reverseOrder());
                        for (int id : deletedIds) {
                            this.deleteTab(id);
                        }
                    }
                }
                break;
            }

            case 101: {
                if (resultCode == RESULT_OK) {
                    // On success the picked image is read from the application object's bitmap
                    // field and shown in the left drawer. The preference is flagged so the custom
                    // image is used from then on.
                    prefs.setUsingCustomLeftNavImage(true);
                    final Bitmap bitmap = ((LittleBrowserApp) (Contextor.get())).bitmap;
                    leftNavHelper.updateImage(bitmap);
                }
                break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes drawers or search, exits on home then back, or goes back in history.
        // Only if none of these applies does it close a tab or leave.
        if (handleBack()) {
            return;
        }

        // close the current tab before leaving the app
        if (tabManager.getChildCount() > 1) {
            // Removing the current tab returns the tab that becomes current, which is then made
            // active with the drawers refreshed.
            webView = tabManager.removeCurrentTab();
            setActiveWebView(webView);
            refreshDrawers();
            return;
        }

        // On the last tab the activity is finished normally and then the process is killed, so
        // nothing is left running after exit.
        super.onBackPressed();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    @TargetApi(14)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.prefs = LittleBrowserPreferences.get();
        // skipAds is read before the interstitial helper is built, because that helper is told to
        // show ads only when they are not skipped.
        this.skipAds = this.prefs.skipAds();

        new CleanupManager(prefs).cleanup();

        // The theme is applied before setContentView and kept in theme, so applyThemeChange can
        // later spot a changed theme by comparison.
        theme = ThemeManager.getInstance().updateTheme(this);

        Utils.strictMode(this);

        // preload web view config
        this.webViewPrefs = prefs.getWebViewPreferences();
        this.interstitial = new IntervalInterstitial(this, prefs, !this.skipAds);

        this.bookmarkDb = new BookmarkDbAdapter(getApplicationContext());

        setContentView(R.layout.little_browser);

        // set up the toolbar
        toolbar = LittleBrowserHelper.setSupportToolbar(this);
        actionBarHelper = new ActionBarHelper(this, toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // the suggestions use the action bar's themed context
        final Context themedContext = getSupportActionBar().getThemedContext();
        // Suggestions start with no cursor; rows are supplied later.
        suggestionsAdapter = new SuggestionsAdapter(themedContext, null);

        setupTabAnimations(savedInstanceState);

        this.exitDialog = AdmobExitDialog.create(this);

        // nav drawer
        this.leftNavHelper = new LeftNavDrawerHelper(this);
        this.leftNavHelper.initNavigationDrawer(savedInstanceState);

        // set up left nav icon
        ImageView leftNavIconImageView = (ImageView) AppHelper.findById(toolbar, R.id.left_navd);
        // The left toolbar icon opens the left drawer and stamps lastHomeTapTime. The right icon
        // toggles the right drawer.
        leftNavIconImageView.setOnClickListener(this::openLeftDrawer);

        // right drawer
        this.rightNavHelper = new RightNavDrawerHelper(this);
        rightNavHelper.initNavigationDrawer(savedInstanceState);

        // set right nav icon
        ImageView rightNavIconImageView = (ImageView) findViewById(R.id.right_navd);
        rightNavIconImageView.setOnClickListener(this::toggleRightDrawer);

        // create web view
        setupWebView(savedInstanceState);

        // setup billing
        this.billingManager = new BillingManager(this, this);

        this.queryProductDetails();
        this.queryPurchases();
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection and closes the bookmark database before the activity is
        // torn down.
        billingManager.destroy();
        bookmarkDb.close();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent, so getIntent returns this newer one from now on.
        super.onNewIntent(intent);
        // keep the latest intent
        setIntent(intent);

        // at the same time handle view actions
        this.handleViewIntent(getIntent());
    }

    /**
     * Updates the address bar with a url the user asked to load. A null url is ignored.
     */
    public void onLoadUrl(String url) {
        if (url == null) {
            return;
        }

        // normalise the url before showing it in the address bar
        final String urlCorrection = UrlPreProcessor.process(url);
        // The bar is written only when the normalised url differs, so repeated loads of the same
        // page leave it untouched.
        if (!urlCorrection.equals(actionBarHelper.getCurrentUrl())) {
            actionBarHelper.setCurrentUrl(urlCorrection);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Adds the four items to group 0 with order 0, so they keep the order in which they are
        // added.
        menu.add(0, ACTION_TABS, 0, this.getString(R.string.tabs));
        menu.add(0, ACTION_SET_HOME_PAGE, 0, this.getString(R.string.set_home_page));
        menu.add(0, ACTION_RESET_HOME_PAGE, 0, this.getString(R.string.reset_home_page));
        menu.add(0, ACTION_UPGRADE, 0, this.getString(R.string.upgrade));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case ACTION_TABS:
                startTabsActivity();
                return true;
            case ACTION_SET_HOME_PAGE:
                setCurrentUrlAsHomePage();
                return true;
            case ACTION_RESET_HOME_PAGE:
                resetHomePage();
                return true;
            case ACTION_UPGRADE:
                onUpgradeAppButtonClicked();
                return true;
            // The action bar's home button acts like the left toolbar icon: it opens the drawer
            // and records the tap for handleBack.
            case android.R.id.home:
                leftNavHelper.openDrawer();
                lastHomeTapTime = System.currentTimeMillis();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPurchaseSuccess(List<Purchase> purchaseList) {
        // Only the first purchase whose first product is pro_upgrade counts; any others are
        // skipped.
        for (Purchase purchase : purchaseList) {
            if (!purchase.getProducts().get(0).equals("pro_upgrade")) {
                continue;
            }
            Log.d(LOG_TAG, "Purchase is premium upgrade. Congratulating user.");
            // The thank-you alert's OK button restarts the activity through onUpgradeDismissed.
            showAlert(getString(R.string.thank_upgraded), (dialog, which) -> onUpgradeDismissed(dialog, which));
            this.setPremiumState(true);

            break;
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onRestoreInstanceState invoked");
        super.onRestoreInstanceState(savedInstanceState);

        // navigate to the saved url, or to the home page if required
        if (savedInstanceState != null) {
            // Reads the url stored under addressbar.text by onSaveInstanceState and reloads it.
            String url = savedInstanceState.getString("addressbar.text");
            if (url != null && webView != null) {
                webView.loadUrl(url);
            }

            // A tab left on the default home page is sent back through loadHomePage.
            if (WebViewSupport.isDefaultHomePage(webView.getUrl())) {
                webView.loadHomePage();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(LOG_TAG, "onSaveInstanceState invoked");

        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Saves the active url under the same key that onRestoreInstanceState reads back.
            outState.putString("addressbar.text", webView.getUrl());
        }
    }

    /**
     * Loads the url of the clicked suggestion.
     *
     * @param position position in the list where the click occurred.
     */
    @TargetApi(14)
    @Override
    public boolean onSuggestionClick(int position) {

        // choose the selected a suggestion
        final Cursor c = (Cursor) suggestionsAdapter.getItem(position);
        c.getString(c.getColumnIndex("suggest_text_1"));
        String url = c.getString(c.getColumnIndex("url"));

        // begin loading the web page
        webView.loadUrl(url);
        searchView.setIconified(true);

        return true;
    }

    /**
     * @see #onSuggestionClick(int)
     */
    @Override
    public boolean onSuggestionSelect(int position) {
        return false;
    }

    public void onUpgradeAppButtonClicked() {
        // Builds the purchase flow from the pro_upgrade details cached by cacheProductDetails. The
        // outcome comes back through onPurchaseSuccess.
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = BillingManager.asProductDetailsParams(BillingProductDetails.get()
                .getProductDetails("pro_upgrade"));
        billingManager.startPurchaseFlow(productDetailsParamsList);
    }

    /**
     * Acts as a stop button while loading and a reload button once loaded. For example, progress
     * 60 stops the load and progress 100 reloads.
     */
    public void refreshOrStop() {
        if (webView != null) {
            if (webView.getProgress() < 100) {
                webView.stopLoading();
            } else {
                webView.reload();
            }
        }
    }

    /**
     * Shares the active page's url. The default home page shows an error toast instead.
     */
    public void shareCurrentUrl(final boolean useExternal) {
        final String url = webView.getUrl();

        if (WebViewSupport.isDefaultHomePage(url)) {
            Toast.makeText(this, getString(R.string.err_share_homepage), Toast.LENGTH_SHORT).show();
            return;
        }

        shareUrl(url, useExternal);
    }

    /**
     * With useExternal a system chooser opens now. Otherwise the intent is handed to the toolbar's
     * share provider for its next use.
     */
    public void shareUrl(String url, boolean useExternal) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing URL");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        if (useExternal) {
            startActivity(Intent.createChooser(shareIntent, "Share URL"));
        } else {
            shareActionProvider.setShareIntent(shareIntent);
        }
    }

    /**
     * Reports whether the active page's url is stored as a bookmark. Without an active web view it
     * returns false.
     */
    public boolean isCurrentUrlBookmarked() {
        final WebView w = getCurrentWebView();
        if (w != null) {
            return this.bookmarkDb.bookmarkExists(w.getUrl());
        }
        return false;
    }

    /**
     * Switches the active page between bookmarked and not bookmarked. It does nothing when there
     * is no web view or no url.
     */
    public void toogleBookmark() {
        final WebView w = getCurrentWebView();
        if (w == null || w.getUrl() == null) {
            return;
        }

        if (this.bookmarkDb.bookmarkExists(w.getUrl())) {
            this.removeBookmark();
        } else {
            this.addBookmark();
        }
    }

    /**
     * Values below 100 show the bar and mark the action bar as loading. At 100 or more the bar
     * hides after 200 ms, so a full bar is briefly visible.
     */
    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        if (progress >= 100) {
            // hide the progress bar shortly after loading finished
            new Handler().postDelayed(() -> hideProgressBar(), 200L);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            actionBarHelper.setIsLoading();
        }
    }

    /**
     * Apply any theme changes. This method is invoked after returning from the Settings screen.
     * If the app's theme was changed, then restart the activity so that elements bound to the
     * theme style are rebound.
     */
    public final void applyThemeChange() {
        // Themes are compared by identity. A different theme restarts the activity; otherwise only
        // the preferences and JavaScript menu are refreshed.
        final ThemeManager.Theme newTheme = ThemeManager.getInstance().updateTheme(this);
        if (this.theme != newTheme) {
            restartActivity();
        } else {
            this.webViewPrefs = prefs.getWebViewPreferences(); // a user could have just changed the preferences
            updateJavascriptMenu();
        }
    }

    /**
     * Updates the javascript menu title and reloads the page if the javascript setting changed.
     */
    public final void updateJavascriptMenu() {
        // The menu title always follows the stored setting. The page reloads only on a real
        // change, e.g. prev false and enabled true; the home page is never reloaded.
        final boolean prev = javascriptEnabled;
        final boolean enabled = prefs.isJavascriptEnabled();

        if (javascriptMenuItem != null) {
            javascriptMenuItem.setTitle(enabled ? R.string.disable_javascript : R.string.enable_javascript);
        }

        if (prev != enabled) {
            this.javascriptEnabled = enabled;
            if (!WebViewSupport.isDefaultHomePage(webView.getUrl())) {
                webView.reload();
            }
        }
    }

    /**
     * Premium state: user has paid to remove ads.
     *
     * @param state
     */
    public final void setPremiumState(boolean state) {
        // The state is saved to preferences before any restart, so the new instance reads it back
        // as skipAds in onCreate.
        final boolean prev = this.skipAds;
        this.skipAds = state;
        prefs.setSkipAds(state);
        this.updateAdVisibility(!state);

        // if premium state changed, restart based on the new state
        if (prev != state) {
            restartActivity();
        }
    }

    /**
     * Currently does nothing with the requested ad visibility.
     */
    public final void updateAdVisibility(boolean show) {
    }

    public void manageBookmarks() {
        Intent startManageBookmarks = new Intent(this, ManageBookmarksActivity.class);
        // Request code 2 makes onActivityResult refresh the right drawer and open a bookmark url
        // if one is returned.
        startActivityForResult(startManageBookmarks, 2);
    }

    /**
     * @return the active web view
     */
    public WebView getCurrentWebView() {
        return webView;
    }

    public LittleBrowserPreferences getPref() {
        return prefs;
    }

    public WebView getWebView() {
        return webView;
    }

    public List<TabData> getTabDataList() {
        // Returns an empty list when the tab container is absent, so callers need no null check.
        List<TabData> tabDataList = Collections.emptyList();
        if (tabManager != null) {
            tabDataList = tabManager.getTabDataList();
        }
        return tabDataList;
    }

    public void hideKeyboard() {
        // Hides the soft keyboard using the toolbar's window token.
        DisplayUtil.hideKeyboard(this, toolbar.getWindowToken());
    }

    public void hideActionBar() {
        getSupportActionBar().hide();
    }

    public void showActionBar() {
        getSupportActionBar().show();
    }

    /**
     * Determines whether the app should use the custom image for the left navigation drawer acceessor.
     */
    public boolean usingCustomLeftNavImage() {
        // Reads the flag that onActivityResult sets after an image is picked for the left drawer.
        return prefs.usingCustomLeftNavImage();
    }

}
