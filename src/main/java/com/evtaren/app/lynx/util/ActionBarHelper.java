/*
 * Drives the toolbar's search field for a browser activity: the constructor hides the action bar
 * title, sizes and tints the stop, refresh and clear icons, builds a copy and paste popup and
 * attaches the field's listeners. Text sent by an IME action, the Enter key, a suggestion tap or
 * paste-and-go reaches navigateTo, which turns it into a URL or a Google search and loads it in
 * the activity's current WebView. The icon at the field's end shows stop or refresh while the
 * field is unfocused and clear while it is focused and non-empty; currentIcon records which one
 * for the touch hit test. The constructor must set iconSize before initViews runs.
 */
package com.evtaren.app.lynx.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.lynx.LittleBrowserActivity;
import com.evtaren.app.lynx.R;
import com.evtaren.app.lynx.search.SearchEditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ActionBarHelper {
    public LittleBrowserActivity activity;
    public androidx.appcompat.widget.Toolbar toolbar;
    public ActionBar actionBar;
    public SearchEditText searchText;
    public Drawable stopIcon;
    public Drawable refreshIcon;
    public Drawable clearIcon;
    /**
     * Whichever of the three icons was last chosen for the end of the search field; the touch
     * listener measures its width to find the tap area, so it must be kept in step with what
     * setSearchIcon shows.
     */
    public Drawable currentIcon;
    /**
     * Edge length in pixels of every icon, derived from 24 dp in the constructor.
     */
    public int iconSize;
    /**
     * Copy, paste and paste-and-go menu, shown on a long press of the search field.
     */
    public PopupMenu contextMenu;

    /**
     * Initialize ActionBar and its listeners.
     *
     * @param context the activity that hosts the action bar
     * @param toolbar the toolbar containing the search field
     */
    public ActionBarHelper(LittleBrowserActivity context, androidx.appcompat.widget.Toolbar toolbar) {
        this.activity = context;
        this.toolbar = toolbar;
        this.actionBar = context.getSupportActionBar();
        // Must be computed before initViews, because createTintedIcon sizes each icon with it.
        iconSize = Utils.convertToDensityPixels(context, 24);

        setupActionBar();
        initViews();
    }

    public final boolean isUrl(String input, boolean hasDomain) {
        // True for text starting with one of the four listed schemes, or when the caller has
        // already judged it a domain such as a dotted IP address; "example.com" with hasDomain
        // false gives false.
        return input.startsWith("ftp://") || input.startsWith("http://") || input.startsWith("file://") || input.startsWith("https://") || hasDomain;
    }

    public void clearSearchText() {
        searchText.setText("");
        // With no end drawable left, the touch listener stops treating taps at the right edge as
        // icon presses.
        setSearchIcon(null);
    }

    public void focusSearchText() {
        searchText.requestFocus();
        // Display soft keyboard
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
    }

    public String getCurrentUrl() {
        return String.valueOf(searchText.getText());
    }

    public void initEditorActionListener() {
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of five IME actions, or a key event carrying Enter, submits the text;
                // otherwise returning false lets the editor handle the action itself.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Hide keyboard
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    // Go to text
                    navigateTo(searchText.getText().toString());
                    // Focus webview
                    if (getCurrentWebView() != null) {
                        // Moving focus to the page takes it from the search field, which fires the
                        // focus listener that restores the loading icon and the page URL.
                        getCurrentWebView().requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void initFocusChangeListener() {
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field puts back the stop or refresh icon according to the page's
                // progress, below 100 meaning still loading, and replaces the typed text with the
                // page's URL through updateUrl.
                if (!hasFocus && getCurrentWebView() != null) {
                    if (getCurrentWebView() != null) {
                        if (getCurrentWebView().getProgress() < 100) {
                            setIsLoading();
                        } else {
                            setIsFinishedLoading();
                        }

                    }
                    updateUrl(getCurrentWebView().getUrl());
                } else if (hasFocus && searchText.getText().length() > 0) {
                    currentIcon = clearIcon;
                    setSearchIcon(clearIcon);
                }
            }
        });
    }

    public void initKeyListener() {
        searchText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same submit steps as the editor action listener: hide the keyboard, navigate,
                // then focus the page.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Hide keyboard
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    // Go to text
                    navigateTo(searchText.getText().toString());
                    // Focus webview
                    if (getCurrentWebView() != null) {
                        getCurrentWebView().requestFocus();
                    }
                    return true;
                }
                // Other keys are not consumed, so the character is still typed; once the field is
                // empty the icon is removed.
                if (searchText.getText().length() == 0) {
                    setSearchIcon(null);
                }
                return false;
            }
        });
    }

    public void initLongClickListener() {
        searchText.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                contextMenu.show();
                return true;
            }
        });
    }

    public void initTouchListener() {
        searchText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Overlay icon and text as the same view
                if (searchText.getCompoundDrawables()[2] != null) {
                    // Hit test on the icon region: with width 600, right padding 16 and a 72-pixel
                    // icon, any x above 512 counts as a tap on the icon.
                    boolean tappedX = event.getX() > (searchText.getWidth() - searchText.getPaddingRight() - currentIcon.getIntrinsicWidth());
                    if (tappedX) {
                        // Every event in that region is consumed, so the field neither moves its
                        // cursor nor takes focus, but the action runs only on finger lift: clear
                        // the text while editing, otherwise refresh or stop the page.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (searchText.hasFocus()) {
                                clearSearchText();
                            } else {
                                activity.refreshOrStop();
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Copy the current URL to the clipboard.
     */
    public final void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", searchText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Utils.showToast(activity, activity.getResources().getString(R.string.text_copied));
    }

    /**
     * Create a Drawable for the Action Bar and tint for colour.
     *
     * @param drawableId The drawable resource.
     * @param colorId    The colour resource.
     * @return the drawable.
     */
    public final Drawable createTintedIcon(int drawableId, int colorId) {
        Drawable drawable = CompatHelper.getDrawable(activity, drawableId);
        // Bounds must be set here because setCompoundDrawables draws with the drawable's own
        // bounds rather than its intrinsic size.
        drawable.setBounds(0, 0, iconSize, iconSize);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(activity, colorId));
        return drawable;
    }

    public final WebView getCurrentWebView() {
        return activity.getCurrentWebView();
    }

    public final void setupActionBar() {
        if (actionBar == null) {
            // Without a support action bar only the title and icon changes are skipped; initViews
            // still sets up the search field.
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setIcon(android.R.color.transparent);
    }

    /**
     * Setup the item click for suggestions.
     */
    public final void initSuggestionClickListener() {
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view,
                                    int position, long id) {

                try {
                    // The adapter position selects a suggestion's stored URL, which is shown in
                    // the field before it is loaded.
                    String selectedString = searchText.getSuggestionUrl(position);
                    setCurrentUrl(selectedString);
                    navigateTo(selectedString);
                    // Hide keyboard
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    // Focus webview
                    if (getCurrentWebView() != null) {
                        getCurrentWebView().requestFocus();
                    }

                } catch (NullPointerException e) {
                    // A NullPointerException in any of these steps is logged and the click is
                    // otherwise dropped.
                    Log.e("Browser Error: ", "NullPointerException on item click");
                }

            }
        });
    }

    public final void initViews() {
        searchText = (SearchEditText) toolbar.findViewById(R.id.search);
        searchText.init(activity);

        stopIcon = createTintedIcon(R.drawable.ic_stop_black_24px, R.color.dark_red);
        refreshIcon = createTintedIcon(R.drawable.ic_refresh_black_24px, R.color.dark_grey);
        clearIcon = createTintedIcon(R.drawable.ic_backspace_black_24px, R.color.dark_grey);
        // Starts with refresh as the remembered icon, although nothing is drawn until
        // setSearchIcon is called.
        currentIcon = refreshIcon;

        contextMenu = new PopupMenu(activity, searchText);
        // Item ids 501 to 503 must match the cases in menuItemClickListener.
        contextMenu.getMenu().add(0, 501, 0, activity.getString(R.string.copy));
        contextMenu.getMenu().add(0, 502, 0, activity.getString(R.string.paste));
        contextMenu.getMenu().add(0, 503, 0, activity.getString(R.string.paste_go));

        // menuItemClickListener is a field initialiser, so it is already assigned when the
        // constructor body reaches this line.
        contextMenu.setOnMenuItemClickListener(menuItemClickListener);

        // Each init method replaces any earlier listener of its kind on the search field, so
        // calling one again does not stack handlers.
        initKeyListener();
        initFocusChangeListener();
        initEditorActionListener();
        initTouchListener();
        initSuggestionClickListener();
        initLongClickListener();
    }

    /**
     * Loads the entered text as a URL, or as a web search if it does not look like one.
     *
     * @param text the text entered by the user
     */
    public final void navigateTo(String text) {
        // Empty text loads nothing; trimming happens only after this check.
        if (text.equals("")) {
            return;
        }
        text = text.trim();

        // Any load in progress is stopped before the new address is decided and loaded.
        getCurrentWebView().stopLoading();
        boolean searchTerms = false;
        boolean domain = false;

        // Custom URL string validation
        if (text.startsWith("www.")) {
            text = "http://" + text;
        } else if (text.startsWith("ftp.")) {
            text = "ftp://" + text;
        }
        if (!text.contains(".") || text.contains(" ")) {
            // Text without a dot or with a space is treated as a search: "cats and dogs" is
            // searched, "example.com" is not.
            searchTerms = true;
        }
        if (TextUtils.isDigitsOnly(text.replace(".", "")) && text.replace(".", "").length() >= 4 && text.contains(".")) {
            // An IP address probably (e.g. 192.168.1.1)
            domain = true;
            searchTerms = false;
        }
        if (text.contains("about:")) {
            // Text containing about: is never searched, even when it has no dot.
            searchTerms = false;
        }

        // Load into webview
        if (domain && (!text.startsWith("http://") || !text.startsWith("https://"))) {
            text = "http://" + text;
        }
        if (searchTerms) {
            try {
                // Encoding turns spaces into plus signs, so "cats dogs" is sent as q=cats+dogs.
                text = URLEncoder.encode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Default to Google search if string is not recognized as a URL
            getCurrentWebView().loadUrl("http://www.google.com/search?ie=UTF-8&oe=UTF-8&q=" + text);
            // Every branch that loads a page also asks the activity to show its interstitial.
            activity.showInterstitial();
        } else if (!isUrl(text, domain)) {
            // No protocol specified
            getCurrentWebView().loadUrl("http://" + text);
            activity.showInterstitial();
        } else {
            getCurrentWebView().loadUrl(text);
            activity.showInterstitial();
        }
    }

    public void setCurrentUrl(String currentUrl) {
        searchText.setText(currentUrl);
    }

    /**
     * Sets the icon for when the page is finished loading.
     */
    public void setIsFinishedLoading() {
        if (!searchText.hasFocus()) {
            currentIcon = refreshIcon;
            setSearchIcon(currentIcon);
        }
    }

    /**
     * Sets the icon for when the page is loading.
     */
    public void setIsLoading() {
        if (!searchText.hasFocus()) {
            currentIcon = stopIcon;
            setSearchIcon(currentIcon);
        }
    }

    /**
     * Paste from clipboard to the URL.
     */
    public final void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            String clipboardText = item.coerceToText(activity).toString();
            searchText.setText(clipboardText);
        }
    }

    public final void setSearchIcon(Drawable icon) {
        // Shift the compound drawable to the end of the search widget
        searchText.setCompoundDrawables(null, null, icon, null);
        // The padding is in pixels and separates the icon from the text.
        searchText.setCompoundDrawablePadding(8);
    }

    /**
     * Shows the given URL in the search field.
     *
     * @param url The URL for the current page.
     */
    public void updateUrl(String url) {
        // A page with no URL leaves the field as it is.
        if (url == null) {
            return;
        }

        url = url.replaceFirst("http://", "");
        // Don't show a URL if it is a blank page
        if (url.startsWith("file://")) {
            url = "";
        }
        searchText.setText(url);
    }

    public PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case 501: {
                    copyToClipboard();
                    return true;
                }
                case 502: {
                    pasteFromClipboard();
                    return true;
                }
                case 503: {
                    // Paste-and-go pastes first and then navigates with the field's new text; with
                    // an empty clipboard it navigates with whatever text was already there.
                    pasteFromClipboard();
                    navigateTo(searchText.getText().toString());
                    return true;
                }
            }
            // Ids other than the three menu items are not handled here.
            return false;
        }
    };
}
