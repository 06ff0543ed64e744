/*
 * Notified with the affected download config and its new int status.
 */
package com.velmetra.libs.p8796;

public interface DownloadStatusListener {

    void onDownloadStatusChanged(DownloadConfig2 config, int status);
}
