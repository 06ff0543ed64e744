/*
 * Makes the status bar transparent and picks bar icon colours from a night-mode check, then shows
 * five fragments in a pager that cannot be swiped. Pages change only through the bottom navigation
 * listener. The offscreen limit equals the fragment count, so every page stays alive once created.
 */
package com.telrelin.novel.qmxs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.PagerFragmentAdapter
import app.dispatch.MultiCallback
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.novel.qmxs.fragment.QmxsAudioFragment
import com.telrelin.novel.qmxs.fragment.QmxsHistoryFragment
import com.telrelin.novel.qmxs.fragment.QmxsHomeFragment
import com.telrelin.novel.qmxs.fragment.QmxsOneFragment
import com.telrelin.novel.qmxs.fragment.QmxsTwoFragment
import com.telrelin.toolbox.R

class QmxsMainActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    var viewPager: ViewPager2? = null
    val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setStatusBarColor(0)

        val immersionBar = ImmersionBar.with(this)
        // Both calls take the opposite of this flag, so dark icons are used unless the night check
        // matches.
        val isNightMode = resources.getConfiguration().uiMode == 33
        immersionBar.statusBarDarkFont(!isNightMode)
        immersionBar.navigationBarDarkIcon(!isNightMode)
        immersionBar.init()

        setContentView(R.layout.activity_qmxs_main)

        fragments.add(QmxsHomeFragment())
        fragments.add(QmxsOneFragment())
        fragments.add(QmxsTwoFragment())
        fragments.add(QmxsAudioFragment())
        fragments.add(QmxsHistoryFragment())

        viewPager = findViewById<ViewPager2?>(R.id.view_pager_qmxs_main)
        // The adapter receives the filled list, which is why the fragments are added before this
        // line.
        viewPager!!.setAdapter(PagerFragmentAdapter(this, fragments))
        viewPager!!.setOffscreenPageLimit(fragments.size)
        viewPager!!.setUserInputEnabled(false)

        findViewById<NavigationBarView>(R.id.bottom_nav_qmxs_main)
            .setOnItemSelectedListener(MultiCallback(7, this))
    }
}
