// Stand-in for XXPermissions (not served by Maven): android.permission.READ_MEDIA_VIDEO.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.READ_MEDIA_VIDEO: asked for on Android API 33 and later. */
public class ReadMediaVideoPermission extends DangerousPermission {
    public ReadMediaVideoPermission() {
        super("android.permission.READ_MEDIA_VIDEO", 33, Integer.MAX_VALUE);
    }
}
