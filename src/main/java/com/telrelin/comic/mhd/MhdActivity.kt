/*
 * Shows a comic category screen. On start it sets up the toolbar, shows a loading dialog and
 * requests the tag list over HTTP, sending the device's default web user agent. The request is
 * queued asynchronously, and its result goes to MhdTagsCallback, which is given this activity.
 * setupViewPager builds the pager adapter from the fragments list and links the tabs through
 * TabLayoutMediator, so fragments must be filled before it is called.
 */
package com.telrelin.comic.mhd

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import app.click.DispatchCallback
import app.click.MhdTagsCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.velmetra.libs.request.RequestBuilder
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import app.adapter2.PagerFragmentAdapter
import app.support.DialogHelper2.CommonUtils

class MhdActivity: BaseActivity<ActivityWallBinding>(){
    companion object {
        const val DEFAULT_ID: Int = 0
    }

    val fragments: ArrayList<Fragment> = ArrayList()
    val tabTitles: ArrayList<String> = ArrayList()

    override fun initContent() {
        binding.toolbar.title = "漫画分类"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(0, this))
        CommonUtils.showLoadingDialog(context);
        val builder = RequestBuilder()
            .url("https://api.comics.example/bqgmh/bqgmh.php?type=tags")
            .header("User-Agent", WebSettings.getDefaultUserAgent(context));
        (builder as RequestBuilder).execute().enqueue(MhdTagsCallback(this))
    }

    /**
     * Returning false keeps the options menu from being shown, even though the base class still
     * runs first.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return false
    }

    /**
     * Item ids 0 and 1 open the history and search screens and report the event as handled; any
     * other id falls through to the base handling.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            0 -> {
                startActivity(Intent(this, MhdHistoryActivity::class.java))
                return true
            }
            1 -> {
                startActivity(Intent(this, MhdSearchActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    fun setupViewPager() {
        // 设置适配器
        binding.viewPager.adapter = PagerFragmentAdapter(this, fragments)
        // Keeps one page on each side of the current page alive rather than letting the pager
        // choose its default.
        binding.viewPager.offscreenPageLimit = 1
        // 关联 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tab, binding.viewPager, DispatchCallback(0, this)).attach()
    }
}
