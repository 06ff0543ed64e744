/*
 * Builds a tabbed box-office screen from a fixed list of "label|id" strings. For each entry it
 * creates one BoxOfficeFragment whose "id" argument is taken from the text after the "|". All
 * fragments go into a ViewPager, and a TabLayoutMediator titles each tab from the text before the
 * "|". Tab position, fragment position and entry index therefore always line up.
 */
package com.telrelin.toolbox.activity

import app.adapter2.PagerFragmentAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.BoxOfficeFragment
import app.support.DialogHelper2

class BoxOfficeActivity : BaseActivity<ActivityWallBinding>() {
    /**
     * Pages in the same order as tabEntries, so position i in the pager shows the fragment built
     * from entry i.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Each entry is "tab label|id". Both the fragment argument and the tab text are cut from this
     * single string.
     */
    val tabEntries = ArrayList<String>()
    /** The tab titles under the name the tab-text callback reads. */
    val titles: ArrayList<String> get() = tabEntries

    override fun initContent() {
        val binding = binding
        val toolbar = binding.toolbar
        toolbar.setTitle("国内票房榜")
        this.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        val entries = tabEntries
        // The "全部" tab sends "1" as its id, while the year tabs send the year itself.
        entries.add("全部|1")
        entries.add("2026年|2026")
        entries.add("2025年|2025")
        entries.add("2024年|2024")
        entries.add("2023年|2023")
        entries.add("2022年|2022")
        entries.add("2021年|2021")
        entries.add("2020年|2020")
        entries.add("2019年|2019")
        entries.add("2018年|2018")

        val fragmentSize = entries.size
        for (index in 0..<fragmentSize) {
            val bundle = Bundle()
            // The argument is the text that DialogHelper2.substringBetween returns between "|" and
            // the empty bound. For "2025年|2025" that is the id part, "2025".
            bundle.putString("id", DialogHelper2.substringBetween(entries[index], "|", ""))

            val fragment: Fragment = BoxOfficeFragment()
            fragment.setArguments(bundle)

            fragments.add(fragment)
        }

        val adapter: PagerFragmentAdapter = PagerFragmentAdapter(this, fragments)
        val viewPager = binding.viewPager
        // The offscreen limit equals the page count, so the pager keeps every year page alive once
        // created instead of rebuilding it on each swipe.
        viewPager.setOffscreenPageLimit(fragments.size)
        viewPager.setAdapter(adapter)

        val tabLayout: TabLayout = binding.tab
        // The mediator asks for each tab's text by position and uses the part of the entry before
        // "|". For example, "2024年|2024" gives the tab label "2024年".
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.setText(DialogHelper2.substringBetween(entries[position], "", "|"))
        }.attach()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
