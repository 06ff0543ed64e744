/*
 * Shows the help screen in Compose: onCreate turns on edge-to-edge drawing, reads the saved theme
 * choice from the "config" preferences and wraps HelpComposable in a MaterialTheme whose colors
 * follow that choice.
 */
package com.telrelin.toolbox.activity

import android.content.Context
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
import androidx.compose.runtime.currentComposer
import com.telrelin.toolbox.compose.AppColorSchemes

class HelpActivity : ComponentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Edge-to-Edge 显示
    enableEdgeToEdge()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
      // This property exists only from API 29, hence the version check; turning contrast
      // enforcement off stops the system drawing a scrim behind a transparent navigation bar.
      window.isNavigationBarContrastEnforced = false

    // 设置布局
    setContent {
      val context = LocalContext.current;
      val sp = getSharedPreferences("config", Context.MODE_PRIVATE);
      // The default 0, used when nothing is stored, and any value other than 1 or 2 both follow
      // the system dark-mode setting.
      val theme = sp.getInt("theme", 0);
      val darkTheme = when (theme) {
        1 -> true
        2 -> false
        else -> isSystemInDarkTheme()
      };
      MaterialTheme(
        colorScheme = when {
          // From Android 12 the wallpaper-based dynamic scheme always wins; AppColorSchemes is
          // used only on older releases.
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && darkTheme -> dynamicDarkColorScheme(context)
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> dynamicLightColorScheme(context)
          darkTheme -> AppColorSchemes.darkColorScheme
          else -> AppColorSchemes.lightColorScheme
        },
      ) {
        HelpComposable(this@HelpActivity).invoke(currentComposer, 0)
      }
    }
  }
}
