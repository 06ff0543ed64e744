/*
 * Shows decoded bitmaps in the wrapped ImageView through setImageBitmap.
 */
package com.velmetra.libs.pc368;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 一个 {@link Target}，通过 {@link ImageView#setImageBitmap(Bitmap)} 展示位图。
 */
public class ImageViewTarget extends ViewTarget {

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    public void setBitmap(Bitmap bitmap) {
        getView().setImageBitmap(bitmap);
    }

    @Override
    public void setResource(Bitmap decoded) {
        // A null bitmap fails instanceof, so setResource leaves the view as it was instead of
        // clearing it.
        if (decoded instanceof Bitmap) {
            setBitmap(decoded);
        }
    }
}
