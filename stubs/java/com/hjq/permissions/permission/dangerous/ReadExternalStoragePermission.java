// Stand-in for XXPermissions (not served by Maven): android.permission.READ_EXTERNAL_STORAGE.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.READ_EXTERNAL_STORAGE: asked for up to Android API 32; from API 33 on the media permissions take its place. */
public class ReadExternalStoragePermission extends DangerousPermission {
    public ReadExternalStoragePermission() {
        super("android.permission.READ_EXTERNAL_STORAGE", 1, 32);
    }
}
