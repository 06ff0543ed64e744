/*
 * Forwards to ShareHelper.shareImage unchanged, so null input and failures behave exactly as they
 * do there.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 分享图片（见 {@link ShareHelper#shareImage}）。
 */
public abstract class ShareUtils {

    public static void invokeShareBitmap(Context context, Bitmap bitmap, String title) {
        ShareHelper.shareImage(context, bitmap, title);
    }
}
