/*
 * Receives permission and activity results; both methods default to doing nothing, so implementers
 * override only what they need.
 */
package com.velmetra.libs.host;

import android.content.Intent;

/**
 * 接收运行时权限结果与 activity 结果的回调，默认不做处理。
 */
public interface PermissionResultListener {

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
