// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by Maven): IPermission.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

/** One permission: its name, whether it applies and is granted, and how it is asked for. */
public interface IPermission {
    String getPermissionName();

    /** True for a permission granted on a settings page rather than by the runtime dialog. */
    boolean isSpecialPermission();

    boolean isGrantedPermission(Context context);

    /** The settings page of a special permission (null for a runtime one). */
    Intent getSettingIntent(Context context);
}
