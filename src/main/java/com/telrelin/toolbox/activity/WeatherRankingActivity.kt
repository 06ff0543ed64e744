/*
 * Shows three weather ranking tabs: current, highest and lowest temperature. Each tab is a
 * WeatherRankingFragment in a ViewPager linked to a TabLayout, and each fragment receives its tab
 * title as its id argument.
 */
package com.telrelin.toolbox.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter2.PagerFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWeatherRankingBinding
import com.telrelin.toolbox.fragment.WeatherRankingFragment
import java.util.ArrayList

class WeatherRankingActivity : BaseActivity<ActivityWeatherRankingBinding>() {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initContent() {
        binding().toolbar.title = "天气排行榜"
        //填充为ActionBar
        setSupportActionBar(binding().toolbar)
        //返回键单击事件
        binding().toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        titles.apply {
            add("当前温度")
            add("最高温")
            add("最低温")
        }
        // titles and fragments stay index-aligned, so the fragment at position i gets titles[i] as
        // its id.
        for (title in titles) {
            val bundle = Bundle()
            bundle.putString("id", title)

            val fragment = WeatherRankingFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        //适配
        val adapter = PagerFragmentAdapter(this, fragments)
        // The limit equals the page count, here 3, so every page stays alive after it loads
        // instead of being recreated on swipe.
        binding().viewPager.offscreenPageLimit = fragments.size
        binding().viewPager.adapter = adapter

        // The pager must have its adapter before attach is called. The callback built with this
        // activity sets up each tab.
        TabLayoutMediator(
            binding().tab, binding().viewPager,
            DelegatingCallback(3, this)
        ).attach()
    }
}
