// Stand-in for the image cropper library's view (not served here): only what PickImageActivity calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Shows a bitmap and crops it to a rectangle in bitmap pixels (the whole bitmap when none is set). */
public class CropImageView extends ImageView {

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The library's CropResult also carries the source Uri, the saved-file Uri, the crop points
     * and the rotation; only the bitmap and the error are kept here.
     */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        public CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSetImageUriCompleteListener setUriListener;
    private OnCropImageCompleteListener cropListener;
    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // The library's view is a FrameLayout with a draggable crop overlay; this one is a plain
        // ImageView, and the crop area can be set only through setCropRect.
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    /** Crop rectangle in bitmap pixels; null means the whole bitmap. Clipped to the bitmap when cropping. */
    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
    }

    /** Holds and shows the given bitmap. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** Loads the image through the ContentResolver on the main looper, then reports to the listener. */
    public void setImageUriAsync(final Uri uri) {
        // Here the image is decoded at full size on the main thread; the library loads it in a
        // background task, with sampling and EXIF rotation.
        handler.post(() -> {
            Exception error = null;
            try (InputStream in = uri == null ? null : getContext().getContentResolver().openInputStream(uri)) {
                Bitmap bm = in == null ? null : BitmapFactory.decodeStream(in);
                if (bm == null) {
                    throw new IOException("Cannot decode image: " + uri);
                }
                setImageBitmap(bm);
            } catch (Exception e) {
                error = e;
            }
            if (setUriListener != null) {
                setUriListener.onSetImageUriComplete(this, uri, error);
            }
        });
    }

    /** Rotates the held bitmap clockwise by the given degrees. */
    public void rotateImage(int degrees) {
        if (bitmap != null && degrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    /** Crops the held bitmap on the main looper and delivers a CropResult to the listener. */
    public void getCroppedImageAsync() {
        // The library crops in a background task from the overlay's crop window; here the crop
        // runs on the main thread and uses setCropRect, or the whole bitmap when none is set.
        handler.post(() -> {
            CropResult result;
            Rect r = bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (r == null) {
                result = new CropResult(null, new IllegalStateException("No image loaded"));
            } else if (cropRect != null && !r.intersect(cropRect)) {
                result = new CropResult(null, new IllegalStateException("Crop area is outside the image"));
            } else {
                result = new CropResult(Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height()), null);
            }
            if (cropListener != null) {
                cropListener.onCropImageComplete(this, result);
            }
        });
    }
}
