// Stand-in for XXPermissions (not served by Maven): WRITE_SETTINGS (changing system settings).
package com.hjq.permissions.permission.special;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.hjq.permissions.permission.common.SpecialPermission;

/** Changing system settings, granted on the app's "modify system settings" page. */
public class WriteSettingsPermission extends SpecialPermission {
    public WriteSettingsPermission() {
        super("android.permission.WRITE_SETTINGS", Build.VERSION_CODES.M,
                Settings.ACTION_MANAGE_WRITE_SETTINGS, true);
    }

    @Override
    protected boolean isGrantedOnDevice(Context context) {
        return Settings.System.canWrite(context);
    }
}
