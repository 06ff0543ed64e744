/*
 * Abstract, serializable settings for one download: network restriction, notification icons and
 * flags, resume and cancel rules, and file name, type, size and path. It also holds request
 * headers, a size cap, a retry count, timeouts, user agent and referer. Getters expose the fields,
 * and copyTo transfers them into another instance.
 */
package com.velmetra.libs.p8796;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Object.clone alone would yield a copy sharing the same headers map, whereas copyTo gives the
 * target its own map.
 */
public abstract class DownloadConfig2 implements Serializable, Cloneable {

    public boolean wifiOnly = false;
    public boolean notifyOnComplete = true;
    public int smallIcon = 17301633;
    public int largeIcon = 17301634;
    public boolean resumable = true;
    public boolean cancelable = true;

    public String fileName;
    // mime
    public String mimeType;
    // 文件大小
    public long totalSize;
    // 文件保存路径
    public String savePath;

    // 文件描述
    public String description = "";

    /**
     * Raw HashMap. copyTo gives the target a shallow clone, so both configs share keys and values
     * but not the map itself.
     */
    public HashMap headers;
    public boolean progressVisible = false;
    public long maxSize = Long.MAX_VALUE;
    // 是否完成
    public boolean completed;
    public int maxRetries = 3;
    public long connectTimeout = 10000;
    public long readTimeout = 600000;
    public boolean keepPartial = false;
    public String userAgent = "";
    public String referer = "";


    public boolean isProgressVisible() {
        return progressVisible;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isResumable() {
        return resumable;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public boolean isKeepPartial() {
        return keepPartial;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public String getUserAgent() {
        // Null is mapped to an empty string so callers never see null here, unlike getReferer,
        // which returns the field as is.
        if (userAgent == null) {
            return "";
        }
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public boolean isNotifyOnComplete() {
        return notifyOnComplete;
    }

    public Map getHeaders() {
        return headers;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    /**
     * Copies the settings field by field into other, overwriting its values, and returns other so
     * the call can be chained or assigned.
     */
    public DownloadConfig2 copyTo(DownloadConfig2 other) {
        other.wifiOnly = wifiOnly;
        other.notifyOnComplete = notifyOnComplete;
        other.smallIcon = smallIcon;
        other.largeIcon = largeIcon;
        other.resumable = resumable;
        other.cancelable = cancelable;

        other.fileName = fileName;
        other.mimeType = mimeType;
        other.totalSize = totalSize;
        other.savePath = savePath;
        other.description = description;

        if (headers != null) {
            try {
                //noinspection unchecked
                other.headers = (HashMap) headers.clone();
            } catch (Throwable t) {
                // If the clone fails, the error is only printed and other keeps whatever headers
                // it already had.
                t.printStackTrace();
            }
        } else {
            // A null source map clears the target's map rather than leaving it unchanged.
            other.headers = null;
        }

        other.progressVisible = progressVisible;
        other.maxSize = maxSize;
        other.connectTimeout = connectTimeout;
        other.readTimeout = readTimeout;
        other.keepPartial = keepPartial;
        other.userAgent = userAgent;
        other.referer = referer;
        other.completed = completed;
        return other;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public boolean isCompleted() {
        return completed;
    }
}
