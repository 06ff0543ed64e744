/*
 * Handles a tap on a bottom-sheet list row by hiding the sheet and switching the player's pager to
 * the same position.
 */
package app.feed

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapter.BaseBindingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity
import java.util.HashMap

class BottomSheetItemClickListener(
    private val activity: TorlebexPlayerActivity,
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayoutCompat>
) : BaseBindingAdapter.OnItemClickListener<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(itemView: View, position: Int, data: Any?) {
        val item = data as HashMap<String, Any>
        val episode = TorlebexPlayerActivity.DEFAULT_INDEX
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        // The row position is used as the page index, so list and pager order must match; false
        // skips the smooth-scroll animation.
        activity.getBinding().viewPager.setCurrentItem(position, false)
    }
}
