/*
 * Wraps the app's default SharedPreferences in a process-wide singleton that LittleBrowserApp
 * creates with init; get() returns null until init has run. Typed readers supply their own
 * defaults: JavaScript, mobile sites and action bar auto-hide are on, colour inversion is off and
 * images are NO_IMAGE. getWebViewPreferences bundles the web view settings into one object, and
 * writes go through one shared editor and commit synchronously, so each write call blocks until
 * stored.
 */
package com.evtaren.app.lynx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.evtaren.app.commons.AbstractPreferences;

@SuppressWarnings("UnusedDeclaration")
public class LittleBrowserPreferences extends AbstractPreferences {
    public static LittleBrowserPreferences instance;
    public static final String IMAGE_WITH_WIFI_PREF_KEY = "image_with_wifi";
    public static final String ENABLE_JAVASCRIPT_PREF_KEY = "enable_javascript";
    public static final String THEME_PREF_KEY = "theme";
    public static final String INVERT_COLORS_PREF_KEY = "invert_colors";
    public static final String IMAGE_OPTION_PREF_KEY = "image_option";
    public static final String CUSTOM_HOME_PAGE_PREF_KEY = "custom_homepage";
    public static final String AUTO_HIDE_ACTIONBAR_PREF_KEY = "auto_hide_action_bar";
    public static final String PREFER_MOBILE_SITE_PREF_KEY = "prefer_mobile_site";

    public SharedPreferences preferences;
    /**
     * One editor is reused for every write, and each put is followed by a commit, so no change
     * stays pending between calls.
     */
    public SharedPreferences.Editor editor;

    public enum ImageOption{
        NO_IMAGE,
        LOAD_WITH_WIFI,
        LOAD_IMAGE;
        public static ImageOption[] allOptions(){
            return new ImageOption[]{
                    NO_IMAGE,
                    LOAD_WITH_WIFI,
                    LOAD_IMAGE
            };
        }
        /**
         * Parses a stored enum name; an unknown or null string makes valueOf throw, which is
         * logged and gives NO_IMAGE. For example, "LOAD_IMAGE" gives LOAD_IMAGE and "foo" gives
         * NO_IMAGE.
         */
        public static ImageOption convert(String imageOption){
            ImageOption option = NO_IMAGE;
            try {
                option = ImageOption.valueOf(imageOption);
            }catch(Exception ex){
                Log.e("LittleBrowserPref", "Unable to convert string to ImageOption.", ex);
            }
            return option;
        }
    }

    public LittleBrowserPreferences(Context context) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public static void init(Context context){
        instance = new LittleBrowserPreferences(context);
    }

    public static LittleBrowserPreferences get(){
        return instance;
    }

    public final boolean invertColors(){
        return preferences.getBoolean(INVERT_COLORS_PREF_KEY, false);
    }

    public boolean autoHideActionBar() {
        return preferences.getBoolean(AUTO_HIDE_ACTIONBAR_PREF_KEY, true);
    }

    public final boolean preferMobileSite() {
        return preferences.getBoolean(PREFER_MOBILE_SITE_PREF_KEY, true);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Flag stored under the key "mOrmL" and written by setMigratedToOrmLite; when the key is
     * absent it reads as false.
     */
    public boolean getMigratedToOrmLite() {
        return preferences.getBoolean("mOrmL", false);
    }


    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Snapshot of the current values, so later preference changes do not update the returned
     * object.
     */
    public WebViewPreferences getWebViewPreferences(){
        WebViewPreferences webViewPref = new WebViewPreferences();
        webViewPref.enableJavascript = isJavascriptEnabled();
        webViewPref.preferMobileSites = preferMobileSite();
        webViewPref.imageOption = imageOption();
        webViewPref.invertColours = invertColors();
        return webViewPref;
    }

    public boolean hasPreference(String key) {
        return preferences.contains(key);
    }

    /**
     * Null when no custom home page has been saved.
     */
    public String customHomePage() {
        return preferences.getString(CUSTOM_HOME_PAGE_PREF_KEY,null);
    }

    public ImageOption imageOption(){
        // Stored as the enum name that setImageOption writes with String.valueOf, so the stored
        // text must match the enum constants.
        String option = preferences.getString(IMAGE_OPTION_PREF_KEY, "NO_IMAGE");
        return ImageOption.convert(option);
    }

    public boolean isJavascriptEnabled() {
        return preferences.getBoolean(ENABLE_JAVASCRIPT_PREF_KEY, true);
    }

    public boolean removePreference(String key) {
        editor.remove(key);
        // Returns whether commit succeeded in writing to storage.
        return editor.commit();
    }

    public void setImageOption(LittleBrowserPreferences.ImageOption imageOption) {
        // A null option is stored as the text "null", which convert later maps to NO_IMAGE.
        writeString(IMAGE_OPTION_PREF_KEY, String.valueOf(imageOption));
    }

    public void setJavascriptEnabled(boolean isJavascriptEnabled) {
        writeBoolean(ENABLE_JAVASCRIPT_PREF_KEY, isJavascriptEnabled);
    }

    public void setMigratedToOrmLite(boolean value) {
        writeBoolean("mOrmL", value);
    }

    /**
     * Shares the key "customLDimage" with usingCustomLeftNavImage, which reads it with a default
     * of false.
     */
    public void setUsingCustomLeftNavImage(boolean customImage) {
        writeBoolean("customLDimage", customImage);
    }

    public boolean usingCustomLeftNavImage(){
        return preferences.getBoolean("customLDimage", false);
    }

    public void writeBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void writeString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
