/*
 * Shows a page's source in a code view, with the WebView settings configured for JavaScript, file
 * access, zoom and a wide viewport. The url extra is passed to a task on a single-thread executor,
 * and a Handler on the main looper is kept alongside it. The executor is shut down with interrupts
 * when the activity is destroyed.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.CallbackDispatcher

import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWebCodeBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WebCodeActivity : BaseActivity<ActivityWebCodeBinding>() {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    override fun initContent() {
        //设置边到边
        ViewCompat.setOnApplyWindowInsetsListener(binding().linear, CallbackDispatcher(25, this))
        binding().toolbar.title = "网页源码"
        //填充为ActionBar
        setSupportActionBar(binding().toolbar)
        //返回键单击事件
        binding().toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding().codeView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            setSupportZoom(true)//是否可以缩放
            builtInZoomControls = true//设置显示缩放按钮
            displayZoomControls = false//是否隐藏缩放控件
            minimumFontSize = 1 // 设置最小字体，防止文本太小
            minimumLogicalFontSize = 1 // 设置最小逻辑字体大小
            useWideViewPort = true // 开启宽视图端口，支持横向滚动
            loadWithOverviewMode = true // 开启总览模式，适应屏幕
        }

        // url is null when the extra is missing, and it is passed on unchecked.
        val url: String? = intent.getStringExtra("url")
        executor.execute(SourceFetchTask(0, this, url))
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow interrupts a task that is still running and discards any queued task.
        executor.shutdownNow()
    }

}
