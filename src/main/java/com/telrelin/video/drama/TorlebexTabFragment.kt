/*
 * Builds a tabbed pager: it sets up the toolbar, creates one TorlebexFragment for each fixed tag
 * label, and links the ViewPager2 to the TabLayout. titles and fragments are filled in the same
 * order, so index i in each describes the same page.
 */
package com.telrelin.video.drama

import app.adapter2.PagerFragmentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.click.ClickHandler
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.R
import com.telrelin.video.qmdj.fragment.TorlebexFragment

/**
 * Pager of fixed tag categories. Each tab is a TorlebexFragment that receives its tag under "id".
 */
class TorlebexTabFragment : Fragment() {

    /**
     * These lists are fields that outlive the view, so they are cleared before being refilled
     * below.
     */
    private val fragments = arrayListOf<Fragment>()
    val titles = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_profile_pager,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).also {
            it.title = "七猫短剧"
            (activity as AppCompatActivity).setSupportActionBar(it)
            it.setNavigationOnClickListener(
                ClickHandler(10, this)
            )
        }
        // Without clearing, recreating the view would append a second set of pages and tabs.
        fragments.clear()
        titles.clear()
        // Eight labels give eight pages, and each label also serves as that page's "id" argument.
        listOf("重生", "战神", "甜宠", "逆袭", "穿越", "神医", "都市", "古装").forEach { tagName ->
            titles.add(tagName)
            fragments.add(TorlebexFragment().apply {
                arguments = Bundle().apply {
                    putString("id", tagName)
                }
            })
        }
        requireView().findViewById<ViewPager2>(R.id.vp).also {
            it.adapter = PagerFragmentAdapter(this, fragments)
        }
        // Keeps one page on each side of the current one created.
        requireView().findViewById<ViewPager2>(R.id.vp).offscreenPageLimit = 1
        requireView().run {
            // The tab text comes from titles[position], so titles needs an entry for every page
            // the adapter reports.
            TabLayoutMediator(
                findViewById<TabLayout>(R.id.tl),
                findViewById<ViewPager2>(R.id.vp)
            ) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }
}
