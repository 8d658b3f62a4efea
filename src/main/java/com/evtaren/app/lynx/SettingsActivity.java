/*
 * Shows the preferences layout under a support toolbar, whose action bar gets a settings title and
 * an Up arrow. Up behaves the same as the back key.
 */
package com.evtaren.app.lynx;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evtaren.app.repeat.ThemeManager;

/**
 * Hosts the settings screen with a support toolbar.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeManager.getInstance().updateTheme(this);

        setContentView(R.layout.preferences_activity);
        LittleBrowserHelper.setSupportToolbar(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.settings));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up item (android.R.id.home) is handled here. Every other item id goes to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                // leave as back does, so the browser still gets its result
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
