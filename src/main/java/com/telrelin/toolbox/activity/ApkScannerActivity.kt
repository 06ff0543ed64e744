/*
 * Sets up a screen that searches device storage for APK files: it configures the toolbar and list,
 * shows the loading layout with a status line, then runs a DispatchTask on the shared executor
 * with the application context and a ScanCallback.
 */
package com.telrelin.toolbox.activity

import android.view.View
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityApkScannerBinding
import app.dispatch.MultiCallback
import app.dispatch4.DispatchTask
import app.support.ThreadUtil

class ApkScannerActivity : BaseActivity<ActivityApkScannerBinding>() {
    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiCallback(24, this))
        binding.toolbar.title = "安装包查找"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Up to 800 off-screen rows stay cached as built views rather than being recycled.
        binding.rv.setItemViewCacheSize(800)
        val callback = ScanCallback()
        binding.loadLayout.setVisibility(View.VISIBLE)
        binding.text.setText("正在全盘检索 APK 文件")
        // The task gets the application context, but ScanCallback is an inner class, so through it
        // the task still holds this activity.
        ThreadUtil.executor.execute(DispatchTask(7, applicationContext, callback))
    }

    /** Receives the scan's progress and final list on the main thread; `this$0` is this screen. */
    inner class ScanCallback {
        @Suppress("PropertyName")
        val `this$0`: ApkScannerActivity
            get() = this@ApkScannerActivity
    }
}
