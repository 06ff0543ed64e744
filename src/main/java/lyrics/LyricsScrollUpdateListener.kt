/*
 * Animator listener that scrolls a LyricsView in step with a float animation. On every frame it
 * also resets every per-line offset and requests a redraw.
 */
package lyrics

import android.animation.ValueAnimator
import com.telrelin.music.view.lrcview.LyricsView

/**
 * 动画滚动到指定行更新监听
 */
class LyricsScrollUpdateListener internal constructor(
    private val lyricsView: LyricsView,
    private val startOffset: Int,
    private val scrollRange: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue must be a Float, or the cast fails. With start 100, range 300 and value
        // 0.5, the view scrolls to 250.
        val currentOffset = (startOffset + scrollRange * (valueAnimator.animatedValue as Float)).toInt()
        lyricsView.scrollTo(0, currentOffset)
        for (i in lyricsView.lineOffsets.indices) {
            lyricsView.lineOffsets[i] = 0f
        }
        lyricsView.invalidate()
    }
}
