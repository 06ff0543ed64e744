/*
 * Hosts an in-app browser written in Compose. It reads a "url" extra from the launching intent,
 * picks a Material color scheme and hands the url and the activity to
 * BrowserScreen.showBrowserScreen. The url is passed on unchecked, so it may be null when the
 * extra is absent.
 */
package com.telrelin.toolbox.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.platform.LocalContext
import com.telrelin.toolbox.compose.AppColorSchemes

/**
 * desc   : 应用内浏览器
 */
class BrowserActivity: ComponentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This is null if the intent carries no "url" extra, and it is passed to the screen as is.
        val url = intent.getStringExtra("url")
        setContent {
            val context = LocalContext.current
            // On Android 12 (S) and above, colors come from the system's dynamic palette in dark
            // or light form. Older versions fall back to the app's own AppColorSchemes, chosen by
            // the system dark-mode setting.
            val colorScheme = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isSystemInDarkTheme() -> {
                    dynamicDarkColorScheme(context)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    dynamicLightColorScheme(context)
                }
                else -> {
                    if (isSystemInDarkTheme()) AppColorSchemes.darkColorScheme else AppColorSchemes.lightColorScheme
                }
            }
            MaterialTheme(colorScheme = colorScheme) {
                // The activity itself is passed so the screen can act on it.
                BrowserScreen.showBrowserScreen(url, this@BrowserActivity)
            }
        }
    }
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }


}
