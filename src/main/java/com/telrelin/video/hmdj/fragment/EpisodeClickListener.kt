/*
 * Opens HemaPlayerActivity for a tapped grid item and passes the item's bookId as the "id" extra.
 */
package com.telrelin.video.hmdj.fragment

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.video.hmdj.player.HemaPlayerActivity

class EpisodeClickListener(val owner: HemaFragment) :
    BaseBindingAdapter.ItemClickListener<Any?> {
    public override fun onItemClick(view: View, i: Int, obj: Any?) {
        // The cast throws if the item is not a HashMap.
        val map = obj as HashMap<*, *>
        // A Number bookId such as 42.0 becomes 42 and then "42". A missing or non-numeric bookId
        // sends an empty string.
        owner.startActivity(
            Intent(
                owner.requireContext(),
                HemaPlayerActivity::class.java
            ).putExtra("id", (map["bookId"] as? Number)?.toLong()?.toString() ?: ""))
    }
}
