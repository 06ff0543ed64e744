/*
 * Shows two profile picture pages in a swipeable pager under a toolbar whose navigation icon goes
 * back through the back-press dispatcher. initContent fills the title list and the fragment list
 * in the same order, so index i of each belongs to one page. It then binds the pager, links the
 * tab strip and finally hides that strip.
 */
package com.telrelin.toolbox.activity

import android.view.View
import androidx.fragment.app.Fragment
import app.adapter2.PagerFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.ProfileOneFragment
import com.telrelin.toolbox.fragment.ProfileTwoFragment

class ProfileActivity : BaseActivity<ActivityWallBinding>() {
    val fragments: ArrayList<Fragment> = ArrayList()
    val tabTitles: ArrayList<String> = ArrayList()

    companion object {
        const val FIRST_TAB = 0
    }
    
    override fun initContent() {
        // 设置标题
        binding.toolbar.title = "头像大全"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Titles and fragments must be added in matching order and count, since the mediator
        // indexes tabTitles by page position.
        tabTitles.add("头像分类")
        tabTitles.add("最新图片")
        fragments.add(ProfileOneFragment())
        fragments.add(ProfileTwoFragment())
        binding.viewPager.adapter = PagerFragmentAdapter(this, fragments)
        // The pager adapter is set first because the mediator reads it when attach runs.
        TabLayoutMediator(
            binding.tab,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab?, i: Int ->
                tab!!.setText(
                    tabTitles[i]
                )
            }).attach()
        binding.tab.visibility = View.GONE
    }
}
