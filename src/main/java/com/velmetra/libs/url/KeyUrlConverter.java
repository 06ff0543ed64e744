package com.velmetra.libs.url;

import com.arialyy.aria.core.processor.IKeyUrlConverter;

/**
 * m3u8 密钥地址：按切片列表地址补全为绝对地址。
 */
public class KeyUrlConverter implements IKeyUrlConverter {

    @Override
    public String convert(String m3u8Url, String tsListUrl, String keyUrl) {
        return UrlResolver.resolve(tsListUrl == null || tsListUrl.isEmpty() ? m3u8Url : tsListUrl, keyUrl);
    }
}
