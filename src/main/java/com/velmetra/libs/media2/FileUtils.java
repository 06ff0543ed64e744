/*
 * Forwards three calls under other names to com.velmetra.libs.media.FileUtils without changing
 * arguments or results, so nulls and failures behave exactly as they do there.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.net.Uri;

/**
 * 文件工具（实现见 {@link com.velmetra.libs.media.FileUtils}），部分调用方用的名字。
 */
public abstract class FileUtils {

    /** Uri 对应的文件路径，取不到时为 null。 */
    public static String getPath(Context context, Uri uri) {
        // The lookup itself happens in getPathFromUri.
        return com.velmetra.libs.media.FileUtils.getPathFromUri(context, uri);
    }

    /** 外部存储根目录。 */
    public static String getStoragePath() {
        return com.velmetra.libs.media.FileUtils.getExternalStoragePath();
    }

    /** 把文本写入文件（覆盖），必要时先建目录和文件。 */
    public static void saveToFile(String path, String text) {
        com.velmetra.libs.media.FileUtils.writeText(path, text);
    }
}
