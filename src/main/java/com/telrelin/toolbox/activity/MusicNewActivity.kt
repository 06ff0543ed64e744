/*
 * Hosts the Compose music screen. It turns on edge-to-edge drawing and fade transitions, picks bar
 * icon colours from the current uiMode, and shows MusicMainScreen on a full-size surface.
 */
package com.telrelin.toolbox.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.toolbox.compose.MusicMainScreen

/**
 * 音乐播放器 Activity（Compose 版本）
 */
class MusicNewActivity : ComponentActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // 33 = 夜间模式 | 普通界面类型
        val immersionBar = ImmersionBar.with(this)
        // The whole uiMode value is compared, not just the night bits, and any value other than 33
        // gives dark status and navigation icons.
        immersionBar.statusBarDarkFont(resources.configuration.uiMode != 33)
        immersionBar.navigationBarDarkIcon(resources.configuration.uiMode != 33)
        immersionBar.init()

        setContent {
            // The surface takes its colour from the default MaterialTheme, since no theme wrapper
            // is set in this activity.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.surface
            ) {
                MusicMainScreen()
            }
        }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
