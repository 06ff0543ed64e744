/*
 * Shows two sticker fragments in a ViewPager, with one tab for each. titles and fragments are
 * filled in the same order, and TabLayoutMediator names tab n from titles[n]. Both lists must
 * therefore keep the same length and order.
 */
package com.telrelin.toolbox.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import app.adapter2.PagerFragmentAdapter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.StickerOneFragment
import com.telrelin.toolbox.fragment.StickerTwoFragment

class StickerActivity : BaseActivity<ActivityWallBinding>() {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initContent() {

        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        titles.add("")
        titles.add("")
        fragments.add(StickerOneFragment())
        fragments.add(StickerTwoFragment())

        binding.viewPager.adapter = PagerFragmentAdapter(this, fragments)

        // attach() links the tabs to the pager and creates one tab per page; without it the tab
        // row stays empty.
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
