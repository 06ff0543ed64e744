/*
 * Builds a work-parsing screen without the BaseActivity binding. It makes the status bar
 * transparent, sets bar icon colours through ImmersionBar, inflates the layout and sets up the
 * toolbar with back navigation. A DspQsyFragment is added to the container only on first creation,
 * and the toggle group forwards button checks to a delegated listener.
 */
package com.telrelin.toolbox.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButtonToggleGroup
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.toolbox.R

class WorkParseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(resources.configuration.uiMode != 33)
        immersionBar.navigationBarDarkIcon(resources.configuration.uiMode != 33)
        immersionBar.init()
        val decorView = window.decorView
        // The extra system UI flags are set on the decor view only in day mode.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO)
            decorView.systemUiVisibility = 131072
        setContentView(R.layout.activity_work_parse)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        title = "作品解析"

        // On recreation the fragment manager restores the existing fragment itself, so adding
        // another one would create a duplicate.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, DspQsyFragment(), null)
            transaction.commit()
        }
        findViewById<MaterialButtonToggleGroup>(R.id.mbtg).addOnButtonCheckedListener(ToggleGroupListener(this, 2))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This menu id is handled by going back; all other ids go to the superclass.
            1052674 -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
