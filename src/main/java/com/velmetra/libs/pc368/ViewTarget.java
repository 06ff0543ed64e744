package com.velmetra.libs.pc368;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Glide ImageView target for Bitmap loads; subclasses show the decoded bitmap in setResource.
 */
public abstract class ViewTarget extends com.bumptech.glide.request.target.ImageViewTarget<Bitmap> {

    public ViewTarget(ImageView view) {
        super(view);
    }
}
