/*
 * Two static forwarders that keep no state of their own; they differ only in which DownloadUtils
 * start method receives the arguments.
 */
package com.velmetra.libs.util;

import android.content.Context;

import com.velmetra.libs.media2.DownloadUtils;

/**
 * 影视播放页的下载入口：交给 {@link DownloadUtils}（Aria），返回任务 id。
 */
public abstract class DownloadHelper {

    public static long enqueue(Context context, String url, String fileName, String subDir, String extendField, String extension) {
        return DownloadUtils.startDownload(context, url, fileName, subDir, extendField, extension);
    }

    /**
     * Used for M3U8 streams, whose start method takes no extension argument.
     */
    public static long enqueueDownload(Context context, String url, String fileName, String subDir, String extendField) {
        return DownloadUtils.startM3u8Download(context, url, fileName, subDir, extendField);
    }
}
