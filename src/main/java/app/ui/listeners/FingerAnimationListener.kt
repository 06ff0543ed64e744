package app.ui.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.r_2
import com.telrelin.toolbox.view.FingerChooserView

class FingerAnimationListener (
    private val kind: Int,
    private val target: Any,
    private val fingerPoint: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // FingerChooserView
            0 -> {
                val pointer = fingerPoint as FingerChooserView.PointerState
                pointer.fadeProgress = animation.animatedValue as Float
                (target as FingerChooserView).invalidate()
            }
            else -> {
                ((target as r_2.c).`this$0`.d.parent as View).invalidate()
            }
        }
    }
}
