/*
 * Stand-in for the photo picker library's image loader (not served by any registry): shows an image
 * file in an ImageView, decoded down to about the size asked for.
 */
package com.lling.photopicker.utils;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageLoader {
    private static ImageLoader mInstance;

    public static synchronized ImageLoader getInstance() {
        if (mInstance == null) {
            mInstance = new ImageLoader();
        }
        return mInstance;
    }

    /** Shows the file at path in the view, sampled down so that it stays at least width x height. */
    public void display(String path, ImageView imageView, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
