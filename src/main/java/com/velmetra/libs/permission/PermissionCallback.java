package com.velmetra.libs.permission;

import java.util.List;

/**
 * The result of a PermissionManager request: the requested permissions (IPermission objects) split
 * into granted and denied. A callback overrides the step under the name it uses: onResult and
 * onPermissionsResult always run, onDenied only when some permission stays denied.
 */
public interface PermissionCallback {
    default void onResult(List<Object> granted, List<Object> denied) {
    }

    default void onPermissionsResult(List<Object> granted, List<Object> denied) {
    }

    default void onDenied(List<Object> granted, List<Object> denied) {
    }
}
