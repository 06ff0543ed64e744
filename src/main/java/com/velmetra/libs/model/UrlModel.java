package com.velmetra.libs.model;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 图片地址模型：Glide 按 {@link GlideUrl} 加载。
 */
public class UrlModel extends GlideUrl {

    public UrlModel(String url) {
        super(url);
    }
}
