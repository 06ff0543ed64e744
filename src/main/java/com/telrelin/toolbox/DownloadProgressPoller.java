/*
 * Polls DownloadManager every 500 ms for the download whose id is MainActivity.lastTimestamp and
 * publishes percent progress to the activity's progress state. On success it hides the progress
 * dialog and opens the file with an APK install intent. On failure it hides the dialog and shows a
 * toast. Every other run posts itself again on the handler, so polling ends only on those two
 * outcomes.
 */
package com.telrelin.toolbox;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

public final class DownloadProgressPoller implements Runnable {
    public final MainActivity activity;
    public final DownloadManager downloadManager;
    public final Handler handler;

    public DownloadProgressPoller(MainActivity mainActivity, DownloadManager downloadManager, Handler handler) {
        this.activity = mainActivity;
        this.downloadManager = downloadManager;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DownloadManager.Query query = new DownloadManager.Query();
        MainActivity mainActivity = this.activity;
        // The id is reread on each run, so the poll follows whatever lastTimestamp holds at that
        // moment.
        query.setFilterById(mainActivity.lastTimestamp);
        DownloadManager downloadManager = this.downloadManager;
        Cursor cursor = downloadManager.query(query);
        // A missing cursor or an empty result is treated as not ready yet, so the poll repeats
        // instead of stopping.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            this.handler.postDelayed(this, 500L);
            return;
        }
        int status = cursor.getInt(cursor.getColumnIndex("status"));
        long bytesSoFar = cursor.getLong(cursor.getColumnIndex("bytes_so_far"));
        long totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
        cursor.close();
        if (totalSize > 0) {
            // Example: 2,500,000 of 10,000,000 bytes gives 25.0. The totalSize check also prevents
            // a divide by zero.
            mainActivity.progress.setValue(Float.valueOf((bytesSoFar * 100.0f) / totalSize));
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            mainActivity.showProgressDialog.setValue(false);
            Uri uriForDownloadedFile = downloadManager.getUriForDownloadedFile(mainActivity.lastTimestamp);
            if (uriForDownloadedFile != null) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uriForDownloadedFile, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Read permission lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mainActivity.startActivity(intent);
                return;
            }
            // With no URI, polling stops without opening anything.
            return;
        }
        if (status == DownloadManager.STATUS_FAILED) {
            mainActivity.showProgressDialog.setValue(false);
            Toast.makeText(mainActivity.getContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        this.handler.postDelayed(this, 500L);
    }
}
