/*
 * Shows the license layout drawn edge to edge, turns off the navigation-bar contrast scrim on API
 * 29 and above, and closes when the toolbar's navigation icon is tapped.
 */
package com.telrelin.toolbox.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.MaterialToolbar
import com.telrelin.toolbox.R

class LicenseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content now draws behind the system bars, so the layout itself must handle the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.activity_license)

        findViewById<MaterialToolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            finish()
        }
    }
}
