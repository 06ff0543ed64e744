// Stand-in for XXPermissions (not served by Maven): android.permission.READ_MEDIA_AUDIO.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.READ_MEDIA_AUDIO: asked for on Android API 33 and later. */
public class ReadMediaAudioPermission extends DangerousPermission {
    public ReadMediaAudioPermission() {
        super("android.permission.READ_MEDIA_AUDIO", 33, Integer.MAX_VALUE);
    }
}
