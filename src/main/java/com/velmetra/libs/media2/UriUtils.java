/*
 * Passes the context and Uri unchanged to the media package's FileUtils.getPathFromUri and returns
 * its result.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.net.Uri;

/**
 * Uri 转文件路径（实现见 {@link com.velmetra.libs.media.FileUtils#getPathFromUri}）。
 */
public abstract class UriUtils {

    public static String getPath(Context context, Uri uri) {
        return com.velmetra.libs.media.FileUtils.getPathFromUri(context, uri);
    }
}
