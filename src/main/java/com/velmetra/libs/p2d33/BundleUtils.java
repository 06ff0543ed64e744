/*
 * Wraps Bundle's class-checked getParcelableArrayList, which needs Android 13 (API 33) or newer.
 */
package com.velmetra.libs.p2d33;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * 按类型从 Bundle 中获取 Parcelable 列表
 */
public abstract class BundleUtils {

    public static ArrayList getParcelableList(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }
}
