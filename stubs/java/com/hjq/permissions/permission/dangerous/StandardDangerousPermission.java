// Stand-in for XXPermissions (not served by Maven): a runtime permission by name.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.common.DangerousPermission;

/** A runtime permission that exists from fromAndroidVersion on; the group only names it. */
public class StandardDangerousPermission extends DangerousPermission {
    private final String permissionGroup;

    public StandardDangerousPermission(String name, int fromAndroidVersion) {
        this(name, "", fromAndroidVersion);
    }

    public StandardDangerousPermission(String name, String permissionGroup, int fromAndroidVersion) {
        super(name, fromAndroidVersion, Integer.MAX_VALUE);
        this.permissionGroup = permissionGroup;
    }

    public String getPermissionGroup() {
        return permissionGroup;
    }
}
