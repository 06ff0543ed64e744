/*
 * Shows the static agreement layout edge to edge, with no navigation bar contrast scrim from
 * Android 10, and closes when the toolbar's navigation icon is tapped.
 */
package com.telrelin.toolbox.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.MaterialToolbar
import com.telrelin.toolbox.R

class AgreementActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window content extend behind the system bars instead of being fitted inside
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        setContentView(R.layout.activity_agreement)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar!!.setNavigationOnClickListener { finish() }
    }

}
