package com.velmetra.libs.url;

import com.arialyy.aria.core.processor.IVodTsUrlConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播 m3u8：把切片地址按 m3u8 地址补全为绝对地址。
 */
public class VodTsUrlConverter implements IVodTsUrlConverter {

    @Override
    public List<String> convert(String m3u8Url, List<String> tsUrls) {
        List<String> urls = new ArrayList<>();
        for (String tsUrl : tsUrls) {
            urls.add(UrlResolver.resolve(m3u8Url, tsUrl));
        }
        return urls;
    }
}
