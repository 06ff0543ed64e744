/*
 * On a tap of a history entry, opens HemaPlayerActivity for that drama. The id, title, cover and
 * content go in as extras, and start_position is set to the saved lastPosition so playback can
 * resume.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.telrelin.video.drama.DramaHistoryFragment
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.hmdj.player.HemaPlayerActivity
import app.adapter.BaseBindingAdapter

class HemaPlayListener(val fragment: DramaHistoryFragment) : BaseBindingAdapter.ItemClickListener<Any?>{
    override fun onItemClick(view: View, position: Int, item: Any?) {
        // A non-HistoryBean item throws ClassCastException.
        val bean = item as HistoryBean
        fragment
                .startActivity(Intent(fragment.requireContext(), HemaPlayerActivity::class.java)
                        .putExtra("id", bean.id)
                        .putExtra("title", bean.title)
                        .putExtra("cover", bean.cover)
                        .putExtra("content", bean.content)
                        .putExtra("start_position", bean.lastPosition)
                )
    }
}
