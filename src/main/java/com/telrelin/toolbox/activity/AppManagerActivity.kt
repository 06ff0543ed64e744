/*
 * Manages a list of apps shown through an AppSearchAdapter with a search filter. initContent shows
 * a loading dialog and starts a SwitchTask on a new thread with the application context, a
 * main-looper Handler and a MultiDispatcher for this activity. adapter stays null until it is
 * assigned outside initContent. Each change in the toolbar's SearchView query becomes the
 * adapter's keyword and triggers filter.
 */
package com.telrelin.toolbox.activity

import app.adapter2.AppSearchAdapter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import app.background.SwitchTask
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityAppManagerBinding
import app.dispatch.ListenerDispatcher
import app.dispatch3.MultiDispatcher
import app.support.DialogHelper2
import app.support.ImageSaver

class AppManagerActivity : BaseActivity<ActivityAppManagerBinding>() {

    var adapter: AppSearchAdapter? = null

    override fun initContent() {
        // Any Throwable during setup is only printed, so the screen stays open even if the
        // background load never started.
        try {
            ViewCompat.setOnApplyWindowInsetsListener(binding.rv, ListenerDispatcher(20, this))
            binding.toolbar.title = "应用管理"
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener { finish() }

            binding.rv.setItemViewCacheSize(800)

            DialogHelper2.CommonUtils.showLoadingDialog(context)
            val dispatcher = MultiDispatcher(15, this)
            // Bound to the main looper, this Handler lets the background task run work on the UI
            // thread.
            val handler = Handler(Looper.getMainLooper())
            Thread(
                SwitchTask(
                    applicationContext,
                    handler,
                    dispatcher,
                    4
                )
            ).start()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_app_manager, menu)

        // Returning false when the search item or its action view is missing means no options menu
        // is shown.
        val searchItem = menu.findItem(R.id.app_bar_search) ?: return false
        val searchActionView = searchItem.actionView ?: return false
        val searchView = searchActionView as SearchView
        searchView.queryHint = "请输入应用名称"

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(str: String): Boolean {
                // Until adapter is set, typing is ignored and false is returned.
                val adapter = this@AppManagerActivity.adapter ?: return false
                adapter.keyword = str
                adapter.filter()
                return true
            }

            override fun onQueryTextSubmit(str: String): Boolean {
                // false leaves submit to SearchView's default handling; filtering already happens
                // on every text change.
                return false
            }
        })
        return true
    }

    fun onViewClicked(view: View) {
    }

    /**
     * A successful save shows a long snackbar whose action only dismisses it; a cancel does
     * nothing.
     */
    inner class ImageSaveCallback : ImageSaver.ImageSaveListener {
        override fun onImageSaved(uri: Uri) {
            val snackbar = Snackbar.make(binding.root, "图片保存成功", Snackbar.LENGTH_LONG)
            snackbar.setAction("确定") { snackbar.dismiss() }
            snackbar.show()
        }

        override fun onImageSaveCancelled() {
        }
    }

}
