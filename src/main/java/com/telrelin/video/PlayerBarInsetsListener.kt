package com.telrelin.video

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The window-insets listener of the short-drama players' bars. Kind 12 is the playlet player's top
 * bar, which clears the status bar; kinds 21 (Hongguo) and 23 (Hema) are the bottom bars, which clear
 * the navigation bar. The other paddings stay as laid out and the insets are returned unconsumed.
 */
class PlayerBarInsetsListener(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            12 -> v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            else -> v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
        }
        return insets
    }
}
