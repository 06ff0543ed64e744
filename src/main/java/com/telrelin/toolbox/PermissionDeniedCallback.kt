/*
 * Shows a short failure toast through MainActivity's context when a permission request leaves any
 * permission denied.
 */
package com.telrelin.toolbox

import android.widget.Toast
import com.velmetra.libs.permission.PermissionCallback

/**
 * 权限申请结果回调：存在被拒绝的权限时提示失败
 */
class PermissionDeniedCallback(
    val activity: MainActivity
) : PermissionCallback {
    override fun onDenied(
        grantedPermissions: List<Any>?,
        deniedPermissions: List<Any>?
    ) {
        // The !! throws NullPointerException for a null list, and an empty list shows nothing.
        // Duration 0 is Toast.LENGTH_SHORT.
        if (!deniedPermissions!!.isEmpty()) {
            Toast.makeText(
                /* context = */ activity.getContext(),
                /* text = */ "申请权限失败",
                /* duration = */ 0
            ).show()
        }
    }
}
