/*
 * Builds the tab setup for a retro game catalog. Each entry string pairs a label with a value
 * after "|", and the loop turns each entry into a fragment at the same index. The "collection"
 * value gives a GameCollectionFragment; any other value gives a GameFragment that carries the
 * value as its "id" argument. After both lists are filled, a DispatchRunnable is run on the UI
 * thread with this activity. The search menu item opens GameSearchActivity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import app.comic.DispatchRunnable
import app.support.DialogHelper2
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.GameCollectionFragment
import com.telrelin.toolbox.fragment.GameFragment

class GameActivity : BaseActivity<ActivityWallBinding>() {

    /**
     * Index-aligned with entries: fragments[i] is created from entries[i].
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Each entry has the form "label|value", and the order here sets the order of the fragments.
     */
    val entries = ArrayList<String>()
    companion object {
        private const val MENU_SEARCH_ID = 0
    }
    override fun initContent() {

        binding.toolbar.setTitle("怀旧游戏")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickHandler(this,3))

        entries.add("我的收藏|collection")
        entries.add("街机游戏|https://www.yikm.net/nes?page=页数&tag=9&e=")
        entries.add("FC游戏|https://www.yikm.net/nes?page=页数&tag=0&e=0")
        entries.add("GBA游戏|https://www.yikm.net/nes?page=页数&tag=&e=2")
        entries.add("SFC游戏|https://www.yikm.net/nes?page=页数&tag=&e=5")
        entries.add("NDS游戏|https://www.yikm.net/nes?page=页数&tag=&e=7")
        entries.add("MD游戏|https://www.yikm.net/nes?page=页数&tag=&e=3")

        for (i in entries.indices) {
            val entry: String = entries[i]
            // The extracted value picks the fragment: "collection" selects the collection
            // fragment, and anything else is passed on as the "id" argument.
            val id: String = DialogHelper2.getCLSubstringBetween(entry, "|", "")
            val isCollection = id == "collection"
            if (isCollection) {
                fragments.add(GameCollectionFragment())
            } else {
                val args = Bundle()
                args.putString("id", id)
                val fragment = GameFragment()
                fragment.setArguments(args)
                fragments.add(fragment)
            }
        }

        // This is queued only after the loop, so it sees both lists complete.
        runOnUiThread(DispatchRunnable(23, this))


    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_SEARCH_ID, 0, "搜索")
            .setIcon(R.drawable.ic_search)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.getItemId() == MENU_SEARCH_ID) {
            startActivity(Intent(context, GameSearchActivity::class.java))
        }
        return super.onOptionsItemSelected(menuItem)
    }

}
