package com.velmetra.libs.url;

import com.arialyy.aria.core.processor.IVodTsUrlConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes each ts segment URL of an M3U8 VOD playlist absolute against the playlist URL.
 */
public class VodTsUrlConverter implements IVodTsUrlConverter {

    @Override
    public List<String> convert(String m3u8Url, List<String> tsUrls) {
        List<String> result = new ArrayList<>(tsUrls.size());
        for (String tsUrl : tsUrls) {
            result.add(UrlResolver.resolve(m3u8Url, tsUrl));
        }
        return result;
    }
}
