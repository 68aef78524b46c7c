/*
 * Image-loading listener that fades a bitmap in over 500 ms the first time its URI finishes
 * loading, and shows later loads of the same URI without animation.
 */
package com.mirilin.chu.common.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载监听器
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    /**
     * Shared by every instance and wrapped for synchronized access. Entries are never removed, so
     * each URI animates once for as long as this class stays loaded.
     */
    final static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
        if (loadedBitmap != null) {
            // The view must be an ImageView, or this cast throws.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
