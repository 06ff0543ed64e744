/*
 * Hosts the drama section: five fragments in a ViewPager2 with swiping turned off, so page changes
 * come only through the bottom navigation listener. Before the content view is set, ImmersionBar
 * gives dark status-bar text and dark navigation icons unless the system is in night mode.
 */
package com.telrelin.video.drama

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.adapter2.PagerFragmentAdapter
import app.click.DispatchCallback

import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.toolbox.R

class DramaActivity : AppCompatActivity() {

    lateinit var viewPager: ViewPager2
    private val fragments = ArrayList<Fragment>()

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        window.statusBarColor = Color.TRANSPARENT
        val immersionBar = ImmersionBar.with(this)
        immersionBar
            .statusBarDarkFont((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)
        immersionBar
            .navigationBarDarkIcon((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)
        immersionBar
            .init()
        setContentView(R.layout.activity_drama)
        
        // 设置系统UI标志
        val decorView = window.decorView
        // This check matches only an explicit NIGHT_NO, so an undefined night mode leaves the
        // flags unchanged.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            decorView.systemUiVisibility = 131072
        }

        // 初始化Fragment
        fragments.add(DramaHomeFragment())
        // The order of these adds sets the page indices 0 to 4. DramaHomeFragment is at index 0,
        // the same value as INITIAL_TAB.
        fragments.add(HemaTabFragment())
        fragments.add(HongguoTabFragment())
        fragments.add(TorlebexTabFragment())
        fragments.add(DramaHistoryFragment())

        // 设置ViewPager
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = PagerFragmentAdapter(this, fragments)
        // The limit equals the page count (5), so every page stays created once built. That is why
        // pages such as the history page refresh in onResume and not on creation.
        viewPager.offscreenPageLimit = fragments.size
        // With swiping disabled, only the bottom navigation changes the page.
        viewPager.isUserInputEnabled = false

        // 设置底部导航
        val bottomNav = findViewById<NavigationBarView>(R.id.bottomNav)
        bottomNav.setOnItemSelectedListener(DispatchCallback(18, this))
    }


}
