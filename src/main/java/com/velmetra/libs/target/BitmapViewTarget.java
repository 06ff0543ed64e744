package com.velmetra.libs.target;

/**
 * Same as {@link com.velmetra.libs.target.BitmapImageTarget}; some callers use it under this name.
 */
public class BitmapViewTarget extends com.velmetra.libs.target.BitmapImageTarget {
    public BitmapViewTarget(android.widget.ImageView view) {
        super(view);
    }
}
