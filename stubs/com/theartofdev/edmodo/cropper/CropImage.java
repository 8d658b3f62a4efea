// Stand-in for the image cropper library (not served here): only what PickImageActivity calls.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import java.io.InputStream;

public final class CropImage {

    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int PICK_IMAGE_PERMISSIONS_REQUEST_CODE = 201;
    public static final int CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE = 2011;

    private CropImage() {
    }

    /** Starts a chooser over apps that can pick an image (GET_CONTENT, image/*). */
    public static void startPickImageActivity(Activity activity) {
        // Only a gallery chooser is started here, so camera apps are never offered; the library's
        // chooser also lists camera capture apps alongside the pickers.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, "Select image"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** The picked image's Uri, or null when the result carries none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // A null result gives null here, whereas the library falls back to the Uri of its camera
        // capture output.
        return data == null ? null : data.getData();
    }

    /** Always false: the picker here never launches the camera, so no camera permission is needed. */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        // The library instead reports true when the app declares the CAMERA permission and it has
        // not yet been granted.
        return false;
    }

    /** True when READ_EXTERNAL_STORAGE is not granted and the file/content Uri cannot be read without it. */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (uri == null || context.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if ("file".equals(uri.getScheme())) {
            return true;
        }
        if (!"content".equals(uri.getScheme())) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Here any file Uri, or a null stream, counts as needing the permission; the library
            // treats a Uri as needing it only when opening it throws.
            return in == null;
        } catch (Exception e) {
            return true;
        }
    }
}
