/*
 * Builds the settings screen from the preferences XML, points the privacy-statement and more-apps
 * entries at external view intents, and keeps the theme list's summary showing the chosen entry's
 * label. The summary is set once from the current entry, and after that the change listener
 * updates it.
 */
package com.evtaren.app.lynx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;

public class MyPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);

        Preference privacyStatement = findPreference("privacy_statement");
        privacyStatement.setIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app-publisher.example/post/182493893007/privacy-policy-for-the-android-app")));
        Preference moreApps = findPreference("more_apps");
        moreApps.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));


        final ListPreference listPreference = (ListPreference) findPreference(LittleBrowserPreferences.THEME_PREF_KEY);
        CharSequence currentTitle = listPreference.getEntry();
        // getEntry is null when the stored value matches no entry, such as before any theme is
        // saved, so an empty summary is shown.
        listPreference.setSummary(currentTitle == null ? "" : String.valueOf(currentTitle));
        listPreference.setOnPreferenceChangeListener((preference, newValue ) ->
                updateSummary(listPreference, preference, newValue));

    }

    // Shows the entry matching the newly selected value as the summary.
    private static boolean updateSummary(ListPreference listPreference, Preference preference, Object newValue) {
            CharSequence[] entries = listPreference.getEntries();
            CharSequence[] entryValues = listPreference.getEntryValues();

            for (int i = 0; i < entries.length; i++) {
                // Matches by value and shows the label at the same index; for example, a new value
                // equal to entryValues[1] shows entries[1]. Returning true lets the change be
                // saved.
                if (entryValues[i].equals(newValue)) {
                    preference.setSummary(entries[i].toString());
                    break;
                }
            }
            return true;
    }
}
