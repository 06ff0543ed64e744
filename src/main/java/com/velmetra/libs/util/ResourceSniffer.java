package com.velmetra.libs.util;

import android.net.Uri;
import android.webkit.WebView;

import com.telrelin.toolbox.utils.sniff.SniffingVideo;

import java.util.Locale;
import java.util.Map;

/**
 * Looks at each sub-resource a play page requests and picks out video streams by their address:
 * an HLS playlist or a video file (mp4, flv, avi, mkv). Other requests give null.
 */
public class ResourceSniffer {
    private static final String[] FORMATS = {"m3u8", "mp4", "flv", "avi", "mkv"};

    public SniffingVideo sniff(WebView view, String url, Map<String, String> headers) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        String lower = (path == null ? url : path).toLowerCase(Locale.ROOT);
        for (String format : FORMATS) {
            if (lower.endsWith("." + format)) {
                return new SniffingVideo(url, "video/" + format, 0, format);
            }
        }
        // A playlist served under another name still names itself in the query.
        if (url.toLowerCase(Locale.ROOT).contains(".m3u8")) {
            return new SniffingVideo(url, "video/m3u8", 0, "m3u8");
        }
        return null;
    }
}
