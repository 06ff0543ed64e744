/*
 * Hosts two fragments in a pager whose page changes only through the bottom navigation, because
 * swiping is disabled. initContent builds the page list, pads for the system bars, and wires up
 * the toolbar and the bottom navigation. The options menu adds history and search actions that
 * open their own activities, matched by the item ids 1 and 2 given in onCreateOptionsMenu.
 */
package com.telrelin.comic.smh

import android.content.Intent
import android.view.Menu
import android.view.MenuItem

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.telrelin.novel.qmxs.QmxsHistoryActivity
import com.telrelin.novel.qmxs.QmxsSearchActivity
import com.telrelin.novel.qmxs.fragment.QmxsOneFragment
import com.telrelin.novel.qmxs.fragment.QmxsTwoFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivitySmhBinding

import app.adapter2.PagerFragmentAdapter

class SmhActivity : BaseActivity<ActivitySmhBinding>() {

    /**
     * The order of pages in this list fixes the pager index that each bottom-nav item selects.
     */
    private val fragments = ArrayList<Fragment>()


    override fun initContent() {
        // Pads the pager by the system bar bottom inset so page content clears the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewpager) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "神漫画"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        fragments.add(QmxsOneFragment())
        fragments.add(QmxsTwoFragment())
        val pageAdapter = PagerFragmentAdapter(this, fragments)
        // A limit equal to the page count keeps every page created, so switching tabs does not
        // rebuild the fragments.
        binding.viewpager.offscreenPageLimit = fragments.size
        binding.viewpager.adapter = pageAdapter
        binding.viewpager.isUserInputEnabled = false // 设置不能左右滑动
        binding.bottomNav.setOnItemSelectedListener {
            // 点击底部菜单切换Fragment
            when (it.itemId) {
                // Each menu id maps to a page index offset from PAGE_TAB_INDEX, so changing that
                // constant shifts every mapping together.
                R.id.bottom_bar_main -> {
                    binding.viewpager.currentItem = PAGE_TAB_INDEX
                }

                R.id.bottom_bar_type -> {
                    binding.viewpager.currentItem = PAGE_TAB_INDEX + 1
                }

                R.id.bottom_bar_search -> {
                    binding.viewpager.currentItem = PAGE_TAB_INDEX + 2
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }
    }


    companion object {
        const val PAGE_TAB_INDEX = 0
    }

    /**
     * Ids 1 and 2 set here are the values onOptionsItemSelected compares against.
     * SHOW_AS_ACTION_ALWAYS keeps both actions as toolbar icons rather than overflow entries.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // 工具栏图标
        menu.add(0, 1, 0, "观看历史").setIcon(R.drawable.ic_history_black_24dp)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 2, 0, "搜索").setIcon(R.drawable.ic_action_search)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuItemID = item.itemId
        if (menuItemID == 1) {
            startActivity(Intent(context, QmxsHistoryActivity::class.java))
        }
        if (menuItemID == 2) {
            startActivity(Intent(context, QmxsSearchActivity::class.java))
        }
        // Every item, matched or not, is still passed to the superclass, and its return value is
        // what this method returns.
        return super.onOptionsItemSelected(item)
    }
}
