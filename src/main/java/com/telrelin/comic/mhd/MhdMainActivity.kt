/*
 * Hosts the comic section's four tabs (home, category, search, history) in a ViewPager2 with
 * swiping off, so pages change only through the bottom navigation and its SwitchCallback. onCreate
 * makes the status bar transparent, picks bar icon colors from uiMode, inflates the layout and
 * sets up the toolbar with an up arrow. Back on the search or history page returns to home instead
 * of leaving. updateHeaderOffset hides the header on pages 1 to 3 and shows it on other pages.
 */
package com.telrelin.comic.mhd

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.comic.mhd.fragment.MhdCategoryFragment
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.comic.mhd.fragment.MhdHomeFragment
import com.telrelin.comic.mhd.fragment.MhdSearchFragment
import com.telrelin.toolbox.R
import app.dispatch.SwitchCallback
import app.adapter2.PagerFragmentAdapter

class MhdMainActivity: AppCompatActivity() {
    companion object {
        const val DEFAULT_ID: Int = 0
    }

    var pageTitle: String? = null
    /** A keyword handed from the home to the search tab (ClickHandler2 2 sets it, MhdSearchFragment reads it once). */
    var searchKeyword: String? = null


    var viewPager: ViewPager2? = null
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏透明
        window.statusBarColor = Color.TRANSPARENT

        // 使用 ImmersionBar 设置状态栏，uiMode 为 33 时（深色模式）使用浅色文字和图标
        ImmersionBar.with(this).apply {
            // Only uiMode exactly 33 gets light icons; 17 (day, normal type) or a night mode with
            // other type bits, such as 35, gets dark ones.
            statusBarDarkFont(resources.configuration.uiMode != 33)
            navigationBarDarkIcon(resources.configuration.uiMode != 33)
            init()
        }

        setContentView(R.layout.activity_hema_main)

        // 设置 Toolbar 为 ActionBar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // 设置返回箭头
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // 设置标题
        setTitle("漫画岛")

        // 初始化 ViewPager2
        fragments.add(MhdHomeFragment())
        fragments.add(MhdCategoryFragment())
        fragments.add(MhdSearchFragment())
        fragments.add(MhdHistoryFragment())
        viewPager = findViewById(R.id.viewPager)
        viewPager!!.adapter = PagerFragmentAdapter(this, fragments)
        // A limit of 4, the fragment count, keeps every tab alive once created, so each keeps its
        // state across switches.
        viewPager!!.offscreenPageLimit = fragments.size
        viewPager!!.isUserInputEnabled = false

        // 设置底部导航
        findViewById<NavigationBarView>(R.id.bottom_nav).setOnItemSelectedListener(SwitchCallback(1, this))
    }

    override fun onBackPressed() {
        if (viewPager == null) {
            super.onBackPressed()
            return
        }

        val currentItem: Int = viewPager!!.currentItem
        // Selecting the home nav item relies on the nav listener to move the pager; pages 0 and 1
        // use the default back handling.
        if (currentItem == 2 || currentItem == 3) {
            findViewById<NavigationBarView>(R.id.bottom_nav).setSelectedItemId(R.id.menu_home)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow goes through onBackPressed, so it follows the same tab rules.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    fun updateHeaderOffset(position: Int) {
        if (position == 1 || position == 2 || position == 3) {
            val header = findViewById<View>(R.id.header)
            // A negative top margin equal to the header height pulls the pager over the freed
            // space; for example, a 120px header gives topMargin -120.
            val headerHeight = header.height
            header.visibility = View.GONE
            val viewPager = findViewById<View>(R.id.viewPager)
            val params = viewPager.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = -headerHeight
            viewPager.layoutParams = params
        } else {
            findViewById<View>(R.id.header).visibility = View.VISIBLE
            val viewPager = findViewById<View>(R.id.viewPager)
            val params = viewPager.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            viewPager.layoutParams = params
        }
    }
}
