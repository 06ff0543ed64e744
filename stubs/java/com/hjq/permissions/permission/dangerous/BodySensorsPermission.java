// Stand-in for XXPermissions (not served by Maven): android.permission.BODY_SENSORS.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** android.permission.BODY_SENSORS: asked for on Android API 20 and later. */
public class BodySensorsPermission extends DangerousPermission {
    public BodySensorsPermission() {
        super("android.permission.BODY_SENSORS", 20, Integer.MAX_VALUE);
    }
}
