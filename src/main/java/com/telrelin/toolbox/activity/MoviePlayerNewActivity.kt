/*
 * Hosts the Compose movie player. It sets up an edge-to-edge window that keeps the screen on and
 * uses fade transitions. It picks bar icon colours and a Material colour scheme from the shared
 * "theme" preference, then hands the intent's id, title, pic, url and type to
 * MoviePlayerComposable. The preference is read twice, once for the bars using the configuration's
 * night bits and once inside the composition using isSystemInDarkTheme, and both reads follow the
 * same 1/2/other rule.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.toolbox.compose.AppColorSchemes

/**
 * 影视播放器 Activity（Compose 版本）
 */
class MoviePlayerNewActivity : ComponentActivity() {

    /**
     * The fade pair is applied after super.finish so it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the system bars instead of being inset from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // 主题设置：1 深色，2 浅色，其他跟随系统的夜间模式位
        val barTheme = getSharedPreferences("config", Context.MODE_PRIVATE).getInt("theme", 0)
        val barsDark = when (barTheme) {
            1 -> true
            2 -> false
            else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        val immersionBar = ImmersionBar.with(this)
        // Dark bar icons on a light screen and light icons on a dark one, following the theme
        // preference.
        immersionBar.statusBarDarkFont(!barsDark)
        immersionBar.navigationBarDarkIcon(!barsDark)
        immersionBar.init()
        // Keeps the display on while this window is visible, so playback is not cut off by the
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Missing extras become empty strings and a missing type falls back to "json", so the
        // composable never receives null.
        val id = intent.getStringExtra("id").orEmpty()
        val title = intent.getStringExtra("title").orEmpty()
        val pic = intent.getStringExtra("pic").orEmpty()
        val url = intent.getStringExtra("url").orEmpty()
        val type = intent.getStringExtra("type") ?: "json"

        setContent {
            val context: Context = this@MoviePlayerNewActivity
            // 主题设置：1 深色，2 浅色，其他跟随系统
            val theme = context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("theme", 0)
            val isDark = when (theme) {
                1 -> true
                2 -> false
                else -> isSystemInDarkTheme()
            }
            val localContext = LocalContext.current
            // On Android 12 (API 31) and later the scheme is derived from the device's wallpaper
            // colours; older versions use the app's fixed light or dark schemes.
            val dynamicColorScheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (isDark) dynamicDarkColorScheme(localContext)
                else dynamicLightColorScheme(localContext)
            } else if (isDark) AppColorSchemes.darkColorScheme else AppColorSchemes.lightColorScheme

            MaterialTheme(
                colorScheme = dynamicColorScheme
            ) {
                MoviePlayerComposable(
                    activity = this@MoviePlayerNewActivity,
                    id = id,
                    title = title,
                    pic = pic,
                    url = url,
                    type = type
                )
            }
        }
    }
}
