package com.telrelin.toolbox.activity

import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AlertDialog as e_2
import androidx.core.view.Y_2
import androidx.core.view.z_2
import androidx.camera.lifecycle.ProcessCameraProvider as CameraProviderLoader
import androidx.core.content.ContextCompat as ContextExecutors
import com.google.common.util.concurrent.ListenableFuture as PendingFuture
import app.support.DialogCallback
import com.velmetra.libs.p9662.PermissionRegistry as Permissions
import com.velmetra.libs.permission.PermissionCallback
import com.velmetra.libs.permission.PermissionManager as PermissionRequester
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProtractorBinding
import java.util.concurrent.Executor

class ProtractorActivity : BaseActivity<ActivityProtractorBinding>() {

    var permissionHelper: CameraProviderLoader? = null

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    inner class PermissionDialogCallback() : DialogCallback {

        override fun onPositiveClick(dialog: e_2) {
            dialog.dismiss()
            PermissionRequester.from(context).permission(Permissions.getCamera())
                .request(PermissionResultCallback(this@ProtractorActivity))
        }

        /**
         * Declining the permission prompt closes the screen.
         */
        override fun onNegativeClick(dialog: e_2) {
            dialog.dismiss()
            onBackPressedDispatcher.onBackPressed()
        }

        /**
         * No action, and the dialog stays open.
         */
        override fun onNeutralClick(dialog: e_2) {
        }

        inner class PermissionResultCallback(private val activity: ProtractorActivity) : PermissionCallback {
            override fun onPermissionsResult(list: List<Any?>, list2: List<Any?>) {
                // Continues only when the second list is empty; any entry there shows a failure
                // toast and closes the screen.
                if (list2.isEmpty()) {
                    val future: PendingFuture<CameraProviderLoader> = CameraProviderLoader.getInstance(activity)
                    val runnable: Runnable = TaskRunnable(0, activity, future)
                    val executor: Executor = ContextExecutors.getMainExecutor(activity)
                    // The task runs on the main thread once the camera provider future completes.
                    future.addListener(runnable, executor)
                } else {
                    Toast.makeText(activity.context, "申请相机权限失败", Toast.LENGTH_SHORT).show()
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun initContent() {
        val keyboardController = z_2(window.decorView)
        val apiVersion: Int = Build.VERSION.SDK_INT
        // Each API range takes its own helper, but all of them apply the same value, 519.
        if (apiVersion >= 35) {
            Y_2.f_2(window, keyboardController)
                .a(519)
        } else if (apiVersion >= 30) {
            Y_2.d_2(window, keyboardController)
                .a(519)
        } else if (apiVersion >= 26) {
            Y_2.c_2(window, keyboardController)
                .a(519)
        } else {
            Y_2.b_2(window, keyboardController)
                .a(519)
        }
        binding.back.setOnClickListener(ActivityClickListener2(this, 23))

        binding.group.addOnButtonCheckedListener(ToggleGroupCheckListener(this, 2))
    }
}
