package com.telrelin.toolbox.utils.sniff;

/**
 * A video address found while sniffing a play page: the address, its MIME type, its size when
 * known (0 otherwise) and a title, which holds the format ("m3u8", ...) or "filtered" for an
 * address the sniffer rejected.
 */
public class SniffingVideo {
    private final String url;
    private final String mimeType;
    private final long size;
    private final String title;

    public SniffingVideo(String url, String mimeType, long size, String title) {
        this.url = url;
        this.mimeType = mimeType;
        this.size = size;
        this.title = title;
    }

    public SniffingVideo(long size, String url, String mimeType, String title) {
        this(url, mimeType, size, title);
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    /** A found address the sniffer did not reject (SniffTool's check; VideoSniffer checks the same). */
    public boolean isValid() {
        return title != null && !"filtered".equals(title);
    }
}
