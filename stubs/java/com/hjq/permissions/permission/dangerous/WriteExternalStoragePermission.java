// Stand-in for XXPermissions (not served by Maven): android.permission.WRITE_EXTERNAL_STORAGE.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.WRITE_EXTERNAL_STORAGE: asked for up to Android API 29; from API 30 on (scoped storage) it has no effect. */
public class WriteExternalStoragePermission extends DangerousPermission {
    public WriteExternalStoragePermission() {
        super("android.permission.WRITE_EXTERNAL_STORAGE", 1, 29);
    }
}
