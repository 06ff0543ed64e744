/*
 * Shows the about screen in Compose, passing it the app's version name and a back action that
 * closes the activity. Before composing it draws edge to edge and, from Android 10, turns off the
 * navigation bar contrast scrim. The theme comes from a stored preference, and the colors come
 * from the system's dynamic palette where available.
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

class AboutActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        val versionName =
            runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull().orEmpty()

        setContent {
            val context = LocalContext.current
            // 1 forces dark, 2 forces light, anything else follows the system
            val darkTheme = when (getSharedPreferences("config", MODE_PRIVATE).getInt("theme", 0)) {
                1 -> true
                2 -> false
                else -> isSystemInDarkTheme()
            }
            val sdk = Build.VERSION.SDK_INT
            // From Android 12 the dynamic scheme is used in either mode; older versions fall back
            // to the app's own light or dark scheme.
            val colorScheme = when {
                sdk >= Build.VERSION_CODES.S && darkTheme -> dynamicDarkColorScheme(context)
                sdk >= Build.VERSION_CODES.S -> dynamicLightColorScheme(context)
                darkTheme -> AppColorSchemes.darkColorScheme
                else -> AppColorSchemes.lightColorScheme
            }
            MaterialTheme(colorScheme = colorScheme) {
                AboutScreen(
                    versionName = versionName,
                    onBackClick = { finish() }
                )
            }
        }
    }
}
