/*
 * Opens HemaPlayerActivity for a tapped search hit, passing its bookId as the id extra. Gson reads
 * JSON numbers in untyped maps as Double, so 12345.0 is converted through Long to "12345". A
 * missing or non-numeric bookId sends an empty string.
 */
package com.telrelin.video.hmdj

import android.content.Intent
import android.view.View

import app.adapter.BaseBindingAdapter
import com.telrelin.video.hmdj.player.HemaPlayerActivity

import java.util.HashMap

class SearchResultClickListener(val activity: HemaSearchActivity) :
    BaseBindingAdapter.ItemClickListener<Any?> {
    public override fun onItemClick(view: View, position: Int, item: Any?) {
        val map = item as HashMap<*, *>

        val intent = Intent(activity.context, HemaPlayerActivity::class.java)
        val typedValue = map.get("bookId") as? Number
        val bookId: String = typedValue?.toLong()?.toString() ?: ""

        activity.startActivity(intent.putExtra("id", bookId))
    }
}
