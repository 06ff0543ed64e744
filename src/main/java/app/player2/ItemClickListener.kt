/*
 * Handles a tap in the episode sheet by hiding the sheet and moving the pager straight to the
 * tapped row's position. Rows and pages come from the same chapter list, so the indexes match, and
 * PageChangeListener then does the follow-up work.
 */
package app.player2

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telrelin.video.hmdj.player.HemaPlayerActivity
import app.adapter.BaseBindingAdapter
import java.util.HashMap

class ItemClickListener(
    private val activity: HemaPlayerActivity,
    private val sheet: BottomSheetBehavior<LinearLayoutCompat>
) : BaseBindingAdapter.ItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, data: Any?) {
        val item = data as HashMap<String, Any>

        // 隐藏底部弹窗
        sheet.state = BottomSheetBehavior.STATE_HIDDEN

        // 传入 false 不使用平滑滚动，直接立即跳转
        activity.binding.viewPager.setCurrentItem(position, false)
    }
}
