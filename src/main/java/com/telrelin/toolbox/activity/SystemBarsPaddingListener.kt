package com.telrelin.toolbox.activity

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A window-insets listener. Kind 19 is the wallpaper-extract screen's edge-to-edge content, padded by
 * the system bars as the app's other edge-to-edge screens are; the insets are returned unconsumed.
 */
class SystemBarsPaddingListener(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }
}
