/*
 * Builds the browser activity's right drawer: a header above a list, holding settings, share,
 * find, bookmark and more-apps controls, an image-loading spinner and a JavaScript switch.
 * initNavigationDrawer must be called before the other public methods, because it sets
 * drawerLayout, drawerList, headerView and bookmarkToggle. Spinner and switch changes write to
 * LittleBrowserPreferences and call activity.setDirty. A drawer listener calls
 * activity.clearDirtyFlag when this drawer closes. Two flags drop selection and check events that
 * come from setting the first values in code, so only user changes reach the preferences.
 */
package com.evtaren.app.lynx.util;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.lynx.LittleBrowserActivity;
import com.evtaren.app.lynx.LittleBrowserPreferences;
import com.evtaren.app.lynx.R;
import com.evtaren.app.lynx.adapter.RightNavDrawerAdapter;

import java.util.ArrayList;

public class RightNavDrawerHelper {

    private RightNavDrawerAdapter adapter;
    private ViewGroup headerView;

    private LittleBrowserActivity activity;
    private DrawerLayout drawerLayout;
    private ListView drawerList;

    /**
     * Values matched by index to the spinner's rows; a spinner position is used directly as an
     * index into this array.
     */
    private final TypedArray imageOptionValues;
    /**
     * Set by a touch on the switch and cleared once the check change that follows is handled, so a
     * setChecked from code writes nothing.
     */
    private boolean jsSwitchTouched;
    /**
     * Stays false until the spinner's first selection callback, which is then skipped.
     */
    private boolean imageSpinnerTouched;
    private LittleBrowserPreferences preferences;
    /**
     * Kept as a field so refresh can update its icon later.
     */
    private ImageView bookmarkToggle;

    /**
     * Reads the value array and the preferences once; both are used later by the spinner and
     * switch listeners.
     */
    public RightNavDrawerHelper(final LittleBrowserActivity activity) {
        this.activity = activity;
        this.imageOptionValues = activity.getResources().obtainTypedArray(R.array.loadImageValues);
        preferences = activity.getPref();
    }

    /**
     * Returns true only when this drawer was open and a close was requested.
     */
    public boolean closeDrawer() {
        if (drawerLayout.isDrawerOpen(drawerList)) {
            drawerLayout.closeDrawer(drawerList);
            return true;
        }
        return false;
    }

    public void initNavigationDrawer(Bundle savedInstanceState) {
        drawerLayout = (DrawerLayout) AppHelper.findById(activity, R.id.drawer_layout);
        // The shadow goes on the END side to match this drawer's edge, where the left helper uses
        // START on the same DrawerLayout.
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END);
        drawerList = (ListView) AppHelper.findById(activity, R.id.right_drawer);

