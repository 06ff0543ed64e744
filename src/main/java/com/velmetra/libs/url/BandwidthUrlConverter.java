package com.velmetra.libs.url;

import com.arialyy.aria.core.processor.IBandWidthUrlConverter;

/**
 * 多码率 m3u8：子列表地址按主列表地址补全为绝对地址。
 */
public class BandwidthUrlConverter implements IBandWidthUrlConverter {

    @Override
    public String convert(String m3u8Url, String bandWidthUrl) {
        return UrlResolver.resolve(m3u8Url, bandWidthUrl);
    }
}
