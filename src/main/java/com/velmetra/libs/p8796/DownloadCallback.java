/*
 * The start hook gets the download's URL, agent, disposition, type, length and config. The result
 * hook gets any throwable, URI and save path, and returns a boolean.
 */
package com.velmetra.libs.p8796;

import android.net.Uri;

public interface DownloadCallback {

    void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                 long contentLength, DownloadConfig2 config);

    boolean onResult(Throwable throwable, Uri data, String savePath, DownloadConfig2 config);
}
