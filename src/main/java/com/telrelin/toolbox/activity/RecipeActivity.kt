/*
 * Shows recipe lists in a paged view with one page per tabTitles entry. Each entry carries a key
 * after a pipe. The collection key yields the saved-recipes fragment, and every other key is
 * handed to a RecipeFragment as its id argument. A toolbar search action opens
 * RecipeSearchActivity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.RecipeCollectionFragment
import com.telrelin.toolbox.fragment.RecipeFragment
import app.support.DialogHelper2.CommonUtils
import app.adapter2.PagerFragmentAdapter

class RecipeActivity : BaseActivity<ActivityWallBinding>() {

    val fragments = ArrayList<Fragment>()
    val tabTitles = ArrayList<String>()

    override fun initView() {
        binding.toolbar.title = "菜谱大全"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { v: View? -> finish() }

        // Page order follows this list, so the collection page comes first.
        tabTitles.add("我的收藏|collection")
        tabTitles.add("日榜|dayclick")
        tabTitles.add("周榜|weekclick")
        tabTitles.add("月榜|monthclick")

        var i = 0
        val tabTitlesSize = tabTitles.size
        while (i < tabTitlesSize) {
            val tabTitle = tabTitles.get(i)
            // The extracted segment picks the fragment: collection gives RecipeCollectionFragment,
            // anything else, such as dayclick, becomes the id argument.
            val pathSegment = CommonUtils.substringBetween(tabTitle, "|", "")
            val isBookmark = pathSegment == "collection"

            val fragment: Fragment
            if (isBookmark) {
                fragment = RecipeCollectionFragment()
            } else {
                val bundle = Bundle()
                bundle.putString("id", pathSegment)
                fragment = RecipeFragment()
                fragment.setArguments(bundle)
            }
            fragments.add(fragment)
            i++
        }

        // Sets the adapter once all fragments exist. With offscreenPageLimit equal to the page
        // count, no page is far enough away to be dropped while swiping.
        runOnUiThread(Runnable {
            binding.viewpager.adapter =
                PagerFragmentAdapter(this@RecipeActivity, fragments)
            binding.viewpager.offscreenPageLimit = fragments.size
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 ties this search entry to the check in onOptionsItemSelected.
        menu
            .add(0, 0, 0, "搜索")
            .setIcon(R.drawable.ic_vector_search)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == 0) {
            startActivity(Intent(getContext(), RecipeSearchActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val TAB_INDEX_DEFAULT = 0
    }
}
