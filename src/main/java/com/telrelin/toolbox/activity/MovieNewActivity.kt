package com.telrelin.toolbox.activity

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.toolbox.compose.AppColorSchemes

/**
 * 电影页面（Compose）
 *
 * 本类继承 ComponentActivity，使用 Compose API 构建 UI。
 */
class MovieNewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Fades on entry. finish() applies the same pair on exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        val immersionBar = ImmersionBar.with(this)
        val barDark = when (getSharedPreferences("config", MODE_PRIVATE).getInt("theme", 0)) {
            1 -> true
            2 -> false
            else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        immersionBar.statusBarDarkFont(!barDark)
        immersionBar.navigationBarDarkIcon(!barDark)
        immersionBar.init()

        setContent {
            val prefs = getSharedPreferences("config", MODE_PRIVATE)
            val themeMode = prefs.getInt("theme", 0)
            // 1 forces dark and 2 forces light. Any other value, including the default 0 when the
            // key is missing, follows the system setting.
            val isDarkMode = when (themeMode) {
                1 -> true
                2 -> false
                else -> isSystemInDarkTheme()
            }
            val ctx = LocalContext.current

            MaterialTheme(
                colorScheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (isDarkMode) dynamicDarkColorScheme(ctx)
                    else dynamicLightColorScheme(ctx)
                } else {
                    if (isDarkMode) AppColorSchemes.darkColorScheme else AppColorSchemes.lightColorScheme
                }
            ) {
                Surface(color = MaterialTheme.colorScheme.surface) {
                    // 现代风格搜索页面
                    ModernSearchPage()
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // This must follow super.finish() so the fade applies to the exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
