// Stand-in for XXPermissions (not served by Maven): android.permission.READ_MEDIA_IMAGES.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.READ_MEDIA_IMAGES: asked for on Android API 33 and later. */
public class ReadMediaImagesPermission extends DangerousPermission {
    public ReadMediaImagesPermission() {
        super("android.permission.READ_MEDIA_IMAGES", 33, Integer.MAX_VALUE);
    }
}
