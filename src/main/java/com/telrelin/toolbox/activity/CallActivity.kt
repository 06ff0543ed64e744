/*
 * Prepares a simulated incoming call. Users enter a caller name and number, optionally pick and
 * crop an avatar, and choose a delay. Click handling is delegated to numbered dispatcher objects
 * that receive this activity, and the picked image comes back through a GetContent launcher. A
 * UCrop result is handled in onActivityResult, which stores the cropped uri and runs a background
 * task on it. A countdown task may be posted on the main-thread handler, and onDestroy removes it
 * so it cannot fire after the screen is gone.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import app.click.ViewClickDispatcher
import app.click.ClickDispatcher
import app.click.DispatchClickListener
import com.velmetra.libs.permission.PermissionManager
import com.velmetra.libs.p9662.PermissionRegistry
import com.yalantis.ucrop.UCrop
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityCallBinding
import app.dispatch4.DispatchTask
import tasks.UiTask
import java.util.concurrent.Executors
import com.telrelin.toolbox.activity.ViewCallbackDispatcher
import com.telrelin.toolbox.activity.ConfirmClickListener

/**
 * desc   : 来电模拟
 */
class CallActivity : BaseActivity<ActivityCallBinding>() {

    /**
     * This is posted on handler while a delayed call is pending, and removed in onDestroy.
     */
    var countdownTask: UiTask?
    var selectedDelay = 0
    /**
     * Set only from a successful UCrop result in onActivityResult.
     */
    var avatarUri: Uri?
    val handler: Handler

    /**
     * The handler is bound to the main looper, so posted tasks run on the UI thread.
     */
    init {
        countdownTask = null
        avatarUri = null
        handler = Handler(Looper.getMainLooper())
    }

    override fun initContent() {
        val binding = binding
        // 按系统栏与输入法高度为内容设置内边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val isKeyboardOpen: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
            var bottomPadding = systemBars.bottom
            // When the keyboard is open, only the part of its height above the system bar is
            // added. For example, an IME bottom of 900 with a bar of 48 gives 48 + 852 = 900.
            if (isKeyboardOpen) {
                bottomPadding += Math.max(
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - systemBars.bottom,
                    0
                )
            }
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, bottomPadding)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        binding.toolbar.setTitle("来电模拟")
        this.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // If image-read permission is already granted, the permission button is shown as done and
        // disabled.
        if (PermissionManager.isGranted(this, PermissionRegistry.readMediaImages()))
        {
            binding.qx.setText("已获取")
            binding.qx.setEnabled(false)
        }
        binding.qx.setOnClickListener(ViewClickDispatcher(22, this))



        // Result launchers must be registered before the activity reaches STARTED, which is why
        // this happens during setup.
        val pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> ViewCallbackDispatcher(1, this).onActivityResult(uri) }

        binding.card3.setOnClickListener(ClickDispatcher(23, pickImageLauncher))

        // These labels are parallel to the seconds array p below. Index 4, "1分钟后", matches 60
        // seconds.
        val choice = arrayOf<CharSequence>("立即触发", "5秒后", "10秒后", "30秒后", "1分钟后", "5分钟后", "10分钟后")
        binding.time.setOnClickListener(
            DispatchClickListener(
                6,
                this,
                choice
            )
        )

        // The confirm button is enabled only when both name and number are non-blank after
        // trimming characters up to ' '. Both fields share the same rule.
        binding.textInputEditText1.addTextChangedListener(afterTextChanged = {
            s: Editable? ->
            binding.button1.isEnabled = !TextUtils.isEmpty(
                binding.textInputEditText1.text.toString().trim { it <= ' ' })
                        && !TextUtils.isEmpty(
                    binding.textInputEditText2.text.toString().trim { it <= ' ' })
        })
        binding.textInputEditText2.addTextChangedListener(afterTextChanged = {
            s: Editable? ->
            binding.button1.isEnabled = !TextUtils.isEmpty(
                binding.textInputEditText1.text.toString().trim { it <= ' ' })
                        &&
                        !TextUtils.isEmpty(
                    binding.textInputEditText2.text.toString().trim { it <= ' ' })
        })

        // Saved values are filled in after the watchers are attached, so setText triggers them and
        // the button state matches the restored text.
        binding.textInputEditText1.setText(
            this.getSharedPreferences("config", MODE_PRIVATE).getString("call_name", "")
        )
        binding.textInputEditText2.setText(
            this.getSharedPreferences("config", MODE_PRIVATE).getString("call_number", "")
        )


        // These are delay seconds by choice index: 0, 5, 10, 30, 60, 300 and 600.
        val p = intArrayOf(0, 5, 10, 30, 60, 300, 600)
        binding.button1.setOnClickListener(ConfirmClickListener(this, choice, p, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // data is forced non-null here, so an OK crop result without an intent throws.
            val resultUri: Uri? = UCrop.getOutput(data!!)
            if (resultUri != null) {
                avatarUri = resultUri
                // One thread runs the task, and shutdown lets that queued task finish before the
                // thread ends.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(DispatchTask(24, this, resultUri))
                executor.shutdown()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val task = countdownTask
        if (task != null) {
            // This drops a pending countdown so it cannot run against a destroyed activity.
            handler.removeCallbacks(task)
        }
    }
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
