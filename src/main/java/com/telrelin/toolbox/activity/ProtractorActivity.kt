/*
 * Runs the camera permission flow for the protractor screen through nested callbacks. Confirming
 * the dialog requests the camera permission, and declining closes the screen. Inner classes let
 * the callbacks reach this activity's context and back dispatcher. When the permission result has
 * an empty second list, a camera provider future is fetched and TaskRunnable runs on the main
 * thread once it completes. Otherwise a toast appears and the screen backs out. initContent hides
 * system bars and wires the back button and the toggle group listeners.
 */
package com.telrelin.toolbox.activity

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import app.support.DialogCallback
import com.velmetra.libs.p9662.PermissionRegistry
import com.velmetra.libs.permission.PermissionCallback
import com.velmetra.libs.permission.PermissionManager
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProtractorBinding
import java.util.concurrent.Executor

class ProtractorActivity : BaseActivity<ActivityProtractorBinding>() {

    var permissionHelper: ProcessCameraProvider? = null

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    inner class PermissionDialogCallback() : DialogCallback {

        override fun onPositiveClick(dialog: AlertDialog) {
            dialog.dismiss()
            // The dialog is dismissed before the request, and the result is delivered to
            // PermissionResultCallback bound to this activity.
            PermissionManager.from(context).permission(PermissionRegistry.getCamera())
                .request(PermissionResultCallback(this@ProtractorActivity))
        }

        override fun onNegativeClick(dialog: AlertDialog) {
            dialog.dismiss()
            onBackPressedDispatcher.onBackPressed()
        }

        override fun onNeutralClick(dialog: AlertDialog) {
        }

        inner class PermissionResultCallback(private val activity: ProtractorActivity) : PermissionCallback {
            override fun onPermissionsResult(list: List<Any?>, list2: List<Any?>) {
                // Only an empty second list lets the camera start; any entry in it leads to the
                // failure toast.
                if (list2.isEmpty()) {
                    val future: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(activity)
                    val runnable: Runnable = TaskRunnable(0, activity, future)
                    val executor: Executor = ContextCompat.getMainExecutor(activity)
                    // The listener fires on the main executor when the future completes, or right
                    // away if it has already completed.
                    future.addListener(runnable, executor)
                } else {
                    Toast.makeText(activity.context, "申请相机权限失败", Toast.LENGTH_SHORT).show()
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun initContent() {
        WindowCompat.getInsetsController(window, window.decorView).hide(519)
        binding.back.setOnClickListener(ActivityClickListener2(this, 23))

        binding.group.addOnButtonCheckedListener(ToggleGroupCheckListener(this, 2))
    }
}
