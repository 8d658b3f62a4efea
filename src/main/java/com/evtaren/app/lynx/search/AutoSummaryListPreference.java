/*
 * Keeps a list preference's summary showing the label of the chosen entry, refreshing it each time
 * a value is stored.
 */
package com.evtaren.app.lynx.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public class AutoSummaryListPreference extends ListPreference {

    public AutoSummaryListPreference(Context context) {
        this(context, null);
    }

    public AutoSummaryListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks entryValues alongside entries and sets the summary from the first equal value; an
     * unknown value leaves the summary unchanged, and the result is always true.
     */
    public final boolean updateSummary(final Preference preference, final Object newValue) {
        CharSequence[] entries = getEntries();
        CharSequence[] entryValues = getEntryValues();
        for (int i = 0; i < entries.length; i++) {
            CharSequence entry = entries[i];
            if (entryValues[i].equals(newValue)) {
                preference.setSummary(entry.toString());
                break;
            }
        }
        return true;
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        updateSummary(this, value);
    }

}
