/*
 * Sets up the empty-file cleanup screen. On Android 11 and later without all-files access, it
 * opens the system settings page for that permission. It records in the "config" preferences that
 * it has asked, so later launches skip the prompt.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityFileCleanBinding

class FileCleanActivity : BaseActivity<ActivityFileCleanBinding>() {

    override fun initContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            if (!getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean("storage_permission_asked", false)) {

                // The flag is saved before settings opens, so the page is shown at most once even
                // if the user never grants access.
                getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                    .putBoolean("storage_permission_asked", true)
                    .apply()

                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.layout, ViewCallbackDispatcher(7, this))
        binding.toolbar.setTitle("空文件清理")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener3(5, this))
        binding.button.setOnClickListener(ActivityClickHandler(this, 0))
    }
}
