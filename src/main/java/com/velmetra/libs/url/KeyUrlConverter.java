package com.velmetra.libs.url;

import com.arialyy.aria.core.processor.IKeyUrlConverter;

/**
 * Makes the AES key URL of an M3U8 playlist absolute against the playlist that names it.
 */
public class KeyUrlConverter implements IKeyUrlConverter {

    @Override
    public String convert(String m3u8Url, String tsListUrl, String keyUrl) {
        return UrlResolver.resolve(tsListUrl != null ? tsListUrl : m3u8Url, keyUrl);
    }
}
