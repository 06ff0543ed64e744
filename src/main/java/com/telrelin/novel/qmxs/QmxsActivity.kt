/*
 * Hosts two fragments in a pager that cannot be swiped, so pages change only through the bottom
 * navigation listener, and adds toolbar actions that open the history and search screens.
 * initContent fills the fragment list before the adapter and the offscreen limit use it. The
 * option ids added in onCreateOptionsMenu must match the ids tested in onOptionsItemSelected.
 */
package com.telrelin.novel.qmxs

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.adapter2.PagerFragmentAdapter
import app.click.ViewClickDispatcher
import app.dispatch.MultiCallback
import app.dispatch.SwitchCallback
import com.telrelin.novel.qmxs.fragment.QmxsOneFragment
import com.telrelin.novel.qmxs.fragment.QmxsTwoFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityQmxsBinding

class QmxsActivity : BaseActivity<ActivityQmxsBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val fragments = ArrayList<Fragment>()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewpager, MultiCallback(6, this))

        binding.toolbar.setTitle("七猫小说")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(4, this))

        fragments.add(QmxsOneFragment())
        fragments.add(QmxsTwoFragment())

        val adapter = PagerFragmentAdapter(this, fragments)
        // Keeping as many offscreen pages as there are fragments (here two) means neither page is
        // destroyed when the other is shown.
        binding.viewpager.setOffscreenPageLimit(fragments.size)
        binding.viewpager.setAdapter(adapter)
        // Swiping is turned off, so the bottom navigation listener is the only way pages change
        // here.
        binding.viewpager.setUserInputEnabled(false)

        binding.bottomNav.setOnItemSelectedListener(SwitchCallback(6, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item ids 1 and 2 are the ones checked in onOptionsItemSelected.
        menu.add(0, 1, 0, "阅读历史")
            .setIcon(R.mipmap.icon_history)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 2, 0, "搜索")
            .setIcon(R.mipmap.icon_search)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The two ids are checked independently. Every id, including these two, still returns the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        if (itemId == 1) {
            startActivity(Intent(getContext(), QmxsHistoryActivity::class.java))
        }
        if (itemId == 2) {
            startActivity(Intent(getContext(), QmxsSearchActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
}
