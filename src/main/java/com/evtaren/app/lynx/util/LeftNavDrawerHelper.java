/*
 * Builds the browser activity's left drawer: a header with an image and buttons, above a list of
 * the activity's tabs. initNavigationDrawer must run before the other public methods, because it
 * sets drawerLayout, drawerList, headerView and drawerImage, which they all use. Header buttons
 * pass their clicks on to the activity. List clicks select a tab, with the position shifted by one
 * for the header. updateWebViewState shows or hides the back and forward buttons from the current
 * WebView's history, then rebuilds the tab list.
 */
package com.evtaren.app.lynx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.lynx.LittleBrowserActivity;
import com.evtaren.app.lynx.LittleBrowserHelper;
import com.evtaren.app.lynx.LittleBrowserPreferences;
import com.evtaren.app.lynx.R;
import com.evtaren.app.lynx.adapter.TabsDrawerAdapter;

public class LeftNavDrawerHelper {

    private LittleBrowserActivity activity;
    /**
     * Header inflated into drawerList; findView searches only inside it, so header widgets can be
     * looked up only after it exists.
     */
    private ViewGroup headerView;
    private DrawerLayout drawerLayout;
    private ListView drawerList;

    /**
     * backButton and forwardButton are kept so updateWebViewState can change their visibility
     * later; drawerImage is the target of both updateImage overloads.
     */
    private ImageView drawerImage, backButton, forwardButton;
    private TabsDrawerAdapter tabsAdapter;

    public LeftNavDrawerHelper(LittleBrowserActivity activity) {
        this.activity = activity;
    }

    /**
     * Lookups go through AppHelper.findById, scoped to the header rather than the activity's whole
     * layout.
     */
    private View findView(final int id) {
        return AppHelper.findById(headerView, id);
    }

    /**
     * Returns true only when the drawer was open and a close was requested, so the caller can tell
     * whether anything was closed.
     */
    public boolean closeDrawer() {
        if (drawerLayout.isDrawerOpen(drawerList)) {
            drawerLayout.closeDrawer(drawerList);
            return true;

        } else {
            return false;
        }
    }

    /**
     * position is already a tab index, shifted past the header by the click listener; the drawer
     * closes once the tab is set.
     */
    private void selectTab(final int position) {
        activity.setTab(position);
        drawerList.setItemChecked(position, true);
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Needs headerView to be inflated first, since every widget here is found inside it.
     */
    public void initButtons() {

        final ImageView swapImage = (ImageView) findView(R.id.swap_image);
        swapImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startPickImageActivity();
                    }
                });

        final ImageView exitButton = (ImageView) findView(R.id.power);
        exitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.showExitDialog();
                    }
                });

        backButton = (ImageView) findView(R.id.back_nav_drawer);
        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The WebView is fetched at click time, so the button acts on whichever
                        // tab is current; with no WebView or no history the click does nothing.
                        WebView webView = activity.getWebView();
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                            // The drawer and search view close only when navigation actually
                            // happened.
                            activity.closeDrawerAndSearchView();
                        }
                    }
                });

        forwardButton = (ImageView) findView(R.id.forward_nav_drawer);
        forwardButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        WebView webView = activity.getWebView();
                        if (webView != null && webView.canGoForward()) {
                            webView.goForward();
                            activity.closeDrawerAndSearchView();
                        }
                    }
                });

        final ImageView settingsView = (ImageView) findView(R.id.settings_view);
        settingsView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startSettingsActivity();
                    }
                });

        final Button addTabButton = (Button) findView(R.id.add_tab);
        addTabButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        activity.addTab(null, true);
                    }
                });
    }

    public void initNavigationDrawer(Bundle savedInstanceState) {
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        drawerList = (ListView) activity.findViewById(R.id.left_drawer);
        // Inflated with drawerList as the parent for layout params but not attached (false),
        // because addHeaderView attaches it on the next line.
        headerView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.left_drawer_header, drawerList, false);
        // Passing false for selectable keeps the header from acting as a row, but it still takes
        // list position 0.
        drawerList.addHeaderView(headerView, null, false);
        drawerList.setHeaderDividersEnabled(true);

        // drawerImage must be found before updateImage, which loads the picture into it.
        drawerImage = (ImageView) findView(R.id.drawer_image);
        updateImage(activity.getApplicationContext(), activity.getPref());

        // Both calls depend on headerView and drawerList, which are set above.
        initButtons();
        refresh();

        drawerList.setOnItemClickListener(new LeftDrawerItemClickListener());
    }

    /**
     * Hides the soft keyboard before the drawer slides in.
     */
    public void openDrawer() {
        activity.hideKeyboard();
        drawerLayout.openDrawer(drawerList);
    }

    /**
     * Creates a new adapter over the activity's current tab list on each call instead of updating
     * the old one, so any change to the tabs shows after this.
     */
    public void refresh() {
        tabsAdapter = new TabsDrawerAdapter(activity, activity.getTabDataList());
        drawerList.setAdapter(tabsAdapter);
    }

    /**
     * Passes the custom-image preference flag to LittleBrowserHelper, which loads the matching
     * image into drawerImage.
     */
    public void updateImage(Context context, LittleBrowserPreferences pref) {
        LittleBrowserHelper.reloadLeftNavImage(context, drawerImage, pref.usingCustomLeftNavImage());
    }

    /**
     * currentTabWebView must not be null. Buttons are set to GONE, not INVISIBLE, so they take no
     * space when there is no history; the tab list is rebuilt afterwards.
     */
    public void updateWebViewState(final WebView currentTabWebView) {
        backButton.setVisibility(currentTabWebView.canGoBack() ? View.VISIBLE : View.GONE);
        forwardButton.setVisibility(currentTabWebView.canGoForward() ? View.VISIBLE : View.GONE);

        headerView.invalidate();
        refresh();
    }

    /**
     * Shows a bitmap the caller already has, without reading the preference the other overload
     * uses.
     */
    public void updateImage(final Bitmap output) {
       drawerImage.setImageBitmap(output);
    }

    /**
     * Example: tapping the first tab row gives position 1, which selects tab 0.
     */
    private class LeftDrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // the header view occupies position 0
            selectTab(position - 1);
        }
    }
}
