// Stand-in for XXPermissions (not served by Maven): a permission granted on a settings page.
package com.hjq.permissions.permission.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

/** A permission granted on a system settings page; below fromAndroidVersion it counts as granted. */
public abstract class SpecialPermission implements IPermission {
    private final String name;
    private final int fromAndroidVersion;
    private final String settingAction;
    private final boolean withPackage;

    protected SpecialPermission(String name, int fromAndroidVersion, String settingAction, boolean withPackage) {
        this.name = name;
        this.fromAndroidVersion = fromAndroidVersion;
        this.settingAction = settingAction;
        this.withPackage = withPackage;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public boolean isSpecialPermission() {
        return true;
    }

    @Override
    public boolean isGrantedPermission(Context context) {
        return Build.VERSION.SDK_INT < fromAndroidVersion || isGrantedOnDevice(context);
    }

    /** The check on a device where the permission exists. */
    protected abstract boolean isGrantedOnDevice(Context context);

    @Override
    public Intent getSettingIntent(Context context) {
        Intent intent = new Intent(settingAction);
        if (withPackage) {
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        return intent;
    }
}
