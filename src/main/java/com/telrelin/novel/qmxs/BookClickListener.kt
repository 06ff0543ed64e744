/*
 * Opens the reader screen for a tapped search result, passing its id, title and image_link as
 * string extras.
 */
package com.telrelin.novel.qmxs

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter

/** 书籍点击监听 */
class BookClickListener(val activity: QmxsSearchActivity) : BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val book = item as HashMap<String, Any>
        val intent = Intent(activity.getContext(), QmxsReadActivity::class.java)
        // A missing key still yields an extra, because null.toString() gives the text "null".
        intent.putExtra("id", book["id"].toString())
        intent.putExtra("bookName", book["title"].toString())
        intent.putExtra("coverUrl", book["image_link"].toString())
        activity.startActivity(intent)
    }
}
