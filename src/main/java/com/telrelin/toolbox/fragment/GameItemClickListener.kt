/*
 * Opens GameBrowserActivity for a tapped row, passing the row map's "link" value as the "url"
 * extra and starting it from the GameFragment held by the PageRequest.
 */
package com.telrelin.toolbox.fragment

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.telrelin.toolbox.activity.GameBrowserActivity

import app.adapter.BaseBindingAdapter

/**
 * RecyclerView条目点击
 *
 */
class GameItemClickListener(private val fragment: GameFragment.PageRequest) : BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, pos: Int, item: Any?) {
        val map = item as HashMap<*, *>
        val intent = Intent()
        // A row without "link" still passes the string "null", since toString on null returns it.
        intent.putExtra("url", map["link"].toString())
        // 外部的 GameFragment 实例
        val gameFragment: GameFragment = fragment.fragment
        val hostActivity: FragmentActivity = gameFragment.requireHostActivity()
        intent.setClass(hostActivity, GameBrowserActivity::class.java)
        gameFragment.startActivity(intent)
    }
}
