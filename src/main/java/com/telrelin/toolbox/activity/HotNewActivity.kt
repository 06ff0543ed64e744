/*
 * Builds a swipeable tab screen of hot lists, with one page per source. titles and urls are
 * parallel lists read by the same index. Each index yields a HotNewFragment whose "id" argument
 * holds that source's URL. The fragments feed a PagerFragmentAdapter, and TabLayoutMediator links
 * the tab strip to the pager.
 */
package com.telrelin.toolbox.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter2.PagerFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.HotNewFragment

class HotNewActivity : BaseActivity<ActivityWallBinding>() {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    val urls = ArrayList<String>()

    override fun initContent() {
        binding.toolbar.title = "聚合热榜"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(GenerateClickListener(this, 4))

        titles.add("微博")
        titles.add("今日头条")
        titles.add("知乎")
        titles.add("百度")
        titles.add("百度贴吧")
        titles.add("哔哩哔哩")
        titles.add("腾讯新闻")
        titles.add("网易新闻")
        titles.add("澎湃新闻")

        urls.add("https://api.qhsou.com/api/weibo.php")
        urls.add("https://api.qhsou.com/api/jinritoutiao.php")
        urls.add("https://api.qhsou.com/api/zhihu.php")
        urls.add("https://api.qhsou.com/api/baidu.php")
        urls.add("https://api.qhsou.com/api/tieba.php")
        urls.add("https://api.qhsou.com/api/bili_all.php")
        urls.add("https://api.qhsou.com/api/qqnews.php")
        urls.add("https://api.tcslw.cn/api/hotlist?type=netease_news")
        urls.add("https://api.qhsou.com/api/thepaper.php")

        // Loops over the indices of titles, so urls must be at least as long, or urls[i] throws
        // IndexOutOfBoundsException.
        for (i in titles.indices) {
            val args = Bundle()
            args.putString("id", urls[i])
            val fragment = HotNewFragment()
            fragment.arguments = args
            fragments.add(fragment)
        }
        val adapter = PagerFragmentAdapter(this, fragments)
        // With nine fragments the limit is 9, so every page stays created and switching tabs does
        // not rebuild a page.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // attach() needs the pager's adapter to be set already, which is why the adapter is
        // assigned first.
        TabLayoutMediator(
            binding.tab, binding.viewPager,
            CallbackDispatcher(3, this)
        ).attach()
    }

    companion object {
        const val FIRST_TAB_INDEX = 0
    }
}
