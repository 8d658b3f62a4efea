/*
 * Reads and writes app settings in the default SharedPreferences under fixed keys, using commit
 * for writes. The typed accessors supply their own defaults when a key is unset, and turn the
 * stored image option string into the ImageOption enum. Every member is static except the INSTANCE
 * singleton's own identity.
 */
package com.evtaren.app.lynx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

public class SharedPreferencesHelper  {
    /**
     * A single shared instance, returned by getInstance. The helper methods themselves are static
     * and never use it.
     */
    public static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    public static final String SHOW_ADDRESS_BAR_PREF_KEY = "show_address_bar";

    public static final String ENABLE_JAVASCRIPT_PREF_KEY = "enable_javascript";

    public static final String PREFER_MOBILE_SITE_PREF_KEY = "prefer_mobile_site";

    public static final String CUSTOM_HOME_PAGE_PREF_KEY = "custom_homepage";

    public static final String THEME_PREF_KEY = "theme";

    public static final String IMAGE_OPTION_PREF_KEY = "image_option";

    public static final String IMAGE_WITH_WIFI_PREF_KEY = "image_with_wifi";

    //================================ Helper Methods ================================

    public static SharedPreferences getDefaultPreferences(Context theContext) {
        return PreferenceManager.getDefaultSharedPreferences(theContext);
    }

    /**
     * commit writes synchronously. Its boolean success result is ignored here, and also in
     * writeString.
     */
    public static void writeBoolean(Context theContext, String theKey, boolean theValue) {
        SharedPreferences.Editor editor = getDefaultPreferences(theContext).edit();
        editor.putBoolean(theKey, theValue);
        editor.commit();
    }

    public static void writeString(Context theContext, String theKey, String theValue) {
        SharedPreferences.Editor editor = getDefaultPreferences(theContext).edit();
        editor.putString(theKey, theValue);
        editor.commit();
    }

    public static String getString(Context theContext, String theKey, String theDefaultVal) {
        return getDefaultPreferences(theContext).getString(theKey, theDefaultVal);
    }

    public static boolean getBoolean(Context theContext, String theKey, boolean theDefaultVal) {
        return getDefaultPreferences(theContext).getBoolean(theKey, theDefaultVal);
    }

    //================================ Accessor Methods ================================

    public static boolean isJavascriptEnabled(LittleBrowserActivity theActivity) {
        // With no stored value, JavaScript counts as enabled.
        return SharedPreferencesHelper.getBoolean(theActivity, ENABLE_JAVASCRIPT_PREF_KEY, true);
    }

    public static String customHomePage(LittleBrowserActivity theActivity) {
        // A null default means callers get null when no custom home page has been saved.
        return SharedPreferencesHelper.getString(theActivity, CUSTOM_HOME_PAGE_PREF_KEY, null);
    }

    public static boolean preferMobileSites(LittleBrowserActivity theActivity) {
        return SharedPreferencesHelper.getBoolean(theActivity, PREFER_MOBILE_SITE_PREF_KEY, true);
    }

    public static void toggleAddressBar(LittleBrowserActivity theActivity) {
        // Reads the current value, which defaults to true, and stores its opposite. The first call
        // on a fresh install therefore writes false.
        SharedPreferencesHelper.writeBoolean(theActivity, SHOW_ADDRESS_BAR_PREF_KEY, !showAddressBar(theActivity));
    }

    public static boolean showAddressBar(LittleBrowserActivity theActivity) {
        return SharedPreferencesHelper.getBoolean(theActivity, SHOW_ADDRESS_BAR_PREF_KEY, true);
    }

    public static ImageOption imageOption(LittleBrowserActivity theActivity) {

        // The default is the NO_IMAGE name, so an unset key converts to NO_IMAGE.
        return ImageOption.convert(SharedPreferencesHelper.getString(theActivity, IMAGE_OPTION_PREF_KEY, ImageOption.NO_IMAGE.name()));
    }

    public static final SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    //================================ Accessor Classes ================================

    /**
     * Available options for image loading
     */
    public enum ImageOption {
        NO_IMAGE,
        LOAD_WITH_WIFI,
        LOAD_IMAGE;

        /**
         * Builds a new array on every call in declaration order, so a caller can change the copy
         * it gets without affecting later calls.
         */
        static public ImageOption[] allOptions()
        {
            return new ImageOption[] { NO_IMAGE, LOAD_WITH_WIFI, LOAD_IMAGE};
        }

        /**
         * valueOf needs the exact, case-sensitive constant name. For example, "LOAD_IMAGE" gives
         * LOAD_IMAGE, while "load_image" or null throws. That exception is logged and NO_IMAGE is
         * returned instead.
         */
        static public ImageOption convert(String theInput)
        {
            ImageOption theResult = NO_IMAGE;
            try {
                theResult = ImageOption.valueOf(theInput);
            }
            catch (Exception ex)
            {
                Log.e("SharedPreferencesHelper", "Unable to convert string to ImageOption.", ex );
            }
            return theResult;
        }
    }


}
