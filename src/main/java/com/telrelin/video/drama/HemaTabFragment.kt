/*
 * A channel page: it sets the toolbar title and navigation handler, then starts fetchChannels with
 * a ChannelLoadCallback that holds this fragment. setupViewPager builds a ViewPager2 from the
 * public fragments list and links it to the tab layout. Nothing in this class fills fragments or
 * tabTitles or calls setupViewPager, so outside code must fill them first and then call it while
 * the view exists.
 */
package com.telrelin.video.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.R

import app.adapter2.PagerFragmentAdapter
import app.click.ClickDispatcher
import app.dispatch.MultiCallback
import app.ui.ChannelLoadCallback

import com.telrelin.video.hmdj.utils.HemaShortDrama

class HemaTabFragment : Fragment() {

    val fragments = ArrayList<Fragment>()
    val tabTitles = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hema_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = "河马短剧"
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ClickDispatcher(10, this))

        HemaShortDrama.fetchChannels(ChannelLoadCallback(this))
    }

    /**
     * Uses fragments and tabTitles as they are when called. It needs the view, because
     * view!! throws once it is gone.
     */
    fun setupViewPager() {
        val view = view!!
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = PagerFragmentAdapter(this, fragments)
        
        // Only one page on each side of the current one stays created; pages farther away are
        // destroyed and rebuilt when they come back into range.
        viewPager.offscreenPageLimit = 1

        // The adapter is set before attach because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        TabLayoutMediator(view.findViewById(R.id.tabLayout), viewPager,
            MultiCallback(20, this))
            .attach()
        
        // 设置ViewPager的底部padding
        viewPager.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.bottom_nav_height))
    }

}
