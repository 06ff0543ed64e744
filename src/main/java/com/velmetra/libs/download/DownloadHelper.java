/*
 * Static entry points for starting a download. Every five-argument form passes its arguments
 * unchanged to DownloadUtils.startM3u8Download and returns that id, so any of them can replace
 * another. Only the six-argument enqueueDownload takes another route.
 */
package com.velmetra.libs.download;

import android.content.Context;

import com.velmetra.libs.media2.DownloadUtils;

/**
 * 播放页的下载入口：交给 {@link DownloadUtils#startM3u8Download}（Aria），返回任务 id。
 * 各播放页用的方法名不同，行为相同。
 */
public abstract class DownloadHelper {

    /**
     * There are no checks here, so nulls reach DownloadUtils unchanged.
     */
    public static long enqueue(Context context, String url, String fileName, String subDir, String extendField) {
        return DownloadUtils.startM3u8Download(context, url, fileName, subDir, extendField);
    }

    public static long enqueueDownload(Context context, String url, String fileName, String subDir, String extendField) {
        return DownloadUtils.startM3u8Download(context, url, fileName, subDir, extendField);
    }

    /** The form that names the file's extension as well. */
    public static long enqueueDownload(Context context, String url, String fileName, String subDir, String extendField, String extension) {
        // Goes to startDownload rather than startM3u8Download, and passes extension through as
        // given.
        return DownloadUtils.startDownload(context, url, fileName, subDir, extendField, extension);
    }

    public static long addDownload(Context context, String url, String fileName, String subDir, String extendField) {
        return DownloadUtils.startM3u8Download(context, url, fileName, subDir, extendField);
    }
}
