package com.evtaren.app.lynx;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.Contextor;

/**
 * Lets the user pick an image and crop it. The result is stored as the left navigation image
 * through the application object. The caller gets only a result code, never image data.
 */
public class PickImageActivity extends AppCompatActivity implements CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {

    public static final String OUT_BITMAP = "o_bm";
    public CropImageView cropImageView;

    /**
     * Persist URI image to crop URI if specific permissions are required
     */
    public Uri cropImageUri;

    /**
     * Finish the given activity with the given result code
     * @param activity the activity to finish
     * @param resultCode the Activity result code
     */
    public static void finishWithResult(PickImageActivity activity, int resultCode)
    {
        activity.setResultAndFinish(resultCode);
    }

    /**
     * Inflate the content of the activity with crop image view.
     * @param savedInstanceState If the activity is being re-initialized after previously being shut
     *                           down then this Bundle contains the data it most recently supplied in
     *                           {@code #onSaveInstanceState}. <b>Note: Otherwise it is null.</b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_image);

        cropImageView = (CropImageView) AppHelper.findById(this, R.id.cropImageView);

        // Setup crop-image listener
        cropImageView.setOnCropImageCompleteListener(this);
        cropImageView.setOnSetImageUriCompleteListener(this);

        // Setup cropping rect
        Rect cropRect = new Rect(0,0, 160,260);
        cropImageView.setCropRect(cropRect);

        initButtons();

        // Start image picker for selecting an image
        startImagePick();
    }

    /**
     * Handle bitmap cropped
     * @param result the cropping result
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // handleCropResult never reads its uri argument, so null is passed for it.
        handleCropResult(null, result.getBitmap(), result.getError());
    }

    /**
     * Handle cropping result.
     * @param uri the uri of the cropped image
     * @param bitmap the bitmap of cropped image
     * @param error the error if occurred
     */
    public final void handleCropResult(Uri uri, Bitmap bitmap, Exception error) {
        // On success the bitmap is saved before finishing with RESULT_OK. On error the activity
        // stays open, so the user can adjust and crop again.
        if (error == null) {

            ((LittleBrowserApp)Contextor.get()).saveLeftNavImage(bitmap);

            setResultAndFinish(RESULT_OK);

        } else {
            Log.e("AIC", "Failed to crop image", error);
            Toast.makeText(PickImageActivity.this, "Image crop failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Init handling of clicking on cancel, crop and rotate buttons.
     */
    public final void initButtons()
    {
        ((Button) AppHelper.findById(this, R.id.cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickImageActivity.finishWithResult(PickImageActivity.this, RESULT_CANCELED);
            }
        });

        ((Button) AppHelper.findById(this, R.id.crop_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cropping runs asynchronously, and its result arrives in onCropImageComplete.
                PickImageActivity.getCropImageView(PickImageActivity.this).getCroppedImageAsync();
            }
        });

        ((Button) AppHelper.findById(this, R.id.rotate_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap rotates the image a further 90 degrees.
                PickImageActivity.getCropImageView(PickImageActivity.this).rotateImage(90);
            }
        });
    }

    /**
     * Start pick image activity with chooser, requesting the camera permission first if required.
     */
    public final void startImagePick() {
        // When the camera permission must be asked for, the picker is started from
        // onRequestPermissionsResult, and only if the permission is granted.
        if (CropImage.isExplicitCameraPermissionRequired(this)) {
            // request permissions and handle the result in onRequestPermissionsResult()
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
        } else {
            CropImage.startPickImageActivity(this);
        }
    }

    /**
     * Get the crop image view of the activity
     * @param theActivity The Activity in which this operation is performed
     */
    public static CropImageView getCropImageView(PickImageActivity theActivity)
    {
        return theActivity.cropImageView;
    }


    /**
     * Finish the activity with the given code as result
     * @param theResultCode the result code to return.
     */
    public final void setResultAndFinish(int theResultCode)
    {
        // Set result
        Intent dataReturnIntent = new Intent();
        // The returned intent carries no extras, so callers read only the result code.
        setResult(theResultCode, dataReturnIntent);

        // Finish now
        finish();
    }

    /**
     * If loading the image failed, log the error and display a toast to the user.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // A load failure only logs and shows a toast; the activity is not finished.
        if (error != null) {
            Log.e("AIC", "Failed to load image by URI", error);
            Toast.makeText(this, "Image load failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code is handled here. Result codes other than OK and CANCELED
        // are ignored.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the chooser also closes this screen, because there is nothing left to
                // crop.
                setResultAndFinish(RESULT_CANCELED);
            }
            else {
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = CropImage.getPickImageResultUri(this, data);

                    // For API >= 23 we need to check specifically that we have permissions to read external storage.
                    if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                        // request permissions and handle the result in onRequestPermissionsResult()
                        cropImageUri = imageUri;
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                    } else {
                        // no permissions required or already granted, can load the image
                        cropImageView.setImageUriAsync(imageUri);
                    }
                }
            }
        }
    }


    /**
     * On request for permissions, close the activity with a toast if the permissions are not approved.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE) {
            // An empty grantResults array means the request was interrupted, and it counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(this);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
                finish();
            }
        } else if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cropImageView.setImageUriAsync(cropImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
