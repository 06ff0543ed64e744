package com.velmetra.libs.url;

import java.net.URI;

/**
 * 相对地址按基准地址补全；已是 http(s) 地址或无法解析时原样返回。
 */
public final class UrlResolver {

    private UrlResolver() {
    }

    public static String resolve(String base, String url) {
        if (url == null || base == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        try {
            return URI.create(base.trim()).resolve(url.trim()).toString();
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
