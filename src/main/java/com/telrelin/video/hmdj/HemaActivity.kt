/*
 * Shows the drama categories as tabs over a ViewPager2. initContent sets up the toolbar, opens a
 * loading dialog and starts HemaShortDrama.fetchCategories with a HemaCategoryCallback bound to
 * this activity. pages and tabItems are never filled in this class. setupViewPager builds the
 * pager from whatever pages holds when it is called and then links the tabs. Two options-menu
 * actions open the history and search screens.
 */
package com.telrelin.video.hmdj

import android.content.Intent
import android.view.Menu
import android.view.MenuItem

import app.adapter2.PagerFragmentAdapter
import com.telrelin.toolbox.R
import com.telrelin.video.hmdj.utils.HemaShortDrama
import app.support.DialogHelper2
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.activity.ActivityActionListener
import com.telrelin.toolbox.activity.CallbackDispatcher
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import hema.callbacks.HemaCategoryCallback

import java.util.ArrayList

class HemaActivity : BaseActivity<ActivityWallBinding>() {
    @JvmField
    val pages = ArrayList<androidx.fragment.app.Fragment>()
    @JvmField
    val tabItems = ArrayList<Any>()

    public override fun initContent() {
        binding.toolbar.setTitle("河马短剧")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityActionListener(10, this))
        DialogHelper2.showLoadingDialog(this)
        HemaShortDrama.fetchCategories(HemaCategoryCallback(this))
    }

    /**
     * These ids are matched in onOptionsItemSelected; any other id, such as the toolbar's home
     * item, goes to super.
     */
    private val MENU_HISTORY_ID = 0
    private val MENU_SEARCH_ID = 1

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both actions are always shown on the toolbar itself, never in the overflow menu.
        menu.add(Menu.NONE, MENU_HISTORY_ID, Menu.NONE, "观看历史")
            .setIcon(R.drawable.tool_icon_355).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, MENU_SEARCH_ID, Menu.NONE, "搜索").setIcon(R.drawable.tool_icon_443)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * intent is assigned only for the two known ids; every other item returns early through super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent: Intent?
        if (item.getItemId() == MENU_HISTORY_ID) {
            intent = Intent(this, HemaHistoryActivity::class.java)
        } else if (item.getItemId() == MENU_SEARCH_ID) {
            intent = Intent(this, HemaSearchActivity::class.java)
        } else {
            return super.onOptionsItemSelected(item)
        }
        startActivity(intent)
        return true
    }

    fun setupViewPager() {
        // The adapter is given pages as its fragment list, so the tabs show exactly the fragments
        // that list holds.
        val adapter = PagerFragmentAdapter(this, pages)
        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter.
        binding.viewPager.setAdapter(adapter)

        // Set offscreen page limit
        binding.viewPager.setOffscreenPageLimit(1)

        // Setup TabLayout with ViewPager2
        TabLayoutMediator(binding.tab, binding.viewPager, CallbackDispatcher(28, this)).attach()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
