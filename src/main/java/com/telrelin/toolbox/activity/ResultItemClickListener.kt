/*
 * Opens the photo viewer for a tapped result: the item is cast to a map, its "img" value becomes
 * the "url" extra, and the owning activity starts PhotoViewActivity.
 */
package com.telrelin.toolbox.activity

import app.adapter.BaseBindingAdapter
import android.content.Intent
import android.view.View
import java.util.HashMap

internal class ResultItemClickListener(private val activity: TjQsyActivity) : BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        @Suppress("UNCHECKED_CAST")
        val hashMap = item as HashMap<String, Any>

        val intent = Intent(activity.context, PhotoViewActivity::class.java)
        intent.putExtra("url", hashMap.get("img").toString())
        activity.startActivity(intent)
    }
}
