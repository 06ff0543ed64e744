/*
 * Builds a tabbed wallpaper browser. Each titles entry is a label and a category id joined by "|".
 * One SyWallFragment per entry receives its id as the "id" argument. attachPager then puts the
 * fragments into the view pager, with a tab per fragment named by its label.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.ActionClickListener

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.SyWallFragment
import app.support.DialogHelper2.CommonUtils
import app.adapter2.PagerFragmentAdapter
import java.util.ArrayList

class SyWallActivity : BaseActivity<ActivityWallBinding>() {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initContent() {
        binding.toolbar.title = "SY壁纸"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(5, this))
        titles.add("热门|20")
        titles.add("动漫|2")
        titles.add("风景|1")
        titles.add("可爱|12")
        titles.add("抖音风|6")
        titles.add("什锦|10")
        titles.add("情侣|5")
        for (i in titles.indices) {
            val bundle = Bundle()
            // Each fragment gets its own Bundle. The id is cut from the entry with "|" as the
            // start marker and an empty end marker.
            bundle.putString("id", CommonUtils.substringBetween(titles[i], "|", ""))
            val fragment = SyWallFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        // attachPager runs only after every fragment has been created.
        runOnUiThread { attachPager() }
    }

    /** The pages in the pager and a tab per page, titled with the label part of its entry. */
    fun attachPager() {
        // Setting the limit to the fragment count keeps all seven pages alive instead of
        // recreating them when swiping.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = PagerFragmentAdapter(this, fragments)
        // The mediator is attached after the pager adapter is set, which TabLayoutMediator
        // requires.
        com.google.android.material.tabs.TabLayoutMediator(binding.tab, binding.viewPager) { tab, index ->
            tab.text = CommonUtils.substringBetween(titles[index], "", "|")
        }.attach()
    }
}
