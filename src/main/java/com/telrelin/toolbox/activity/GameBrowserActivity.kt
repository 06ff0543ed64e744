/*
 * Shows a single web page full screen in an AgentWeb-managed WebView, loading the URL given in the
 * "url" intent extra. initContent hides the system bars, installs a back handler, then builds and
 * starts AgentWeb. When no URL is given the screen finishes and agentWeb stays null. The back
 * handler and onDestroy reach the WebView only through agentWeb with safe calls, so both still
 * work when it was never set.
 */
package com.telrelin.toolbox.activity

import android.app.Activity

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebView
import com.just.agentweb.DefaultWebClient
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityGameBrowserBinding

import theme.ThemeUtils

/**
 * 怀旧游戏专用浏览器
 * 全屏模式，隐藏系统栏，最大化屏幕空间
 */
class GameBrowserActivity : BaseActivity<ActivityGameBrowserBinding>() {
    
    /**
     * Set only once a URL has been loaded; it is null before that and whenever the extra is
     * missing.
     */
    var agentWeb: AgentWeb? = null
    
    override fun initContent() {
        // ======================
        // 全屏模式：隐藏系统栏
        // ======================
        val decorView = window.decorView
        // Hides the system bars selected by the type mask passed to hide.
        WindowInsetsControllerCompat(window, decorView).hide(519)
        // ======================
        // 处理返回事件
        // ======================
        onBackPressedDispatcher.addCallback(
            this,
            object : androidx.activity.OnBackPressedCallback(true) {
                // Back goes back in the game page's history first, then closes the screen.
                override fun handleOnBackPressed() {
                    val webView = agentWeb?.webCreator?.webView
                    if (webView != null && webView.canGoBack()) webView.goBack() else finish()
                }
            },
        )
        
        // ======================
        // 初始化 AgentWeb
        // ======================
        val agentWebBuilder: AgentWeb.AgentBuilder =
            AgentWeb.with(context as Activity)
        // The progress indicator uses the theme's colorPrimary; when that attribute cannot be
        // resolved, the white color resource is used instead.
        val themeColor = ThemeUtils.resolveColorOrNull(
            context,
            androidx.appcompat.R.attr.colorPrimary
        ) ?: ContextCompat.getColor(context, R.color.white)
        val preAgentWeb = agentWebBuilder
            .setAgentWebParent(
                binding.web,
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT
                )
            )
            // 使用默认进度条，颜色取主题色
            .useDefaultIndicator(themeColor)
            // 禁止跳转到其他应用
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            // 拦截无法识别的链接
            .interceptUnkownUrl()
            .setWebView(AgentWebView(context))
            .createAgentWeb()
        // ready() is called on the built instance before go(url) starts loading.
        preAgentWeb.ready()
        val url = intent.getStringExtra("url")
        // Without a URL there is nothing to show, so the screen closes.
        if (url == null) {
            finish()
        } else {
            agentWeb = preAgentWeb.go(url)
        }
    }
    
    override fun onDestroy() {
        // Destroys the WebView before the base onDestroy runs; the safe calls skip this when
        // nothing was loaded.
        agentWeb?.webCreator?.webView?.destroy()
        super.onDestroy()
    }

}