        // Inflated with drawerList as the parent for layout params but not attached; addHeaderView
        // adds it as a row that cannot be selected.
        headerView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.right_drawer_header, drawerList, false);
        drawerList.addHeaderView(headerView, null, false);
        drawerList.setHeaderDividersEnabled(true);

        // refresh must follow initBookmarkButtons, because updateBookmarkIcon uses bookmarkToggle,
        // which is set there.
        initSettingsButtons();
        initImageOptionSpinner();
        initJavascriptSwitch();
        initBookmarkButtons();
        initMoreAppsButton();
        refresh();
        drawerList.setOnItemClickListener(new RightDrawerItemClickListener());
        // Only onDrawerClosed does any work; the other callbacks are empty.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(final View drawerView) {
                // The DrawerLayout also holds the left drawer, so this check makes sure only the
                // right drawer closing clears the flag.
                if (drawerView == drawerList) activity.clearDirtyFlag();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initBookmarkButtons() {
        final ImageView manageBookmarks = (ImageView) AppHelper.findById(headerView, R.id.manage_bookmarks);
        manageBookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.manageBookmarks();
                // Closes the drawer after handing off to bookmark management.
                drawerLayout.closeDrawer(drawerList);
                return;
            }
        });
        bookmarkToggle = (ImageView) AppHelper.findById(headerView, R.id.toggle_bookmark);
        bookmarkToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the manage button, this one leaves the drawer open.
                activity.toogleBookmark();
                return;
            }
        });

        final TextView backupBookmarks = (TextView) AppHelper.findById(headerView, R.id.backup_bookmarks);
        backupBookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.backupBookmarks();
            }
        });

        final TextView restoreBookmarks = (TextView) AppHelper.findById(headerView, R.id.restore_bookmarks);
        restoreBookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.restoreBookmarks();
            }
        });

    }

    private void initSettingsButtons() {
        final ImageView settingsView = (ImageView) AppHelper.findById(headerView, R.id.settings_view);
        settingsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startSettingsActivity();
                closeDrawer();
                return;
            }
        });
        final ImageView shareLink = (ImageView) AppHelper.findById(headerView, R.id.share_link);
        shareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.shareCurrentUrl(true);
                closeDrawer();
                return;
            }
        });

        final ImageView findInPage = (ImageView) AppHelper.findById(headerView, R.id.find_in_page_view);
        findInPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.askForStrToFind();
                closeDrawer();

            }
        });
    }

    private void initImageOptionSpinner() {
        final Spinner imageOptionSpinner = (Spinner) headerView.findViewById(R.id.image_option_spinner);
        final ArrayAdapter<CharSequence> spAdapter = ArrayAdapter.createFromResource(activity.getApplicationContext(), R.array.loadImage, R.layout.right_navd_spinner_item);
        spAdapter.setDropDownViewResource(R.layout.right_navd_spinner_dropdown_item);
        imageOptionSpinner.setAdapter(spAdapter);

        final LittleBrowserPreferences.ImageOption currentImageOption = preferences.imageOption();
        // Maps the stored option to a spinner row: LOAD_WITH_WIFI is 1, LOAD_IMAGE is 2, any other
        // value is 0. These indexes must match the order of R.array.loadImage and loadImageValues.
        if (currentImageOption == LittleBrowserPreferences.ImageOption.LOAD_WITH_WIFI) {
            imageOptionSpinner.setSelection(1);
        } else if (currentImageOption == LittleBrowserPreferences.ImageOption.LOAD_IMAGE) {
            imageOptionSpinner.setSelection(2);
        } else {
            imageOptionSpinner.setSelection(0);
        }

        imageOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                Log.d("demo", "\n\n position= " + position);
                // the first selection event comes from the initial setup, not from the user
                if (!imageSpinnerTouched) {
                    imageSpinnerTouched = true;
                    return;
                }
                // The row index picks the matching value string; for example, row 2 reads the
                // third entry of loadImageValues, which ImageOption.convert turns into an option.
                final String option = imageOptionValues.getString(position);
                preferences.setImageOption(LittleBrowserPreferences.ImageOption.convert(option));
                // The dirty flag is set here and is cleared by clearDirtyFlag when this drawer
                // closes.
                activity.setDirty();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }

    private void initJavascriptSwitch() {
        final SwitchCompat jsSwitch = (SwitchCompat) headerView.findViewById(R.id.js_switch);
        // Set before the listeners are attached, so this first value writes nothing to the
        // preferences.
        jsSwitch.setChecked(preferences.isJavascriptEnabled());

        jsSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                jsSwitchTouched = true;
                // Returning false does not consume the touch, so the switch still toggles as
                // usual.
                return false;
            }
        });

        jsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user's touch
                if (jsSwitchTouched) {
                    // Reset so that a later setChecked from code is ignored again.
                    jsSwitchTouched = false;
                    preferences.setJavascriptEnabled(isChecked);
                    activity.setDirty();
                }
            }
        });
    }

    private void initMoreAppsButton() {
        final View moreapps = AppHelper.findById(headerView, R.id.more_apps);
        moreapps.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                AppHelper.gotoMyApps(activity);
                // Closes the drawer once the apps page has been requested.
                drawerLayout.closeDrawer(drawerList);
                return;
            }
        });
    }

    /**
     * position is already a tab index, shifted past the header by the click listener.
     */
    private void selectTab(final int position) {
        activity.setTab(position);
        drawerList.setItemChecked(position, true);
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Shows a filled or outline icon depending on whether the current URL is bookmarked, then
     * tints it dark grey. The tint must come after setImageResource, since it applies to the
     * drawable that was just set.
     */
    private void updateBookmarkIcon() {
        boolean bookmarked = activity.isCurrentUrlBookmarked();
        bookmarkToggle.setImageResource(bookmarked ? R.drawable.ic_bookmark_black_24px : R.drawable.ic_bookmark_border_black_24px);
        DrawableCompat.setTint(bookmarkToggle.getDrawable(), ContextCompat.getColor(activity, R.color.dark_grey));
    }

    /**
     * Creates a new adapter over a new empty list on each call, then brings the bookmark icon up
     * to date.
     */
    public void refresh() {
        final ArrayList<String> tabList = new ArrayList<>();
        adapter = new RightNavDrawerAdapter(activity, tabList);
        drawerList.setAdapter(adapter);
        updateBookmarkIcon();
    }

    /**
     * Hides the keyboard, then opens or closes this drawer depending on its current state.
     */
    public void toogle() {
        activity.hideKeyboard();
        if (drawerLayout.isDrawerOpen(drawerList)) {
            drawerLayout.closeDrawer(drawerList);
        } else {
            drawerLayout.openDrawer(drawerList);
        }
    }

    /**
     * Example: tapping row position 3 selects tab 2.
     */
    private class RightDrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // the header view occupies position 0
            selectTab(position - 1);
        }
    }
}
