/*
 * Shows the profile edit Compose screen edge to edge, after giving the shared AuthClient a private
 * preferences store. The theme uses wallpaper-based dynamic colors on Android 12 and later, and
 * otherwise the app's own scheme. In both cases it follows the system dark mode setting.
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
import app.support.AuthClient
import com.telrelin.toolbox.compose.AppColorSchemes

class ProfileEditActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the system may draw a contrast scrim behind the navigation bar, and
            // turning enforcement off keeps the bar clear for edge-to-edge drawing.
            window.isNavigationBarContrastEnforced = false
        }

        // Reuses the stored singleton or creates and stores one, so later callers share it; prefs
        // is reassigned on every create.
        val authClient = AuthClient.instance
            ?: AuthClient().also { AuthClient.instance = it }
        authClient.prefs = applicationContext.getSharedPreferences("aegis_user", MODE_PRIVATE)

        setContent {
            // 使用自定义的主题
            val context = LocalContext.current
            val dynamicColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            
            val colorScheme = when {
                dynamicColor -> {
                    if (isSystemInDarkTheme()) 
                        dynamicDarkColorScheme(context) 
                    else 
                        dynamicLightColorScheme(context)
                }
                isSystemInDarkTheme() -> AppColorSchemes.darkColorScheme
                else -> AppColorSchemes.lightColorScheme
            }
            
            MaterialTheme(colorScheme = colorScheme) {
                // Leaving the screen finishes this activity.
                ProfileEditScreen(onBack = { finish() })
            }
        }
    }
}
