/*
 * Runs a game search screen that shows its results in a two-column grid. initContent sets up the
 * list, the search field's editor action, the refresh listener and a button. It then calls
 * autoRefresh, so a refresh starts as soon as the screen opens. Results come back through
 * SearchCallback.
 */
package com.telrelin.toolbox.activity

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import adapter.MultiTypeAdapter
import app.dispatch.ActionRunnable
import app.dispatch.TaskRunner2
import app.dispatch3.ListenerAdapter
import com.telrelin.toolbox.utils.parser.GameRepository
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding

class GameSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {
    /**
     * Starts as null; nothing in initContent sets a query before the first refresh.
     */
    var query: String? = null
    /**
     * Each result is a string-keyed map whose values may be null.
     */
    var results: ArrayList<HashMap<String, Any?>> = ArrayList()


    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.rv, MultiListener(6, this))
            // 设置工具栏
            binding!!.toolbar.title = "游戏搜索"
            setSupportActionBar(binding!!.toolbar)
            binding!!.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 3))
            // The grid starts with an empty adapter, and results are filled in later.
            binding!!.rv.setAdapter(MultiTypeAdapter(ArrayList<Any>(), false))
            // Keeps up to 300 off-screen item views cached so they are not rebound when scrolled
            // back into view.
            binding!!.rv.setItemViewCacheSize(300)
            val layoutManager = GridLayoutManager(context, 2)
            binding!!.rv.setLayoutManager(layoutManager)
            binding!!.textInputEditText.setOnEditorActionListener(SearchEditorActionListener(this))
            binding!!.srl.setOnRefreshListener(ListenerAdapter(15, this))
            binding!!.srl.autoRefresh()
            binding!!.button.setOnClickListener(ActivityClickListener3(9, this))
        }

    /**
     * The search's result callback: ListenerAdapter kind 15 hands it to GameRepository.requestGames,
     * which calls it on the main thread. The result list is shown by ActionRunnable kind 18 and a
     * failure by TaskRunner2 kind 15, both reading the activity through `this$0`.
     */
    inner class SearchCallback : GameRepository.GameCallback {
        @Suppress("PropertyName")
        val `this$0`: GameSearchActivity get() = this@GameSearchActivity

        override fun onSuccess(jsonResult: String) = ActionRunnable(18, this, jsonResult).run()

        override fun onError(e: Exception) = TaskRunner2(15, this, e).run()
    }
}
