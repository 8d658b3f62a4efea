package com.evtaren.app.lynx.util;

import com.evtaren.app.lynx.LittleBrowserPreferences;

/**
 * Rewrites obsolete preference values. Each step does nothing once applied, so cleanup can run
 * repeatedly.
 */
public class CleanupManager {
    public LittleBrowserPreferences preferences;

    public CleanupManager(LittleBrowserPreferences preferences) {
        this.preferences = preferences;
    }

    public final void migrateThemeSetting() {
        // Replace the retired LIGHT_DARK_BAR theme with LIGHT
        if ("LIGHT_DARK_BAR".equals(preferences.getString("theme", "LIGHT"))) {
            preferences.writeString("theme", "LIGHT");
        }
    }

    public final void migrateImageOption() {
        // Convert the old boolean image setting into the image option
        if (preferences.hasPreference("image_with_wifi")) {
            if (preferences.getBoolean("image_with_wifi", false)) {
                preferences.writeString("image_option", String.valueOf(LittleBrowserPreferences.ImageOption.LOAD_WITH_WIFI));
            } else {
                preferences.writeString("image_option", String.valueOf(LittleBrowserPreferences.ImageOption.NO_IMAGE));
            }
            preferences.removePreference("image_with_wifi");
        }
    }

    public void cleanup() {
        migrateThemeSetting();
        migrateImageOption();
    }
}
