/*
 * Opens the reading activity for a tapped list item, passing its id, title and image link as
 * string extras.
 */
package com.telrelin.novel.qmxs.fragment

import app.adapter.BaseBindingAdapter
import android.content.Intent
import android.view.View
import com.telrelin.novel.qmxs.QmxsReadActivity

class OneListItemClickListener(val fragment: QmxsOneListFragment) :
    BaseBindingAdapter.ItemClickListener<Any?> {

    override fun onItemClick(view: View, position: Int, item: Any?) {
        // Throws ClassCastException unless the item is a HashMap; a missing key becomes the text
        // "null".
        val map = item as HashMap<String, Any?>

        val it = Intent(fragment.requireActivity(), QmxsReadActivity::class.java)
        it.putExtra("id", map["id"].toString())
        it.putExtra("bookName", map["title"].toString())
        it.putExtra("coverUrl", map["image_link"].toString())
        fragment.startActivity(it)
    }
}
