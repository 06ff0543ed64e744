/*
 * Builds a two-tab wallpaper pager. Each entry in tabSpecs holds a tab label and a fragment id
 * joined by "|". The loop creates one QxWallFragment per entry with that id as its "id" argument,
 * and the mediator labels each tab with a custom view taken from the same entry. Fragments and
 * tabs share an index because both come from tabSpecs in the same order.
 */
package com.telrelin.toolbox.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.adapter2.PagerFragmentAdapter
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.QxWallFragment
import app.support.DialogHelper2.CommonUtils

class QxWallActivity : BaseActivity<ActivityWallBinding>() {

    companion object {
        const val defaultId = 0
    }

    val fragments = ArrayList<Fragment>()
    val tabSpecs = ArrayList<String>()

    override fun initContent() {
        binding.toolbar.setTitle("倾心壁纸")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { view: View? -> onBackPressedDispatcher.onBackPressed() }

        tabSpecs.add("最新|zuixin")
        tabSpecs.add("最热|hot")

        for (i in tabSpecs.indices) {
            // The entry is sliced with "|" as the opening delimiter, which gives the id half of
            // the entry.
            val tagId = CommonUtils.substringBetween(tabSpecs[i], "|", "")
            val bundle = Bundle()
            bundle.putString("id", tagId)
            val fragment: Fragment = QxWallFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val adapter = PagerFragmentAdapter(this, fragments)
        // The limit equals the page count, so every fragment is kept alive while switching tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tab, binding.viewPager
        ) { tab: TabLayout.Tab, index: Int ->
            val custView = LayoutInflater.from(this).inflate(R.layout.tab_text, binding.tab, false)
            (custView.findViewById<View>(R.id.tab_text) as TextView).setText(
                CommonUtils.substringBetween(
                    tabSpecs[index],
                    "",
                    "|"
                )
            )
            tab.setCustomView(custView)
        }.attach()
    }
}
