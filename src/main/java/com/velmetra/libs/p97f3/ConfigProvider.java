/*
 * Supplies no camera configuration: getConfig ignores both arguments and always returns null, so
 * callers must handle null.
 */
package com.velmetra.libs.p97f3;

import android.content.Context;

import androidx.camera.core.impl.t_2;

import y.o_2;

/**
 * 摄像头配置提供器
 */
public final class ConfigProvider {
    
    /**
     * 不提供摄像头配置, 始终返回 null
     */
    public final t_2 getConfig(o_2 source, Context context) {
        return null;
    }
}
