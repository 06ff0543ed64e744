// Stand-in for XXPermissions (not served by Maven): android.permission.READ_MEDIA_VISUAL_USER_SELECTED.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.READ_MEDIA_VISUAL_USER_SELECTED: asked for on Android API 34 and later. */
public class ReadMediaVisualUserSelectedPermission extends DangerousPermission {
    public ReadMediaVisualUserSelectedPermission() {
        super("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", 34, Integer.MAX_VALUE);
    }
}
