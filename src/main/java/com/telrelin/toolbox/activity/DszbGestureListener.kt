/*
 * Turns gestures on a DszbActivity into track navigation and a list sheet. A mostly vertical, long
 * and fast enough fling steps activity.index through activity.track's items with wraparound, then
 * calls updateTrack. A single tap replaces any open bottom sheet with a new one that shows
 * activity.adapter scrolled to the current index. The listener reads and writes the activity's
 * index, track, dialog and adapter fields directly, so track must be non-null whenever a
 * qualifying fling arrives.
 */
package com.telrelin.toolbox.activity

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelin.toolbox.R
import kotlin.math.abs

class DszbGestureListener(val activity: DszbActivity): GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Without the down event there is no start point, so the fling is left unconsumed.
        val player = e1 ?: return false
        val dy = e2.y - player.y
        val dx = e2.x - player.x
        
        // 如果垂直滑动距离不大于水平滑动距离，则忽略
        // 检查最小距离和最小速度
        if (abs(dy) <= abs(dx) || abs(dy) <= 300 || abs(velocityY) <= 200) return false
        
        if (dy > 0) { // 向下滑动，上一个
            if (activity.track!!.items.isNotEmpty()) {
                // Adding size before the modulo keeps the result non-negative: with 5 items and
                // index 0, (0 - 1 + 5) % 5 = 4, the last item.
                activity.index = (activity.index - 1 + activity.track!!.items.size) % activity.track!!.items.size
                activity.updateTrack()
            }
        } else { // 向上滑动，下一个
            if (activity.track!!.items.isNotEmpty()) {
                // With 5 items, index 4 wraps to (4 + 1) % 5 = 0.
                activity.index = (activity.index + 1) % activity.track!!.items.size
                activity.updateTrack()
            }
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // 关闭已存在的弹窗
        activity.dialog?.dismiss()
        
        // 显示列表弹窗
        val bottomSheetView = activity.layoutInflater.inflate(R.layout.layout_sheet, null)
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(bottomSheetView)
        
        val rv = bottomSheetView.findViewById<RecyclerView>(R.id.rv)!!
        rv.adapter = activity.adapter
        rv.smoothScrollToPosition(activity.index)
        
        // Kept on the activity so the next tap can dismiss this sheet before opening another.
        activity.dialog = dialog
        dialog.show()
        
        return true
    }

}
