/*
 * An empty platform Activity subclass that adds no members.
 */
package com.evtaren.app.lynx;

import android.app.Activity;

public class ImportSystemBookmarksActivity extends Activity {
}
