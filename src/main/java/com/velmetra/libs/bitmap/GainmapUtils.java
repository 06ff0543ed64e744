/*
 * Returns the bitmap's Gainmap by delegating directly to GainmapCompat.getGainmap, adding no
 * checks.
 */
package com.velmetra.libs.bitmap;

import graphics.GainmapCompat;

import android.graphics.Bitmap;
import android.graphics.Gainmap;

public abstract class GainmapUtils {
    public static Gainmap toGainmap(Bitmap bitmap) {
        return GainmapCompat.getGainmap(bitmap);
    }
}
