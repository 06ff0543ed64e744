/*
 * On a tap of a history entry, opens TorlebexPlayerActivity to resume that drama at its saved
 * lastPosition.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.telrelin.video.drama.DramaHistoryFragment
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity
import app.adapter.BaseBindingAdapter

class TorlebexPlayListener(val fragment: DramaHistoryFragment) : BaseBindingAdapter.ItemClickListener<Any?>{
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val bean = item as HistoryBean
        //跳转到QimaoPlayerActivity
        fragment.startActivity(Intent(fragment.requireContext(), TorlebexPlayerActivity::class.java).run{
            putExtra("id", bean.id)
            putExtra("start_position", bean.lastPosition)
        })
    }
}
