package com.evtaren.app.lynx.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import com.evtaren.app.lynx.LittleBrowserHelper;
import com.evtaren.app.lynx.WebViewSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Each child is one tab's WebViewSupport. A child's index is its tab index, and the displayed
 * child is the active tab.
 */
public class WebViewTabManager extends ViewAnimator {

    public WebViewTabManager(Context context) {
        super(context);
    }

    public WebViewTabManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null URL loads the home page. The load starts before the view is attached.
     */
    public void addTab(WebViewSupport webView, String homeUrlOrNull, boolean isActive) {
        if (homeUrlOrNull == null) {
            webView.loadHomePage();
        } else {
            webView.loadUrl(homeUrlOrNull);
        }
        addView(webView);
        if (isActive) {
            // Force event trigger
            setDisplayedChild(-1);
            // ViewAnimator wraps -1 to the last child, which is the tab just added. Setting the
            // same index again repeats the switch so that listeners fire.
            setDisplayedChild(getDisplayedChild());
        }
    }

    // TODO move this to caller
    public WebViewSupport getCurrentTab() {
        return (WebViewSupport) getCurrentView();
    }

    // TODO get rid of this and use getTabDataList() instead
    public ArrayList<String> getPageTitles() {
        final int count = getChildCount();
        ArrayList<String> titles = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            titles.add(getTitleAt(i));
        }
        return titles;
    }

    /**
     * Entry i carries the same placeholders as getTitleAt(i) and getUrlAt(i).
     */
    public List<TabData> getTabDataList() {
        final int count = getChildCount();
        ArrayList<TabData> tabDataList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            tabDataList.add(new TabData(i, getTitleAt(i), getUrlAt(i)));
        }
        return tabDataList;
    }

    /**
     * @return a displayable page title in plain text. The default home page returns a unicode character, and a page
     * without a title returns a blank placeholder.
     */
    public String getTitleAt(int index) {
        WebViewSupport webView = (WebViewSupport) getChildAt(index);
        String title = webView.getTitle();
        if (WebViewSupport.isDefaultHomePage(title)) {
            title = "\u2302";
        } else if (title == null || "".equals(title)) {
            title = "  <blank>";
        }
        return title;
    }

    /**
     * @return a displayable URL in plain text. The default home page returns a special string instead of its URL,
     * and a page without a URL returns an empty string.
     */
    public String getUrlAt(int index) {
        WebViewSupport webView = (WebViewSupport) getChildAt(index);
        String url = webView.getUrl();
        // Only a null URL becomes the empty string. Unlike getTitleAt, an empty value is returned
        // unchanged.
        if (WebViewSupport.isDefaultHomePage(url)) {
            url = "<HOME>";
        } else if (url == null) {
            url = "";
        }
        return url;
    }

    // TODO get rid of this and use getTabDataList() instead
    public ArrayList<String> getUrls() {
        final int count = getChildCount();
        ArrayList<String> urls = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            urls.add(getUrlAt(i));
        }
        return urls;
    }

    /**
     * @return null for none left, or the next WebViewSupport after closing the active tab
     */
    public WebViewSupport removeCurrentTab() {
        // With one tab, nothing is removed and that tab is returned. Null comes back only when
        // there are no children.
        if (getChildCount() > 1) {
            // The index is saved before switching because removal shifts later children down by
            // one. showPrevious from index 0 wraps to the last tab.
            int activeTab = getDisplayedChild();
            showPrevious();
            LittleBrowserHelper.stopWebViewContent((WebViewSupport) getChildAt(activeTab));
            removeViewAt(activeTab);
        }
        return (WebViewSupport) getChildAt(getDisplayedChild());
    }

    /**
     * Every removal, including removeCurrentTab, stops the page's content before the view is
     * detached. Removing a tab before the displayed one keeps that same tab displayed.
     */
    @Override
    public void removeViewAt(int index) {
        LittleBrowserHelper.stopWebViewContent((WebViewSupport) getChildAt(index));
        final int displayed = getDisplayedChild();
        super.removeViewAt(index);
        if (index < displayed) setDisplayedChild(displayed - 1);
    }

    public WebViewSupport selectTab(int selected) {
        final WebViewSupport webView = (WebViewSupport) getChildAt(selected);
        setDisplayedChild(selected);
        return webView;
    }
}
