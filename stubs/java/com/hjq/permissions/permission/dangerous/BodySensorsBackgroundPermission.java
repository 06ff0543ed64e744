// Stand-in for XXPermissions (not served by Maven): android.permission.BODY_SENSORS_BACKGROUND.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.BODY_SENSORS_BACKGROUND: asked for on Android API 33 and later. */
public class BodySensorsBackgroundPermission extends DangerousPermission {
    public BodySensorsBackgroundPermission() {
        super("android.permission.BODY_SENSORS_BACKGROUND", 33, Integer.MAX_VALUE);
    }
}
