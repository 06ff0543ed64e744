/*
 * Runs a camera screen that detects suspicious reflective objects, gated on the camera permission.
 * If the permission is already granted, it fetches the ProcessCameraProvider future and runs
 * TaskRunner2 on the main thread once the future completes. Otherwise it shows an explanation
 * dialog. Its positive button requests the permission, and its negative button leaves the screen.
 * PermissionResultCallback repeats the same camera start-up, or shows a failure toast and goes
 * back.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.lifecycle.ProcessCameraProvider
import app.dispatch.TaskRunner2
import app.executor.MainThreadExecutors
import app.listener.DispatchClickListener
import app.support.DialogCallback
import app.support.DialogHelper
import com.telrelin.toolbox.R
import theme.ThemeUtils
import com.velmetra.libs.p9662.PermissionRegistry
import com.velmetra.libs.permission.PermissionManager
import com.velmetra.libs.permission.PermissionCallback
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityFangtoupaiBinding

class FangtoupaiActivity : BaseActivity<ActivityFangtoupaiBinding>() {

    var selectedIndex: Int = 0

    override fun initContent() {
        binding.fab.setOnClickListener(ActivityClickListener2(this, 0))

        // Three translucent colors handed to button1's listener.
        val colors = intArrayOf(
            Color.parseColor("#BBFF0000"),
            Color.parseColor("#BB0000FF"),
            Color.parseColor("#BB00FF00"))
        binding.button1.setOnClickListener(DispatchClickListener(7, this, colors))

        binding.button2.setOnClickListener(ActivityClickListener3(4, this))

        if (PermissionManager.isGranted(getContext(), PermissionRegistry.getCamera())) {
            ProcessCameraProvider.getInstance(this).let { liveData ->
                liveData.addListener(TaskRunner2(22, this, liveData), MainThreadExecutors.of(this))
            }
        } else {
            val context = getContext()
            val defaultColor = context.getColor(R.color.color_primary)
            // Falls back to color_primary when the theme attribute does not resolve.
            val themeColor = ThemeUtils.resolveColor(context, 2130968925)?.toInt() ?: defaultColor

            // Masking with 0xFFFFFF drops the alpha byte, so the color is written as six hex
            // digits inside the HTML font tag.
            DialogHelper.showDialog(
                context,
                "权限申请",
                "该功能需要使用<font color=\"${String.format("#%06X", 0xFFFFFF and themeColor)}\">【相机权限】</font>来检测可疑的反光物体，请授权后才能正常使用该功能",
                "授权",
                "取消",
                PermissionDialogCallback()  // 传入回调对象
            )
        }
    }

    // 内部类实现DialogCallback接口
    inner class PermissionDialogCallback : DialogCallback {
        override fun onPositiveClick(dialog: AlertDialog) {
            // The explanation dialog is dismissed before the system permission request is made.
            dialog.dismiss()
            // 使用当前Activity实例
            PermissionManager.with(getContext())
                .permission(PermissionRegistry.getCamera())
                .request(PermissionResultCallback(this@FangtoupaiActivity)) // 明确传入Activity
        }

        override fun onNegativeClick(dialog: AlertDialog) {
            dialog.dismiss()
            // Declining leaves the screen, since it cannot work without the camera.
            this@FangtoupaiActivity.onBackPressedDispatcher.onBackPressed()
        }

        override fun onNeutralClick(dialog: AlertDialog) {
        }
    }

    class PermissionResultCallback(val activity: FangtoupaiActivity) : PermissionCallback {
        override fun onPermissionsResult(
            list: List<Any>,
            list2: List<Any>) {
            // Only an empty list2 starts the camera; any entry in it takes the failure path and
            // closes the screen.
            if (list2.isEmpty()) {
                ProcessCameraProvider.getInstance(activity).let { liveData ->
                    liveData.addListener(TaskRunner2(22, activity, liveData), MainThreadExecutors.of(activity))
                }
            } else {
                Toast.makeText(activity.getContext(), "申请相机权限失败", Toast.LENGTH_SHORT).show()
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
