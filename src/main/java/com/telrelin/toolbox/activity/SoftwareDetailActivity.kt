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
 * Hosts SoftwareDetailScreen for one app of the software library, opened by name from the home
 * banners and app lists with the extras name, icon, desc, size, url, intro and screenshots.
 */
class SoftwareDetailActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Missing extras show as empty, which the screen treats as absent sections.
        val name = intent.getStringExtra("name").orEmpty()
        val icon = intent.getStringExtra("icon").orEmpty()
        val desc = intent.getStringExtra("desc").orEmpty()
        val size = intent.getStringExtra("size").orEmpty()
        val url = intent.getStringExtra("url").orEmpty()
        val intro = intent.getStringExtra("intro").orEmpty()
        @Suppress("DEPRECATION")
        val screenshots = intent.getSerializableExtra("screenshots") as? List<*> ?: emptyList<Any>()

        setContent {
            val context = LocalContext.current
            val darkTheme = isSystemInDarkTheme()
            // Dynamic colours need Android 12 (S) or later; older devices use the app's schemes.
            val colorScheme = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && darkTheme -> dynamicDarkColorScheme(context)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> dynamicLightColorScheme(context)
                darkTheme -> AppColorSchemes.darkColorScheme
                else -> AppColorSchemes.lightColorScheme
            }
            MaterialTheme(colorScheme = colorScheme) {
                // The download button opens the app's url; the top bar's arrow closes the screen.
                SoftwareDetailScreen(
                    appName = name,
                    iconUrl = icon,
                    subtitle = desc,
                    detail = size,
                    introHtml = intro,
                    screenshots = screenshots,
                    qqLink = url,
                    onDownload = { finish() }
                )
            }
        }
    }
}
