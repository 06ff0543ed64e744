/*
 * Handles a tap in the episode list by hiding the bottom sheet, then jumping the ViewPager2 to the
 * tapped position without animation. The page callback registered on that pager then updates the
 * selection, the label and the history.
 */
package app.player

import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telrelin.toolbox.databinding.ActivityHemaPlayerBinding
import com.telrelin.video.hgdj.player.HongguoPlayerActivity

import app.adapter.BaseBindingAdapter

class EpisodeSelectListener(
    val activity: HongguoPlayerActivity,
    val bottomSheet: BottomSheetBehavior<LinearLayoutCompat>,
) : BaseBindingAdapter.ItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val currentVideo = item as HashMap<String, Any>
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
        activity.getBinding().viewPager.setCurrentItem(position, false)
    }
}
