/*
 * Runs the browser once under Robolectric from an intent built out of the system property "url".
 * It reads the address bar and every tab from the built activity, then renders the window's decor
 * view into a bitmap and writes it as a PNG.
 */
package com.evtaren.app.lynx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the browser under Robolectric, its host here (README: mvn test -Dtest=Launcher -Durl=URL).
 * Prints what the screen shows and saves the window as target/launcher.png. Not a test: the
 * default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        String url = System.getProperty("url", "");
        // An empty property gives a MAIN intent with no data. Any other value is parsed as a Uri
        // and sent as a VIEW intent, the same way a link from another app would arrive.
        Intent intent = url.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        LittleBrowserActivity activity = Robolectric.buildActivity(LittleBrowserActivity.class, intent).setup().get();
        System.out.println("Address bar: " + activity.actionBarHelper.getCurrentUrl());
        // Tab indices start at 0 but are printed starting at 1.
        for (int i = 0; i < activity.tabManager.getChildCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + activity.tabManager.getTitleAt(i) + " " + activity.tabManager.getUrlAt(i));
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which exists only because setup() ran.
        // The NATIVE graphics mode makes draw produce real pixels. The target directory must
        // exist, or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/launcher.png");
    }
}
