/*
 * Static helpers shared by the browser screens: saving and reloading the drawer header bitmap in
 * app-private storage, styling a default button, installing the activity toolbar and blanking a
 * web view. The header image is written by saveLeftNavImage, which LittleBrowserApp calls on its
 * background executor, and reloadLeftNavImage reads it back from the same file name.
 */
package com.evtaren.app.lynx;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.commons.view.ViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LittleBrowserHelper {
    public static final String LEFTNAV_IMAGE = "leftnav_img.bmp";
    public static final String LEFTNAV_IMAGE_TEMP = LEFTNAV_IMAGE + ".tmp";

    @SuppressWarnings("unused")
    public static void reloadLeftNavImage(Context context, ImageView header, boolean reload){
        if (reload){
            // Clearing the URI first makes the ImageView drop its drawable, because setting an
            // equal URI again would not reload the changed file.
            header.setImageURI(null);
            header.setImageURI(Uri.fromFile(new File(context.getFilesDir(), LEFTNAV_IMAGE)));
        }else{
            header.setImageResource(R.drawable.drawer_header_bg);
        }
    }

    public static void saveLeftNavImage(Context context, Bitmap image){
        FileOutputStream out = null;
        try {
            //Write to a temp file first, then rename it over the real one.
            File tempFile = new File(context.getFilesDir(), LEFTNAV_IMAGE_TEMP);
            out = new FileOutputStream(tempFile);
            // PNG is a lossless format, the compression factor (100) is ignored
            if (!image.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Unable to write " + tempFile);
            }
            out.flush();
            // Reached only when the image was written; the old file is removed so the temp file
            // can take its name.
            new File(context.getFilesDir(), LEFTNAV_IMAGE).delete();
            new File(context.getFilesDir(), LEFTNAV_IMAGE_TEMP).renameTo(new File(context.getFilesDir(), LEFTNAV_IMAGE));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setDefaultButtonBackground(Context context, Button button){
        ViewHelper.setRoundedDrawable(context, button, CompatHelper.getColor(context, R.color.accent), CompatHelper.getColor(context,android.R.color.transparent));
    }

    /**
     * Returns the toolbar it installed as the action bar, or null when the layout has no
     * R.id.toolbar view.
     */
    public static Toolbar setSupportToolbar(AppCompatActivity activity){
        Toolbar toolbarReturn;
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            toolbarReturn = toolbar;
        }else{
            toolbarReturn = null;
        }
        return toolbarReturn;
    }

    public static int getContentViewCompat() {
        return android.R.id.content;
    }

    @SuppressWarnings("deprecation")
    public static void stopWebViewContent(WebViewSupport webview){
        webview.stopLoading();
        // Loading empty HTML after stopLoading replaces the displayed page with a blank one.
        webview.loadData("", "text/html", "utf-8");
    }
}
