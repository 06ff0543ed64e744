/*
 * Lets the user change the system font scale once the app holds the write-settings permission.
 * initContent pads the root for the system bars, refreshes the permission UI, loads the current
 * scale into seekbar1 and wires the click handlers. setFontScale checks the permission again
 * before every write. updatePermissionUi switches the controls over once the permission is
 * granted.
 */
package com.telrelin.toolbox.activity

import android.provider.Settings
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.velmetra.libs.permission.PermissionManager
import com.velmetra.libs.p9662.PermissionRegistry
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityFontSizeBinding

import app.click.ClickHandler

/**
 * Reads and writes the system font_scale setting. Writing requires the write-settings permission
 * checked via PermissionManager.
 */
class FontSizeActivity : BaseActivity<ActivityFontSizeBinding>() {
    companion object {
        @JvmField val initialPosition = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // System bar insets become padding, so content stays clear of the bars; returning the
            // insets leaves them unconsumed for child views.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.title = "字体大小调节"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickHandler(this, 1))
        updatePermissionUi()
        // font_scale reads as 1.0 when the setting has never been written.
        binding.seekbar1.value = Settings.System.getFloat(contentResolver, "font_scale", 1.0f)

        binding.qx.setOnClickListener(ActivityClickListener2(this, 1))
        binding.button1.setOnClickListener(ClickHandler(29, this))
        binding.button2.setOnClickListener(ActivityClickListener3(6, this))
    }

    fun setFontScale(scale: Float) {
        if (!PermissionManager.isGranted(
                context,
                PermissionRegistry.getWriteSettings()
            )
        ) {
            Toast.makeText(context, "请授予相关权限后才能够使用", Toast.LENGTH_SHORT).show()
            // Without the permission, neither the slider nor the system setting changes.
            return
        }
        try {
            // The slider moves before the write, so if putFloat throws, it shows a scale the
            // system did not store.
            binding.seekbar1.value = scale
            Settings.System.putFloat(contentResolver, "font_scale", scale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updatePermissionUi() {
        if (PermissionManager.isGranted(
                context,
                PermissionRegistry.getWriteSettings()
            )
        ) {
            binding.qx.text = "已获取"
            // There is no else branch, so without the permission the controls keep the state the
            // layout gave them.
            binding.qx.isEnabled = false
            binding.group.isEnabled = true
        }
    }
}
