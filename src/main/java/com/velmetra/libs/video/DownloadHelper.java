/*
 * Checks the URL, builds a request for the public Downloads folder and enqueues it. The id
 * returned is the system download id, or -1 when the URL is rejected or no DownloadManager is
 * available.
 */
package com.velmetra.libs.video;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.telrelin.toolbox.R;

/**
 * Hands a file to the system DownloadManager, saved as Download/<app_name>/<fileName>, with a
 * notification that shows title and description.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static long download(Context context, String url, String fileName, String title, String description) {
        // The shared "http" prefix admits both http and https; null or other schemes such as file:
        // show a toast and return -1.
        if (url == null || !url.startsWith("http")) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        // With this setting the notification shows while the download runs and stays after it
        // completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                context.getString(R.string.app_name) + "/" + fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Returning -1 in both failure cases lets callers handle every failure the same way.
        return manager != null ? manager.enqueue(request) : -1;
    }
}
