// Stand-in for XXPermissions (not served by Maven): SYSTEM_ALERT_WINDOW (drawing over other apps).
package com.hjq.permissions.permission.special;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.hjq.permissions.permission.common.SpecialPermission;

/** Drawing over other apps, granted on the app's overlay settings page. */
public class SystemAlertWindowPermission extends SpecialPermission {
    public SystemAlertWindowPermission() {
        super("android.permission.SYSTEM_ALERT_WINDOW", Build.VERSION_CODES.M,
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true);
    }

    @Override
    protected boolean isGrantedOnDevice(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
