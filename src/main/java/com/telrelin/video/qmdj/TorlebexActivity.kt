/*
 * Main short-drama screen. It shows a loading dialog, posts a tag-list request and hands the reply
 * to TagLoadCallback, then shows its pages in a tabbed ViewPager once setupTabs is called. The
 * toolbar menu opens the history and search screens.
 */
package com.telrelin.video.qmdj

import app.adapter2.PagerFragmentAdapter
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.torlebex.callbacks.TagLoadCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import app.support.DialogHelper2
import utils.RequestHelper

class TorlebexActivity : BaseActivity<ActivityWallBinding>() {

    /**
     * Fragments shown by the pager; setupTabs hands this list to PagerFragmentAdapter, so it must
     * be filled before that call.
     */
    val pageList = ArrayList<Fragment>()
    /**
     * Tab labels indexed by page position; every fragment in pageList needs an entry here, or the
     * mediator's lookup throws.
     */
    val tabTitles = ArrayList<String>()

    companion object {
        private const val MENU_HISTORY = 0
    }

    override fun initContent() {
        binding.toolbar.title = "七猫短剧"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The dialog is not closed in this class; the request runs asynchronously and its result
        // goes to TagLoadCallback.
        DialogHelper2.CommonUtils.showLoadingDialog(this)
        RequestHelper.sendRequest(
            "https://api-gw.wtzw.com/playlet/api/v2/list-by-tagId",
            "POST",
            hashMapOf(
                "page" to "1",
                "playlet_privacy" to "1",
                "read_preference" to "s",
                "tag_id" to ""
            ),
            false,
            TagLoadCallback(this@TorlebexActivity)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_HISTORY, 0, "观看历史").apply {
            setIcon(R.drawable.ic_settings_potrait)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        menu.add(0, 1, 0, "搜索").apply {
            setIcon(R.drawable.baseline_search_24)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Item id 0 opens history and 1 opens search, and both return true; any other id goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            MENU_HISTORY -> startActivity(Intent(this, TorlebexHistoryActivity::class.java))
            1 -> startActivity(Intent(this, TorlebexSearchActivity::class.java))
            else -> return super.onOptionsItemSelected(menuItem)
        }
        return true
    }

    fun setupTabs() {
        val pagerAdapter = PagerFragmentAdapter(this, pageList)
        binding.viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1

        TabLayoutMediator(
            binding.tab, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
