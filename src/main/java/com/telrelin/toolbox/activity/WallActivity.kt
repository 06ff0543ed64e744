/*
 * Shows the wallpaper home screen: a toolbar titled "壁纸大全" with navigation handled by
 * ButtonClickListener(7, this), and a pager holding a single WallOneFragment. The tab row is
 * hidden. A search action in the options menu opens WallSearchActivity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import app.adapter2.PagerFragmentAdapter
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.WallOneFragment

import java.util.ArrayList

class WallActivity : BaseActivity<ActivityWallBinding>() {

    /**
     * fragments and titles are parallel lists, so index 0 of each describes the same page.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initContent() {
        binding.toolbar.title = "壁纸大全"

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ButtonClickListener(7, this))

        titles.add("壁纸分类")
        fragments.add(WallOneFragment())

        val adapter = PagerFragmentAdapter(this, fragments)
        binding.viewPager.adapter = adapter

        // The tab row is hidden, so the title added above is never shown as a tab.
        binding.tab.visibility = android.view.View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Group, item id and order are all 0; onOptionsItemSelected relies on id 0 to recognise
        // this entry.
        val item = menu.add(0, 0, 0, "搜索").setIcon(R.drawable.ic_search)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 0) {
            startActivity(Intent(context, WallSearchActivity::class.java))
        }
        // The super result is returned whether or not search was started.
        return super.onOptionsItemSelected(item)
    }
}
