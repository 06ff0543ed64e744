/*
 * Sets up a screen whose toolbar serves as the action bar with a fixed title, routes window insets
 * for the root layout and toolbar navigation clicks to shared handler objects, and adds one
 * always-visible menu action.
 */
package com.telrelin.toolbox

import android.view.Menu
import android.view.MenuItem
import androidx.core.view.ViewCompat
import app.click.ClickHandler2
import app.click.DispatchCallback
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityAaaBinding

class AaaActivity: BaseActivity<ActivityAaaBinding>() {

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, DispatchCallback(22, this))

        binding.toolbar.setTitle("简易画板")
        // also returns the same toolbar, so the navigation listener is attached after it becomes
        // the support action bar.
        binding.toolbar.also {
            setSupportActionBar(it)
        }.setNavigationOnClickListener(ClickHandler2(17, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_ID, 0, "复制全部").apply {
            setIcon(R.drawable.tool_icon_443)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            MENU_ID -> {

            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        const val MENU_ID = 0
    }

}
