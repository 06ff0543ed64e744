// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by Maven): the result callback.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    /** The requested permissions split into those now granted and those still denied. */
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
