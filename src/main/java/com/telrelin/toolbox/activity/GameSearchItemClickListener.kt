/*
 * Opens a tapped search result in the in-app GameBrowserActivity, passing the item's link as the
 * url extra, or shows a toast when the item has no link.
 */
package com.telrelin.toolbox.activity

import app.adapter.BaseBindingAdapter
import android.content.Intent
import android.view.View
import android.widget.Toast

class GameSearchItemClickListener(private val activity: GameSearchActivity) :
    BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        // Items must be HashMaps, or this cast throws a ClassCastException.
        val t = item as HashMap<*, *>
        //跳转详情
        activity.apply {

            //试试看把链接交给APP内置网页打开
            val intent = Intent()

            val link = t["link"]
            if (link == null) {
                Toast.makeText(activity.context, "数据异常", Toast.LENGTH_SHORT).show()
            } else {
                // Any non-null link value is passed in its string form.
                intent.putExtra("url", link.toString())

                //使用内置的浏览器页面来打开
                intent.setClass(activity.context, GameBrowserActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
