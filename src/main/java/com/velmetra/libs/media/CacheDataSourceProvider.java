/*
 * Gives the player a DataSource.Factory; each call returns whatever VideoCacheHelper.createFactory
 * builds for the context.
 */
package com.velmetra.libs.media;

import android.content.Context;

import androidx.media3.datasource.DataSource;

import com.velmetra.libs.videocache.VideoCacheHelper;

/**
 * 播放器的数据源工厂：读写 {@link VideoCacheHelper} 的短视频缓存。
 */
public abstract class CacheDataSourceProvider {

    public static DataSource.Factory createDataSourceFactory(Context context) {
        return VideoCacheHelper.createFactory(context);
    }
}
