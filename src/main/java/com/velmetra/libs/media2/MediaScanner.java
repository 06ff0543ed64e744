/*
 * Wraps a MediaScannerConnection that starts connecting in the constructor. scanFile forwards
 * requests directly once connected; before that it holds a single request in the pending fields,
 * which onMediaScannerConnected sends and then clears.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 媒体扫描器
 * 实现MediaScannerConnectionClient接口，用于扫描媒体文件
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScannerConnection connection;

    public String pendingPath;

    public String pendingMimeType;

    public MediaScanner(Context context) {
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    /**
     * Only one request can wait. A second call before the connection completes overwrites the
     * first, which is then never scanned.
     */
    public void scanFile(String path, String mimeType) {
        if (connection.isConnected()) {
            connection.scanFile(path, mimeType);
        } else {
            // 尚未连接时暂存，连接后再扫描
            pendingPath = path;
            pendingMimeType = mimeType;
        }
    }

    @Override
    public void onMediaScannerConnected() {
        if (pendingPath != null) {
            connection.scanFile(pendingPath, pendingMimeType);
        }
        // Clearing after the flush stops a later connection callback from scanning the same file
        // again.
        pendingPath = null;
        pendingMimeType = null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // 扫描完成后无需处理
    }
}
