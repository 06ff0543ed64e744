/*
 * Builds a tabbed app store: each of six "label|id" titles becomes an ApkStoreFragment whose "id"
 * argument comes from that title, the fragments go into a pager adapter, and a TabLayoutMediator
 * links the tab bar to the pager. A toolbar action opens ApkSearchActivity.
 */
package com.telrelin.toolbox.activity

import app.adapter2.PagerFragmentAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.ApkStoreFragment
import app.dispatch.MultiCallback
import app.support.DialogHelper2

class ApkStoreActivity : BaseActivity<ActivityWallBinding>() {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initContent() {
        binding.toolbar.title = "应用商店"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Each entry packs a label and a category id after the '|', and the helper extracts that
        // id; the first entry's id is 0.
        titles.add("全部分类|0")
        titles.add("手机工具|123")
        titles.add("视听阅记|126")
        titles.add("黑科技|122")
        titles.add("生活日常|124")
        titles.add("趣味搞笑|127")
        titles.indices.forEach {
            val bundle = Bundle()
            bundle.putString("id", DialogHelper2.CommonUtils.substringBetween(titles[it], "|", ""))
            val fragment = ApkStoreFragment()
            fragment.setArguments(bundle)
            fragments.add(fragment)
        }
        val adapter = PagerFragmentAdapter(this, fragments)
        // A limit equal to the page count, 6, keeps every category page alive instead of
        // rebuilding it after swiping away.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        binding.viewPager.setAdapter(adapter)
        TabLayoutMediator(binding.tab, binding.viewPager, MultiCallback(26, this)).attach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the same id onOptionsItemSelected checks to open the search screen.
        menu.add(0, 0, 0, "搜索")
            .setIcon(R.drawable.tool_icon_443)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> startActivity(Intent(context, ApkSearchActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
}
