package com.velmetra.libs.url;

import com.arialyy.aria.core.processor.IBandWidthUrlConverter;

/**
 * Makes the variant playlist URL chosen from a master M3U8 absolute against the master's URL.
 */
public class BandwidthUrlConverter implements IBandWidthUrlConverter {

    @Override
    public String convert(String m3u8Url, String bandWidthM3u8Url) {
        return UrlResolver.resolve(m3u8Url, bandWidthM3u8Url);
    }
}
