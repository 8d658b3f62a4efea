/*
 * Rewrites preference values left by older settings into their current form; cleanup runs the
 * theme migration and then the image migration. Each step checks for the old value first, so
 * running cleanup again changes nothing.
 */
package com.evtaren.app.lynx.util;

import com.evtaren.app.lynx.LittleBrowserPreferences;

public class CleanupManager {
    public LittleBrowserPreferences preferences;

    public CleanupManager(LittleBrowserPreferences preferences) {
        this.preferences = preferences;
    }

    public final void migrateThemeSetting() {
        // Replace the retired LIGHT_DARK_BAR theme with LIGHT
        if ("LIGHT_DARK_BAR".equals(preferences.getString(LittleBrowserPreferences.THEME_PREF_KEY, "LIGHT"))) {
            preferences.writeString(LittleBrowserPreferences.THEME_PREF_KEY, "LIGHT");
        }
    }

    public final void migrateImageOption() {
        // Convert the old boolean image setting into the image option
        if (preferences.hasPreference(LittleBrowserPreferences.IMAGE_WITH_WIFI_PREF_KEY)) {
            if (preferences.getBoolean(LittleBrowserPreferences.IMAGE_WITH_WIFI_PREF_KEY, false)) {
                preferences.writeString(LittleBrowserPreferences.IMAGE_OPTION_PREF_KEY, String.valueOf(LittleBrowserPreferences.ImageOption.LOAD_WITH_WIFI));
            } else {
                preferences.writeString(LittleBrowserPreferences.IMAGE_OPTION_PREF_KEY, String.valueOf(LittleBrowserPreferences.ImageOption.NO_IMAGE));
            }
            preferences.removePreference(LittleBrowserPreferences.IMAGE_WITH_WIFI_PREF_KEY);
        }
    }

    public void cleanup() {
        migrateThemeSetting();
        migrateImageOption();
    }
}
