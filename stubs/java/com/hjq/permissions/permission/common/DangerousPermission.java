// Stand-in for XXPermissions (not served by Maven): a runtime ("dangerous") permission.
package com.hjq.permissions.permission.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

/**
 * A permission asked for with the runtime dialog. On an Android version where it does not exist
 * (below fromAndroidVersion) or no longer has an effect (above maxAndroidVersion) it counts as
 * granted.
 */
public abstract class DangerousPermission implements IPermission {
    private final String name;
    private final int fromAndroidVersion;
    private final int maxAndroidVersion;

    protected DangerousPermission(String name, int fromAndroidVersion, int maxAndroidVersion) {
        this.name = name;
        this.fromAndroidVersion = fromAndroidVersion;
        this.maxAndroidVersion = maxAndroidVersion;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public boolean isSpecialPermission() {
        return false;
    }

    /** Whether the permission exists and matters on this device. */
    public boolean isApplicable() {
        return Build.VERSION.SDK_INT >= fromAndroidVersion && Build.VERSION.SDK_INT <= maxAndroidVersion;
    }

    @Override
    public boolean isGrantedPermission(Context context) {
        return !isApplicable()
                || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Intent getSettingIntent(Context context) {
        return null;
    }
}
