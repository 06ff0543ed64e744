/*
 * Shows the privacy policy in Compose, picking light or dark from the saved "theme" preference and
 * using dynamic colors where the platform supports them. The screen's onBack callback simply
 * finishes the activity.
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

class PrivacyActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, turns off the system's forced contrast scrim behind the
            // navigation bar so edge-to-edge content shows through.
            window.isNavigationBarContrastEnforced = false
        }
        setContent(
            content = {
                val context = LocalContext.current
                // "theme" setting: 1 forces dark, 2 forces light, anything else follows the system
                val darkTheme = when (getSharedPreferences("config", MODE_PRIVATE).getInt("theme", 0)) {
                    // The preference is read from the "config" file each time this content
                    // composes; when unset it defaults to 0, so the system setting applies.
                    1 -> true
                    2 -> false
                    else -> isSystemInDarkTheme()
                }
                val colorScheme = when {
                    // Example: preference 2 on an Android 13 phone in dark mode gives darkTheme
                    // false and therefore dynamicLightColorScheme, while on Android 11 the same
                    // preference gives AppColorSchemes.lightColorScheme.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && darkTheme -> dynamicDarkColorScheme(context)

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        dynamicLightColorScheme(context)
                    }

                    darkTheme -> {
                        AppColorSchemes.darkColorScheme
                    }

                    else -> {
                        AppColorSchemes.lightColorScheme
                    }
                }
                MaterialTheme(colorScheme = colorScheme) {
                    // Back from the policy screen closes the activity, with no other cleanup.
                    PrivacyPolicyScreen(onBack = { finish() })
                }
            }
        )
    }
}
