package com.velmetra.libs.url;

import java.net.URI;

/**
 * Makes a playlist entry absolute against the URL of the playlist that lists it.
 */
final class UrlResolver {
    private UrlResolver() {
    }

    static String resolve(String playlistUrl, String entry) {
        if (entry == null || entry.startsWith("http://") || entry.startsWith("https://")) {
            return entry;
        }
        try {
            return URI.create(playlistUrl).resolve(entry.trim()).toString();
        } catch (IllegalArgumentException e) {
            return entry;
        }
    }
}
