/*
 * Static helpers the image compressor uses to turn a Uri into a file path, a display name and an
 * array form; as written, each one returns null.
 */
package com.velmetra.libs.image;

import android.content.Context;
import android.net.Uri;

/**
 * URI 文件辅助工具
 */
public class UriHelper {

    public static Object toObjectArray(Object source) {
        return null;
    }

    public static String getDisplayName(Context context, Uri uri) {
        return null;
    }

    public static String getFilePath(Context context, Uri uri) {
        return null;
    }
}
