/*
 * Reads the theme name from the app's preferences, turns it into a Theme constant and sets the
 * matching style on the activity. The call has to come before the activity inflates its views, or
 * the style does not apply to them.
 */
package com.evtaren.app.repeat;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaren.app.lynx.LittleBrowserPreferences;
import com.evtaren.app.lynx.R;

/**
 * Applies the theme stored under the "theme" preference. AppCompat screens get the toolbar theme,
 * plain Activity screens a framework theme with an action bar.
 */
public class ThemeManager {

    /**
     * Each constant pairs a style for AppCompat activities with one for plain activities.
     */
    public enum Theme {
        LIGHT(R.style.AppTheme_Light, R.style.PlainTheme_Light),
        DARK(R.style.AppTheme_Dark, R.style.PlainTheme_Dark);

        public final int compatStyle;
        public final int plainStyle;

        Theme(int compatStyle, int plainStyle) {
            this.compatStyle = compatStyle;
            this.plainStyle = plainStyle;
        }
    }

    /**
     * Created eagerly and public, so the field and getInstance give the same object.
     */
    public static final ThemeManager instance = new ThemeManager();

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * Sets the stored theme on the activity and returns it. An unknown value gives LIGHT.
     */
    public Theme updateTheme(Activity activity) {
        Theme theme;
        try {
            // valueOf needs the exact constant name: a stored DARK gives DARK, while dark throws
            // IllegalArgumentException.
            theme = Theme.valueOf(LittleBrowserPreferences.get().getString(LittleBrowserPreferences.THEME_PREF_KEY, "LIGHT"));
        } catch (IllegalArgumentException | NullPointerException e) {
            theme = Theme.LIGHT;
        }
        // An AppCompatActivity throws at startup without an AppCompat theme, so the activity's
        // type chooses the style.
        activity.setTheme(activity instanceof AppCompatActivity ? theme.compatStyle : theme.plainStyle);
        return theme;
    }
}
