/*
 * Builds a tabbed screen with a toolbar, one OilPriceFragment per tab title and a ViewPager2 kept
 * in step with the tab strip. initContent runs these steps in order: toolbar, titles, fragments,
 * adapter, then the mediator.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.ViewCallbackDispatcher

import app.adapter2.PagerFragmentAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.OilPriceFragment
import app.support.DialogHelper2.CommonUtils

class OilPriceActivity : BaseActivity<ActivityWallBinding>() {

    /**
     * Index-aligned with tabTitles: fragment i belongs to title i.
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    val tabTitles: ArrayList<String> = ArrayList()

    override fun initContent() {
        binding.toolbar.title = "全国油价"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 21))

        //tab标题
        tabTitles.add("92#|1")
        tabTitles.add("95#|2")
        tabTitles.add("98#|3")
        tabTitles.add("0#|4")

        //添加Fragment
        for (i in tabTitles.indices) {
            val bundle = Bundle()
            // The id argument is taken from the title with CommonUtils.substringBetween, using the
            // bar as the start marker.
            bundle.putString("id", CommonUtils.substringBetween(tabTitles[i], "|", ""))
            val oilPriceFragment = OilPriceFragment()
            oilPriceFragment.setArguments(bundle)
            fragments.add(oilPriceFragment)
        }

        //绑定的适配器
        val adapter = PagerFragmentAdapter(this, fragments)
        // A limit equal to the page count, here four, keeps every page retained off screen once
        // created.
        binding.viewPager.offscreenPageLimit = fragments.size
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // fails on a ViewPager2 without an adapter.
        binding.viewPager.adapter = adapter

        //绑定的Tab导航
        TabLayoutMediator(
            binding.tab, binding.viewPager,
            ViewCallbackDispatcher(19, this)
        ).attach()
    }
}
