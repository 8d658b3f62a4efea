/*
 * Covers choosing the drawer image. Clicking swap_image starts PickImageActivity for request code
 * 101, and that screen opens a chooser. The chosen file loads into a crop view where it can be
 * rotated and cropped. The crop is kept on the application and returned to the browser, which
 * shows it and saves it to a file that the next browser start reads. pick() and pickWithoutGrant()
 * set the browser and pickIntent fields, which tests reuse to deliver results or to relaunch the
 * picker. Native graphics mode gives bitmaps real pixels, so sizes and colours can be asserted.
 */
package com.evtaren.app.lynx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerImageTest {
    LittleBrowserActivity browser;
    /**
     * Kept so the picker's result can be delivered back to the browser, and so a fresh picker can
     * be built after the first one finishes.
     */
    Intent pickIntent;

    LittleBrowserActivity start() {
        return Robolectric.buildActivity(LittleBrowserActivity.class).setup().get();
    }

    /**
     * Grants storage read access before picking, so the chosen image loads straight away instead
     * of first asking for permission.
     */
    PickImageActivity pick() {
        browser = start();
        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return pickWithoutGrant();
    }

    PickImageActivity pickWithoutGrant() {
        browser.findViewById(R.id.swap_image).performClick();
        IntentForResult r = shadowOf(browser).getNextStartedActivityForResult();
        // The browser must start the picker for a result with request code 101.
        assertEquals(101, r.requestCode);
        pickIntent = r.intent;
        return Robolectric.buildActivity(PickImageActivity.class, pickIntent).setup().get();
    }

    /**
     * Expects the picker to have started a chooser for CropImage's chooser request code. It then
     * replies with the given code and the file's uri as data, or with no data when f is null, and
     * idles so the load runs.
     */
    static void choose(PickImageActivity p, int code, File f) {
        IntentForResult c = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE, c.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, c.intent.getAction());
        shadowOf(p).receiveResult(c.intent, code, f == null ? null : new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    static void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap shown(ImageView v) {
        // Assumes the view shows a BitmapDrawable and returns its bitmap.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void pickedImageIsRotatedCroppedSavedAndShownInTheDrawer() throws Exception {
        PickImageActivity p = pick();
        // A 200×300 blue image with a 100×100 red square in its lower-left corner (x 0–99, y
        // 200–299).
        Bitmap png = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        png.eraseColor(Color.BLUE);
        int[] red = new int[100 * 100];
        Arrays.fill(red, Color.RED);
        png.setPixels(red, 0, 100, 0, 200, 100, 100);
        File f = new File(p.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(p, Activity.RESULT_OK, f);
        // Loaded unrotated, the image is 300 high. After one rotate its height is the old width,
        // 200.
        assertEquals(300, shown(p.cropImageView).getHeight());
        click(p, R.id.rotate_button);
        assertEquals(200, shown(p.cropImageView).getHeight());
        click(p, R.id.crop_button);
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        Bitmap saved = ((LittleBrowserApp) browser.getApplication()).bitmap;
        // The saved crop is 160×200. After rotation the red square sits at the top left, so
        // (50,50) is red and (150,150) is blue.
        assertEquals(160, saved.getWidth());
        assertEquals(200, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(50, 50));
        assertEquals(Color.BLUE, saved.getPixel(150, 150));

        shadowOf(browser).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        // The drawer shows the very bitmap instance stored on the application, not a copy.
        assertSame(saved, shown(browser.findViewById(R.id.drawer_image)));
        File img = new File(browser.getFilesDir(), LittleBrowserHelper.LEFTNAV_IMAGE);
        // The image file is written in the background, so this waits up to about 5 seconds for it
        // before starting a fresh browser.
        for (int i = 0; i < 50 && !img.exists(); i++) {
            Thread.sleep(100);
        }
        // A new browser reads the saved file at startup and shows the same 160-wide crop with red
        // at the top left.
        Bitmap loaded = shown(start().findViewById(R.id.drawer_image));
        assertEquals(160, loaded.getWidth());
        assertEquals(Color.RED, loaded.getPixel(50, 50));
    }

    @Test
    public void storageGrantAfterThePickLoadsTheImage() throws Exception {
        browser = start();
        PickImageActivity p = pickWithoutGrant();
        File f = new File(p.getCacheDir(), "g.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(p, Activity.RESULT_OK, f);
        // Without the permission, choosing a file loads nothing and the picker asks for
        // permissions using CropImage's permissions request code.
        assertNull(p.cropImageView.getDrawable());
        PermissionsRequest r = shadowOf(p).getLastRequestedPermission();
        assertEquals(CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE, r.requestCode);
        shadowOf(browser.getApplication()).grantPermissions(r.requestedPermissions);
        // Granting and then delivering the permission callback loads the pending image, which is
        // the 20×30 file, hence a height of 30.
        p.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(30, shown(p.cropImageView).getHeight());
    }

    @Test
    public void cancelledChooserFinishesAndFailedLoadOrCropKeepsTheScreenOpen() throws Exception {
        PickImageActivity p = pick();
        // Cancelling the chooser finishes the picker with RESULT_CANCELED.
        choose(p, Activity.RESULT_CANCELED, null);
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());

        // The first picker has finished, so a new one is built from the same pick intent.
        p = Robolectric.buildActivity(PickImageActivity.class, pickIntent).setup().get();
        File bad = new File(p.getCacheDir(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("no image".getBytes());
        }
        // Bytes that are not an image give an "Image load failed" toast. Cropping with nothing
        // loaded then gives "Image crop failed", and the screen stays open.
        choose(p, Activity.RESULT_OK, bad);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image load failed"));
        click(p, R.id.crop_button);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image crop failed"));
        assertFalse(p.isFinishing());
    }
}
