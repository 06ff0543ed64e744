/*
 * Accumulates distinct permission names from lists of IPermission into one static list, in
 * first-seen order across calls.
 */
package com.velmetra.libs.system;

import com.hjq.permissions.permission.base.IPermission;
import com.velmetra.libs.util.IntentResolver;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionCollector {

    public static final List permissions = new ArrayList();

    public static void collect(List result) {
        // Null or empty input adds nothing; names IntentResolver.contains finds already listed are
        // skipped.
        if (result == null || result.isEmpty()) return;
        for (IPermission permission : (List<IPermission>) result) {
            String perm = permission.getPermissionName();
            if (IntentResolver.contains(permissions, perm)) continue;
            permissions.add(perm);
        }
    }
}
