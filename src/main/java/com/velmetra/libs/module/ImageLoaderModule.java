package com.velmetra.libs.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Hooks for configuring the image loader.
 */
public interface ImageLoaderModule {

    /**
     * Applies configuration through the given builder.
     */
    void applyOptions(Context context, GlideBuilder builder);

    /**
     * Registers components with the given registry.
     */
    void registerComponents(Context context, Glide glide, Registry registry);
}
