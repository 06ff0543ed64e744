/*
 * A single-child ViewGroup that scrolls its content horizontally, vertically or both, as chosen by
 * the scrollOrientation bit mask. Drags are detected in onInterceptTouchEvent and handled in
 * onTouchEvent with a VelocityTracker, moved by applyOverScroll, and on release passed to fling or
 * springBack on one shared OverScroller that computeScroll advances frame by frame. The view is a
 * nested scrolling parent, taking distance its scrolling descendants leave unconsumed, and a
 * nested scrolling child, offering its own deltas to ancestors first. onLayout places or centres
 * the child, restores a saved position on the first layout and clamps the offset. Keys, mouse
 * wheel, focus changes and accessibility actions all end in scrollBy, smoothScrollBy or scrollTo.
 */
package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.FocusFinder
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AnimationUtils
import android.widget.OverScroller
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.EdgeEffectCompat
import com.telrelin.toolbox.StyleableAttrs
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 水平垂直滚动封装
 */
class HVScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr), NestedScrollingParent, NestedScrollingChild, ScrollingView {

    /**
     * The one animator for flings, spring-backs and smoothScrollBy; computeScroll reads its
     * current position each frame, and a new ACTION_DOWN in onTouchEvent aborts it so a touch
     * stops a moving list where it is.
     */
    private val scroller: OverScroller
    /**
     * Filled from ViewConfiguration in init; the distance in pixels a pointer must travel along an
     * enabled axis before a gesture counts as a drag, in both onInterceptTouchEvent and
     * onTouchEvent.
     */
    private var touchSlop = 0
    /**
     * fling drops any axis whose speed is below this value, and returns false when both axes are
     * dropped.
     */
    private var minimumFlingVelocity = 0
    /**
     * Caps the velocity that computeCurrentVelocity reports on ACTION_UP, and caps each axis again
     * inside fling before it reaches the scroller.
     */
    private var maximumFlingVelocity = 0
    /**
     * The four edge glows are created together by ensureEdgeEffects and set to null together;
     * dispatchDraw and onTouchEvent test only topEdgeEffect for null and then dereference the
     * other three with !!, so they must stay in step.
     */
    private var topEdgeEffect: EdgeEffectCompat? = null
    private var bottomEdgeEffect: EdgeEffectCompat? = null
    private var leftEdgeEffect: EdgeEffectCompat? = null
    private var rightEdgeEffect: EdgeEffectCompat? = null
    /**
     * Records the axes accepted from a scrolling descendant; getNestedScrollAxes reports them
     * back.
     */
    private var nestedScrollingParentHelper: NestedScrollingParentHelper
    /**
     * Sends this view's own scroll deltas and flings to nested scrolling ancestors; it is enabled
     * in init.
     */
    private var nestedScrollingChildHelper: NestedScrollingChildHelper

    /**
     * When set and the parent's spec for that axis is not UNSPECIFIED, onMeasure measures a
     * smaller child a second time with an EXACTLY spec equal to the space left after padding and
     * margins.
     */
    private var fillViewportHorizontal = false
    private var fillViewportVertical = false

    // 滚动时元素是否居中布局，true表示居中
    private var childLayoutCentered = false

    // 滚动方向，默认支持水平和垂直
    private var scrollOrientation = 3

    /**
     * Every NestedScrollingChild method from here to dispatchNestedPreFling forwards to
     * nestedScrollingChildHelper, passing TYPE_TOUCH wherever the helper takes a type, so
     * ancestors see every nested scroll from this view as a touch scroll.
     */
    override fun setNestedScrollingEnabled(
        enabled: Boolean,
    ) {
        nestedScrollingChildHelper.setNestedScrollingEnabled(enabled)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingChildHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(
        axes: Int,
    ): Boolean {
        return nestedScrollingChildHelper.startNestedScroll(axes, TYPE_TOUCH)
    }

    override fun stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll(TYPE_TOUCH)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingChildHelper.hasNestedScrollingParent(TYPE_TOUCH)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, TYPE_TOUCH)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
    ): Boolean {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, TYPE_TOUCH)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * After the parent helper records the descendant's axes, this view opens its own nested scroll
     * to its ancestors with only the axes it can scroll itself, so a chain descendant → this view
     * → ancestor is active for the rest of the gesture.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes)
        var flag = 0
        if (isHorizontalScrollEnabled()) {
            flag = flag or SCROLL_AXIS_HORIZONTAL
        }
        if (isVerticalScrollEnabled()) {
            flag = flag or SCROLL_AXIS_VERTICAL
        }
        this.startNestedScroll(flag)
    }

    /**
     * Clears the accepted axes, then closes the chain to the ancestors that onNestedScrollAccepted
     * opened.
     */
    override fun onStopNestedScroll(target: View) {
        nestedScrollingParentHelper.onStopNestedScroll(target)
        stopNestedScroll()
    }

    /**
     * Takes the distance a descendant left unconsumed, applies it on enabled axes through scrollBy
     * (and so through the clamping scrollTo override), measures what actually moved from the
     * scroll positions before and after, and passes the remainder upward. Example: dyUnconsumed 30
     * with 10 px of content left below gives scrolledY 10 and yLeft 20 offered to the ancestor.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
    ) {

        val oldScrollY = scrollY
        val oldScrollX = scrollX
        val moveX = if (isHorizontalScrollEnabled()) dxUnconsumed else 0
        val moveY = if (isVerticalScrollEnabled()) dyUnconsumed else 0
        scrollBy(moveX, moveY)
        val (scrolledX, scrolledY) = scrollX - oldScrollX to scrollY - oldScrollY
        val xLeft = dxUnconsumed - scrolledX
        val yLeft = dyUnconsumed - scrolledY
        dispatchNestedScroll(scrolledX, scrolledY, xLeft, yLeft, null)
    }

    /**
     * Consumes nothing itself before the descendant scrolls; only ancestors may pre-consume, and
     * the consumed array they fill is what the descendant receives.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        dispatchNestedPreScroll(dx, dy, consumed, null)
    }

    /**
     * When the descendant did not use the fling, this view runs its own fling with the velocities
     * truncated to Int and returns true after calling it, whatever fling returns.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        if (!consumed) {
            fling(velocityX.toInt(), velocityY.toInt())
            return true
        }
        return false
    }

    /**
     * Ancestors get the first chance to claim the fling; this view never claims it here.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Accepts the nested scroll when the descendant's axes overlap at least one axis enabled here;
     * returning false means the descendant sends no further nested events to this view for that
     * gesture.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return when {
            axes and SCROLL_AXIS_VERTICAL != 0 && isVerticalScrollEnabled() -> true
            axes and SCROLL_AXIS_HORIZONTAL != 0 && isHorizontalScrollEnabled() -> true
            else -> false
        }
    }

    override fun getNestedScrollAxes(): Int {
        return nestedScrollingParentHelper.nestedScrollAxes
    }

    interface OnScrollChangeListener {

    }

    fun setOnScrollChangeListener(onScrollChangeListener: OnScrollChangeListener) {
    }

    /**
     * Chooses between smoothScrollBy and an immediate scrollBy in focus and key driven scrolling
     * and in onSizeChanged.
     */
    private var smoothScrollingEnabled = true
    /**
     * A focused descendant recorded by requestChildFocus while layoutPending is true; onLayout
     * scrolls to it once child positions are valid and then clears it.
     */
    private var childToScrollTo: View? = null

    /**
     * Resetting laidOut makes the next onLayout run its first-layout branch again, which applies
     * pendingSavedState and clamps the offset to the new content size.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        laidOut = false
    }

    /**
     * Places the only child at padding plus margin, or, when childLayoutCentered is set, centres
     * it on each axis where it is smaller than this view. Example: measuredWidth 400 and child
     * width 300 give childLeft (400 - 300) / 2 = 50.
     */
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        if (childCount == 0) {
            return
        }

        val child: View = getChildAt(0)
        val lp = child.layoutParams as MarginLayoutParams
        var childLeft = paddingLeft + lp.leftMargin
        var childTop = paddingTop + lp.topMargin
        if (childLayoutCentered) {
            if (measuredWidth > child.measuredWidth) {
                childLeft = (measuredWidth - child.measuredWidth) / 2
            }
            if (measuredHeight > child.measuredHeight) {
                childTop = (measuredHeight - child.measuredHeight) / 2
            }
        }
        child.layout(childLeft,
            childTop,
            childLeft + child.measuredWidth,
            childTop + child.measuredHeight)

        // Child positions are valid from here on, so requestChildFocus calls after this point
        // scroll at once instead of deferring through childToScrollTo.
        layoutPending = false

        // 布局期间请求焦点的子控件，在布局完成后再滚动到它
        if (childToScrollTo != null && isViewDescendantOf(childToScrollTo!!, this)) {
            scrollToChild(childToScrollTo!!)
        }
        // Cleared in both cases, so a view that was detached from this subtree before layout is
        // dropped rather than kept for a later pass.
        childToScrollTo = null

        // Runs on the first layout after construction or attach; a state handed over by
        // onRestoreInstanceState is applied here because its scrollTo clamps against the child's
        // size, which is only known after measuring.
        if (!laidOut) {
            val enoughContent = getChildCount() > 0
            if (pendingSavedState != null) {
                /**
                 * Handle the previously saved state first
                 */
                scrollTo(pendingSavedState!!.scrollXPosition,
                    pendingSavedState!!.scrollYPosition)
                pendingSavedState = null
            }

            val childHeightClipped = if (enoughContent) {
                getChildAt(0).measuredHeight
            } else {
                0
            }
            // Space between the child's top edge and the bottom padding; heightDelta is how far
            // the content can scroll in this layout. Example: b - t 800, paddingBottom 0, childTop
            // 20, child height 1000 give 780 and a heightDelta of 220.
            val parentSpaceClipped = b - t - paddingBottom - childTop
            val heightDelta = max(0, childHeightClipped - parentSpaceClipped)
            val childWidthClipped = if (enoughContent) {
                getChildAt(0).measuredWidth
            } else {
                0
            }
            val parentWidthClipped = r - l - paddingRight - childLeft
            val widthDelta = max(0, childWidthClipped - parentWidthClipped)

            /**
             * Clamp the current scroll position into the new content range.
             */
            val currentX = scrollX
            val currentY = scrollY
            // Brings a stale or restored offset back into [0, delta] on each axis. Example:
            // scrollX 500 with widthDelta 300 gives newX 300; a negative scrollX gives 0.
            val newX = max(0, min(currentX, widthDelta))
            val newY = max(0, min(currentY, heightDelta))

            /**
             * Only scroll if the position changed.
             */
            if (newX != currentX || newY != currentY) {
                scrollTo(newX, newY)
            }
        }

        // Runs on every layout; the overridden scrollTo re-clamps the current offset against the
        // child's new width and height and returns early when nothing changes.
        scrollTo(scrollX, scrollY)
        laidOut = true
    }

    /**
     * False until the first onLayout completes; controls whether onLayout applies
     * pendingSavedState.
     */
    var laidOut = false
    /**
     * Set by onRestoreInstanceState and consumed, then cleared, in onLayout's first-layout branch,
     * which only runs while laidOut is false.
     */
    var pendingSavedState: SavedState? = null

    /**
     * Measures the single child with an unbounded spec on each scrollable axis and a normal child
     * spec on the others, sizes this view from the child plus margins, and may measure the child a
     * second time to fill the viewport. With no child it falls back to View's default measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var dirty = false
        val child = getChildAt(0)
        val lp = child.layoutParams as MarginLayoutParams
        // Despite their names, these two values hold only padding plus margins per axis; they are
        // the used space passed to getChildMeasureSpec and the amount subtracted from the resolved
        // size when filling the viewport.
        val childMeasuredWidth = paddingLeft + lp.leftMargin + lp.rightMargin + paddingRight
        val childMeasuredHeight = paddingTop + lp.topMargin + lp.bottomMargin + paddingBottom

        var childMeasureHeight = max(childMeasuredHeight, suggestedMinimumHeight)
        var childMeasureWidth = max(childMeasuredWidth, suggestedMinimumWidth)

        val heightMeasurePadding =
            childMeasuredHeight
        var heightMeasureSize: Int

        // On a scrollable axis the child gets UNSPECIFIED with the parent's size only as a hint,
        // so it can grow past this view; that extra size is what the scroll range is made from.
        if (isVerticalScrollEnabled()) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            heightMeasureSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED)
        } else {
            heightMeasureSize =
                ViewGroup.getChildMeasureSpec(heightMeasureSpec, heightMeasurePadding, lp.height)
        }

        val widthMeasurePadding = childMeasuredWidth
        var widthMeasureSize: Int
        if (isHorizontalScrollEnabled()) {
            val size = MeasureSpec.getSize(widthMeasureSpec)
            widthMeasureSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED)
        } else {
            widthMeasureSize =
                ViewGroup.getChildMeasureSpec(widthMeasureSpec, widthMeasurePadding, lp.width)
        }

        child.measure(widthMeasureSize, heightMeasureSize)
        val viewMeasuredState = View.combineMeasuredStates(0, child.measuredState)

        childMeasureWidth =
            max(childMeasureWidth, child.measuredWidth + lp.leftMargin + lp.rightMargin)
        childMeasureHeight =
            max(childMeasureHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)

        // Check against our minimum width and height
        childMeasureHeight = max(childMeasureHeight, suggestedMinimumHeight)
        childMeasureWidth = max(childMeasureWidth, suggestedMinimumWidth)

        // resolveSizeAndState reconciles the wanted size with the parent's spec; under AT_MOST a
        // wanted size above the limit is cut to the limit and flagged as too small.
        val resolveWidth = resolveSizeAndState(childMeasureWidth,
            widthMeasureSpec,
            viewMeasuredState)
        val resolveHeight = resolveSizeAndState(childMeasureHeight,
            heightMeasureSpec,
            viewMeasuredState shl MEASURED_HEIGHT_STATE_SHIFT)

        setMeasuredDimension(resolveWidth, resolveHeight)

        // Example: resolveHeight 800, padding plus margins 40 and a child measured at 500 give
        // availableHeight 760, so the child is measured again at exactly 760; a child already 760
        // or taller is left as it is.
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != MeasureSpec.UNSPECIFIED && fillViewportVertical) {
            val childSize = child.measuredHeight
            val availableHeight = resolveHeight - childMeasuredHeight
            if (childSize < availableHeight) {
                val fillHeightSpec =
                    MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY)
                if (fillHeightSpec != heightMeasureSize) {
                    heightMeasureSize = fillHeightSpec
                    dirty = true
                }
            }
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode != MeasureSpec.UNSPECIFIED && fillViewportHorizontal) {
            val childSize = child.measuredWidth
            val availableWidth = resolveWidth - childMeasuredWidth
            if (childSize < availableWidth) {
                val fillWidthSpec =
                    MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY)
                if (fillWidthSpec != widthMeasureSize) {
                    widthMeasureSize = fillWidthSpec
                    dirty = true
                }
            }
        }

        // dirty makes sure the child is measured at most one extra time, covering both fill axes
        // in one call.
        if (dirty) {
            child.measure(widthMeasureSize, heightMeasureSize)
        }
    }

    /**
     * Starts true so focus requested before the first layout is deferred; the requestLayout
     * override sets it again, and onLayout clears it.
     */
    var layoutPending = true
    /**
     * Last pointer position in view coordinates; each ACTION_MOVE measures its delta from here and
     * then moves these forward.
     */
    var lastTouchY = 0
    var lastTouchX = 0
    /**
     * Time of the last smoothScrollBy call in animation time, compared with ANIMATED_SCROLL_GAP to
     * decide between animating and jumping.
     */
    var lastScrollTime = 0L

    /**
     * Adds the two scroll offsets to the superclass state; writeToParcel writes Y then X, and
     * CREATOR reads them in the same order, so the two orders must change together.
     */
    class SavedState : View.BaseSavedState {

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(scrollYPosition)
            out.writeInt(scrollXPosition)
        }

        override fun toString(): String {
            return ("HorizontalScrollView.SavedState{" + Integer.toHexString(
                System.identityHashCode(this)) + " scrollXPosition="
                    + scrollXPosition + " scrollYPosition=" + scrollYPosition + "}")
        }

        var scrollYPosition = 0
        var scrollXPosition = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(
                    parcel: Parcel,
                ): SavedState {
                    // The Parcel constructor reads the superclass state first, so the two ints
                    // that follow are read afterwards in the order they were written.
                    val savedState = SavedState(parcel)
                    savedState.scrollYPosition = parcel.readInt()
                    savedState.scrollXPosition = parcel.readInt()
                    return savedState
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * When the size changes and a descendant (not this view) holds focus, scrolls so that
     * descendant stays in view. The early return happens only when the focused view was outside
     * the old bounds on both axes; inside on either axis is enough to continue.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val currentFocused = findFocus()
        if (null == currentFocused || this == currentFocused) return
        if (!isWithinHorizontalBounds(currentFocused, 0, oldw)
            && !isWithinVerticalBounds(currentFocused, 0, oldh)
        ) {
            return
        }
        // Converts the focused view's drawing rect into this view's content coordinates before
        // asking computeScrollDeltas how far to move.
        currentFocused.getDrawingRect(tempRect)
        offsetDescendantRectToMyCoords(currentFocused, tempRect)
        val (deltaX, deltaY) = computeScrollDeltas(tempRect)
        if (deltaX != 0 || deltaY != 0) {
            if (smoothScrollingEnabled) {
                smoothScrollBy(deltaX, deltaY)
            } else {
                scrollBy(deltaX, deltaY)
            }
        }
    }

    /**
     * Writes the offset through ViewGroup's scrollTo, skipping this class's clamping override, so
     * any onOverScrolled call, such as from View.overScrollBy, lands exactly as given.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.scrollTo(scrollX, scrollY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Works on a copy of the event shifted by the accumulated nested offsets, so the
     * VelocityTracker sees a coordinate frame that does not move when ancestors shift this view in
     * the window. The copy is recycled on every exit path, and the method returns true except when
     * the active pointer is missing on ACTION_MOVE.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val slop = touchSlop
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        val scrollEvent = MotionEvent.obtain(ev)
        val horizontalEnabled = isHorizontalScrollEnabled()
        val verticalEnabled = isVerticalScrollEnabled()
        val action = ev.actionMasked
        // A new gesture starts a fresh coordinate frame for the velocity tracker.
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
            nestedOffsetX = 0
        }
        scrollEvent.offsetLocation(nestedOffsetX.toFloat(), nestedOffsetY.toFloat())

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a running fling or spring-back so a touch catches the content in place.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                lastTouchY = ev.y.toInt()
                initialTouchX = lastTouchY
                lastTouchX = ev.x.toInt()
                initialTouchY = lastTouchX
                activePointerId = ev.getPointerId(0)

                // Only axes enabled here are offered to ancestors, which then only receive nested
                // scroll events for those axes.
                var scrollAxes = if (horizontalEnabled) SCROLL_AXIS_HORIZONTAL else SCROLL_AXIS_NONE
                if (verticalEnabled) {
                    scrollAxes = scrollAxes or SCROLL_AXIS_VERTICAL
                }
                startNestedScroll(scrollAxes)
            }

            // 触摸过程中按下其他手指
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = ev.actionIndex
                // 更新触摸起点
                lastTouchY = ev.getY(index).toInt()
                initialTouchX = lastTouchY
                lastTouchX = ev.getX(index).toInt()
                initialTouchX = lastTouchX
                // 更新当前活动的手指id
                activePointerId = ev.getPointerId(index)
            }

            // 移动
            MotionEvent.ACTION_MOVE -> {
                // The active pointer can be missing from this event, for example after it was
                // lifted without an ACTION_POINTER_UP reaching this view; the move is then
                // ignored.
                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex == -1) {
                    scrollEvent.recycle()
                    return false
                }
                val y = ev.getY(activePointerIndex).toInt()
                val x = ev.getX(activePointerIndex).toInt()
                // Delta is last position minus current, so a finger moving up or left gives a
                // positive delta and larger scroll offsets. Example: lastTouchY 300 and y 280 give
                // deltaY 20, scrolling the content down by 20.
                var deltaY = lastTouchY - y
                var deltaX = lastTouchX - x
                // Ancestors may take part of the delta first; what they consumed is removed, and
                // scrollOffset, how far this view moved in the window, is added to the event copy
                // and to the running nested offsets.
                if (dispatchNestedPreScroll(deltaX, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    deltaX -= scrollConsumed[0]
                    scrollEvent.offsetLocation(scrollOffset[0].toFloat(), scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    nestedOffsetX += scrollOffset[0]
                }

                // A drag starts only when an enabled axis passes the slop; the slop is taken off
                // that axis's delta so the content does not jump by it. Example: deltaX 12 with
                // slop 8 leaves 4 px of scroll.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    if (horizontalEnabled && abs(deltaX) > slop || verticalEnabled && abs(deltaY) > slop) {
                        if (horizontalEnabled && abs(deltaX) > slop) {
                            deltaX += if (deltaX > 0) -slop else slop
                        }
                        if (verticalEnabled && abs(deltaY) > slop) {
                            deltaY += if (deltaY > 0) -slop else slop
                        }
                        setScrollerState(SCROLL_STATE_DRAGGING)
                    }
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    // Subtracting scrollOffset keeps the next delta relative to the view's
                    // position after any ancestor moved it during pre-scroll.
                    lastTouchY = y - scrollOffset[1]
                    lastTouchX = x - scrollOffset[0]
                    val oldY = scrollY
                    val oldX = scrollX
                    val range = scrollRangeY
                    val xRange = scrollRangeX
                    val overscrollMode = overScrollMode
                    // Per axis, overscroll is allowed when the mode is ALWAYS, or
                    // IF_CONTENT_SCROLLS with a positive range on that axis, and only for enabled
                    // axes. init sets OVER_SCROLL_NEVER, so this is false until the mode is
                    // changed.
                    val canOverscroll = (overscrollMode == OVER_SCROLL_ALWAYS
                            || overscrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && range > 0)
                            && isVerticalScrollEnabled()
                            || (overscrollMode == OVER_SCROLL_ALWAYS
                            || overscrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && xRange > 0)
                            && isHorizontalScrollEnabled()

                    // applyOverScroll moves the content from the current offset by the remaining
                    // deltas; when its result is true and a nested parent exists, the parent is
                    // told not to intercept the rest of the gesture.
                    if (applyOverScroll(deltaX,
                            deltaY,
                            scrollX,
                            scrollY,
                            xRange,
                            range)
                    ) {
                        if (hasNestedScrollingParent()) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    // What actually moved is reported as consumed and the rest as unconsumed, so
                    // an ancestor can continue scrolling where this content reached its end.
                    val scrolledDeltaY = scrollY - oldY
                    val scrolledDeltaX = scrollX - oldX
                    val unconsumedY = deltaY - scrolledDeltaY
                    val unconsumedX = deltaX - scrolledDeltaX
                    if (dispatchNestedScroll(scrolledDeltaX,
                            scrolledDeltaY,
                            unconsumedX,
                            unconsumedY,
                            scrollOffset)
                    ) {
                        // The ancestor moved this view in the window, so the last position is
                        // shifted by the same amount to keep the next delta free of that movement.
                        lastTouchY -= scrollOffset[1]
                        lastTouchX -= scrollOffset[0]
                        scrollEvent.offsetLocation(scrollOffset[0].toFloat(),
                            scrollOffset[1].toFloat())
                        nestedOffsetY += scrollOffset[1]
                        nestedOffsetX += scrollOffset[0]
                    } else if (canOverscroll) {
                        ensureEdgeEffects()
                        // Where the drag would have put the content without clamping; beyond 0 or
                        // beyond the range it pulls the matching edge glow and releases the
                        // opposite one.
                        val pullY = oldY + deltaY
                        val pullX = oldX + deltaX
                        if (isVerticalScrollEnabled()) {
                            if (pullY < 0) {
                                // The second argument is the touch position across the edge as a
                                // fraction; the bottom and left glows use 1 minus that fraction
                                // because dispatchDraw draws them rotated.
                                topEdgeEffect!!.onPull(deltaY.toFloat() / height,
                                    ev.getX(activePointerIndex) / width)
                                if (!bottomEdgeEffect!!.isFinished) {
                                    bottomEdgeEffect!!.onRelease()
                                }
                            } else if (pullY > range) {
                                bottomEdgeEffect!!.onPull(deltaY.toFloat() / height,
                                    1.0f - ev.getX(activePointerIndex) / width)
                                if (!topEdgeEffect!!.isFinished) {
                                    topEdgeEffect!!.onRelease()
                                }
                            }
                        }
                        if (isHorizontalScrollEnabled()) {
                            if (pullX < 0) {
                                leftEdgeEffect!!.onPull(deltaX.toFloat() / width,
                                    1.0f - ev.getY(activePointerIndex) / height)
                                if (!rightEdgeEffect!!.isFinished) {
                                    rightEdgeEffect!!.onRelease()
                                }
                            } else if (pullX > xRange) {
                                rightEdgeEffect!!.onPull(deltaX.toFloat() / width,
                                    ev.getY(activePointerIndex) / height)
                                if (!leftEdgeEffect!!.isFinished) {
                                    leftEdgeEffect!!.onRelease()
                                }
                            }
                        }
                        // Checking topEdgeEffect alone is enough because ensureEdgeEffects creates
                        // all four together; while any glow is still animating another frame is
                        // requested.
                        if (topEdgeEffect != null && (!topEdgeEffect!!.isFinished
                                    || !bottomEdgeEffect!!.isFinished
                                    || !leftEdgeEffect!!.isFinished
                                    || !rightEdgeEffect!!.isFinished)
                        ) {
                            postInvalidateOnAnimation()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Units of 1000 give pixels per second, capped at maximumFlingVelocity; velocities
                // are negated because a finger moving up means offsets growing.
                velocityTracker!!.computeCurrentVelocity(1000, maximumFlingVelocity.toFloat())

                val initialVelocityX =
                    if (horizontalEnabled) {
                        (-velocityTracker!!.getXVelocity(activePointerId)).toInt()
                    } else {
                        0
                    }
                val initialVelocityY =
                    if (verticalEnabled) {
                        -velocityTracker!!.getYVelocity(activePointerId)
                    } else {
                        0f
                    }

                // If no fling starts, springBack pulls an offset that ended outside [0, range]
                // back inside and reports whether it started an animation, which needs a frame
                // posted.
                if (fling(initialVelocityX, initialVelocityY.toInt())) {
                    setScrollerState(SCROLL_STATE_IDLE)
                } else {
                    val currentX = scrollX
                    val currentY = scrollY
                    val xRange = scrollRangeX
                    val yRange = scrollRangeY
                    val animateScroll = scroller.springBack(currentX, currentY, 0, xRange, 0, yRange)
                    if (animateScroll) {
                        postInvalidateOnAnimation()
                    }
                }
                // Clearing the pointer and calling endDrag closes the gesture, recycles the
                // tracker and ends the nested scroll chain.
                activePointerId = INVALID_POINTER
                endDrag()
            }

            MotionEvent.ACTION_CANCEL -> {
                // Only a gesture that had become a drag can have left the content overscrolled, so
                // only then is a spring-back started.
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    val x = scrollX
                    val y = scrollY
                    val horizontalRange = this.scrollRangeX
                    val verticalRange = scrollRangeY
                    val scrollFinished = scroller.springBack(x,
                        y,
                        0,
                        horizontalRange,
                        0,
                        verticalRange)
                    if (scrollFinished) {
                        postInvalidateOnAnimation()
                    }
                }
                activePointerId = INVALID_POINTER
                endDrag()
                setScrollerState(SCROLL_STATE_IDLE)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
            }
        }
        // Recorded after the switch, so the tracker also sees the ACTION_UP position; endDrag has
        // already set velocityTracker to null by then, so the safe call skips it.
        velocityTracker?.addMovement(scrollEvent)
        scrollEvent.recycle()
        return true
    }

    /**
     * Recycles the velocity tracker, ends the nested scroll chain to ancestors and releases the
     * edge glows so they fade out, posting a frame when onRelease reports one is needed.
     */
    fun endDrag() {
        if (velocityTracker != null) {
            velocityTracker?.recycle()
            velocityTracker = null
        }
        stopNestedScroll()

        var needsInvalidate = false
        if (null != leftEdgeEffect) {
            needsInvalidate = leftEdgeEffect!!.onRelease()
        }
        if (null != topEdgeEffect) {
            needsInvalidate = needsInvalidate || topEdgeEffect!!.onRelease()
        }
        if (null != rightEdgeEffect) {
            needsInvalidate = needsInvalidate || rightEdgeEffect!!.onRelease()
        }
        if (null != bottomEdgeEffect) {
            needsInvalidate = needsInvalidate || bottomEdgeEffect!!.onRelease()
        }
        if (needsInvalidate) {
            postInvalidateOnAnimation()
        }
    }

    /**
     * The gesture is taken only on an ACTION_MOVE that arrives after a drag was flagged; the move
     * that first passes the slop only flags the drag and still returns false, so the child sees
     * that move and the next one is intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        if (action == MotionEvent.ACTION_MOVE && scrollState == SCROLL_STATE_DRAGGING) {
            return true
        }
        setScrollerState(SCROLL_STATE_IDLE)
        val isHorizontal = isHorizontalScrollEnabled()
        val isVertical = isVerticalScrollEnabled()

        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val y = ev.y.toInt()
                val x = ev.x.toInt()
                if (childCount > 0) {
                    val scrollY = scrollY
                    val child = getChildAt(0)
                    if (y >= child.top - scrollY
                        && y < child.bottom - scrollY
                        && (x >= child.left
                                && x < child.right)
                    ) {
                        // A down on the child starts tracking here but returns false so the child
                        // still receives the down; the tracker is reused when present and cleared,
                        // or obtained fresh.
                        lastTouchY = y
                        lastTouchX = x
                        initialTouchY = y
                        initialTouchX = x
                        activePointerId = ev.getPointerId(0)
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain()
                        } else {
                            velocityTracker!!.clear()
                        }
                        velocityTracker!!.addMovement(ev)
                        scroller.computeScrollOffset()

                        if (scrollState == SCROLL_STATE_SETTLING) {
                            this.parent.requestDisallowInterceptTouchEvent(true)
                            setScrollerState(SCROLL_STATE_DRAGGING)
                        }
                        var axes: Int = if (isHorizontal) SCROLL_AXIS_HORIZONTAL else SCROLL_AXIS_NONE
                        if (isVertical) {
                            axes = axes or SCROLL_AXIS_VERTICAL
                        }
                        startNestedScroll(axes)
                        return false
                    }
                }
                // A down outside the child leaves nothing to track, so the tracker is dropped.
                setScrollerState(SCROLL_STATE_IDLE)
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }

            // An up reaching this method means no drag was intercepted, so tracking and the nested
            // scroll chain end here.
            MotionEvent.ACTION_UP -> {
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
                stopNestedScroll()
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointerId = activePointerId
                if (activePointerId != INVALID_POINTER) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex != -1) {
                        val y = ev.getY(pointerIndex).toInt()
                        val x = ev.getX(pointerIndex).toInt()
                        if (scrollState != SCROLL_STATE_DRAGGING) {
                            // The slop test measures total travel from the gesture's start, not
                            // the last position, so slow drags still cross it.
                            val deltaX = x - initialTouchX
                            val deltaY = y - initialTouchY

                            if (isHorizontal && abs(deltaX) > touchSlop || isVertical && abs(deltaY) > touchSlop) {
                                if (isHorizontal && abs(deltaX) > touchSlop) {
                                    val positive = if (deltaX < 0) -1 else 1
                                    // 起点加上触摸阈值作为新的触摸位置
                                    lastTouchX = touchSlop * positive + initialTouchX
                                }

                                if (isVertical && abs(deltaY) > touchSlop) {
                                    val positiveY = if (deltaY >= 0) 1 else -1
                                    lastTouchY = touchSlop * positiveY + initialTouchY
                                }

                                if (velocityTracker == null) {
                                    velocityTracker = VelocityTracker.obtain()
                                }
                                velocityTracker!!.addMovement(ev)
                                nestedOffsetY = 0
                                setScrollerState(SCROLL_STATE_DRAGGING)
                            }
                            if (velocityTracker == null) {
                                velocityTracker = VelocityTracker.obtain()
                            }
                            velocityTracker!!.addMovement(ev)
                            nestedOffsetY = 0
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                endDrag()
                setScrollerState(SCROLL_STATE_IDLE)
            }

            MotionEvent.ACTION_POINTER_UP ->
                onSecondaryPointerUp(ev)
        }
        return false
    }


    /**
     * When the lifted pointer was the active one, tracking passes to pointer index 0, or 1 if
     * index 0 was lifted; positions are reset so the next delta is measured from the new pointer,
     * and the tracker is cleared so the old pointer's speed does not carry over.
     */
    fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = (ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr
                MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastTouchY = ev.getY(newPointerIndex).toInt()
            initialTouchY = lastTouchY
            lastTouchX = ev.getX(newPointerIndex).toInt()
            initialTouchX = lastTouchX

            activePointerId = ev.getPointerId(newPointerIndex)
            if (velocityTracker != null) {
                velocityTracker?.clear()
            }
        }
    }

    /**
     * A positive direction asks for room toward larger offsets; zero or negative asks for room
     * toward 0, which needs a positive range and a positive offset.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (direction > 0) {
            scrollX < scrollRangeX
        } else {
            scrollX > 0 && scrollRangeX > 0
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return if (direction > 0) {
            scrollY < scrollRangeY
        } else {
            scrollY > 0 && scrollRangeY > 0
        }
    }

    public override fun computeVerticalScrollExtent(): Int {
        return super.computeVerticalScrollExtent()
    }

    /**
     * The scrollbar offset is kept at 0 or above while the content is overscrolled past its start.
     */
    public override fun computeVerticalScrollOffset(): Int {
        return max(0, super.computeVerticalScrollOffset())
    }

    /**
     * The range is the child's bottom, stretched by the overscroll distance when the offset is
     * outside [0, bottom - contentHeight], so the scrollbar thumb shrinks as content is pulled
     * past an end. Example: contentHeight 500, child bottom 800, scrollY 350 give overscrollBottom
     * 300 and a range of 850.
     */
    public override fun computeVerticalScrollRange(): Int {
        if (!isVerticalScrollEnabled()) {
            return super.computeVerticalScrollRange()
        }
        val contentHeight = height - paddingBottom - paddingTop
        if (childCount == 0) {
            return contentHeight
        }
        val child = getChildAt(0)
        var scrollRange = child.bottom
        val scrollY = scrollY
        val overscrollBottom = max(0, scrollRange - contentHeight)
        if (scrollY < 0) {
            scrollRange -= scrollY
        } else if (scrollY > overscrollBottom) {
            scrollRange += scrollY - overscrollBottom
        }
        return scrollRange
    }

    public override fun computeHorizontalScrollExtent(): Int {

        return super.computeHorizontalScrollExtent()
    }

    public override fun computeHorizontalScrollOffset(): Int {

        return max(0, super.computeHorizontalScrollOffset())
    }

    public override fun computeHorizontalScrollRange(): Int {
        if (!isHorizontalScrollEnabled()) {
            return super.computeHorizontalScrollRange()
        }
        val contentWidth = width - paddingRight - paddingLeft
        if (childCount == 0) {
            return contentWidth
        }
        val child = getChildAt(0)
        var scrollRange = child.right
        val scrollX = scrollX
        val overscrollRight = max(0, scrollRange - contentWidth)
        if (scrollX < 0) {
            scrollRange -= scrollX
        } else if (scrollX > overscrollRight) {
            scrollRange += scrollX - overscrollRight
        }
        return scrollRange
    }

    /**
     * Handles mouse wheel and trackpad scroll from pointer-class sources: the horizontal axis
     * value is added and the vertical value subtracted, each scaled by the theme's list item
     * height, and the target is clamped to [0, range]. Example: factor 48 and vScroll 1 at oldY
     * 100 give 52. Returns true only when the offset changed.
     */
    override fun onGenericMotionEvent(ev: MotionEvent): Boolean {
        if (ev.source and InputDevice.SOURCE_CLASS_POINTER != 0) {
            when (ev.action) {
                MotionEvent.ACTION_SCROLL -> {
                    val vScroll = ev.getAxisValue(MotionEvent.AXIS_VSCROLL)
                    val hScroll = ev.getAxisValue(MotionEvent.AXIS_HSCROLL)
                    if (vScroll != 0f || hScroll != 0f) {
                        val oldY = scrollY
                        val oldX = scrollX
                        val newScrollX: Int
                        if (isHorizontalScrollEnabled()) {
                            val range = scrollRangeX
                            val targetX = oldX + (hScroll * horizontalScrollFactorCompat).toInt()
                            newScrollX = when {
                                targetX < 0 -> 0
                                targetX > range -> range
                                else -> targetX
                            }
                        } else {
                            newScrollX = oldX
                        }
                        val newScrollY: Int
                        if (isVerticalScrollEnabled()) {
                            val delta = (vScroll * verticalScrollFactorCompat).toInt()
                            val range = scrollRangeY
                            val targetY = oldY - delta
                            newScrollY = when {
                                targetY < 0 -> 0
                                targetY > range -> range
                                else -> targetY
                            }
                        } else {
                            newScrollY = oldY
                        }

                        if (newScrollY != oldY || newScrollX != oldX) {
                            super.scrollTo(newScrollX, newScrollY)
                            return true
                        }
                    }
                }
                else -> return false
            }
        }
        return false
    }

    /**
     * Wraps any params as MarginLayoutParams, copying width and height with zero margins; together
     * with checkLayoutParams this keeps the MarginLayoutParams casts in onMeasure and onLayout
     * from failing.
     */
    override fun generateLayoutParams(
        layoutParams: ViewGroup.LayoutParams,
    ): ViewGroup.LayoutParams {
        return MarginLayoutParams(layoutParams)
    }

    /**
     * The top fade grows linearly with the offset until it reaches the fading edge length.
     * Example: length 30 and scrollY 15 give 0.5.
     */
    override fun getTopFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }
        if (!isVerticalScrollEnabled()) {
            return 0f
        }
        val length: Int = verticalFadingEdgeLength
        val scrollY: Int = scrollY
        if (scrollY < length) {
            return scrollY / length.toFloat()
        }
        return 1.0f
    }

    /**
     * span is how far the child reaches below the visible bottom edge. Example: child bottom 1000,
     * scrollY 400, height 500 and no padding give a span of 100, full strength when the length is
     * 100 or less.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }
        if (!isVerticalScrollEnabled()) {
            return 0f
        }

        val length: Int = verticalFadingEdgeLength
        val bottomEdge: Int = height - paddingBottom
        val span: Int = getChildAt(0).bottom - scrollY - bottomEdge
        if (span < length) {
            return span / length.toFloat()
        }
        return 1.0f
    }

    override fun getLeftFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }
        if (!isHorizontalScrollEnabled()) {
            return 0f
        }

        val length: Int = horizontalFadingEdgeLength
        val scrollX: Int = scrollX
        if (scrollX < length) {
            return scrollX / length.toFloat()
        }
        return 1.0f
    }

    override fun getRightFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }
        if (!isHorizontalScrollEnabled()) {
            return 0f
        }

        val length: Int = horizontalFadingEdgeLength
        val rightEdge: Int = width - paddingRight
        val span: Int = getChildAt(0).right - scrollX - rightEdge
        if (span < length) {
            return span / length.toFloat()
        }
        return 1.0f
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is MarginLayoutParams
    }

    /**
     * A child that keeps the gesture for itself means this view will not see its later moves, so
     * the tracker's samples are dropped.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept && velocityTracker != null) {
            velocityTracker?.recycle()
            velocityTracker = null
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * Children's pressed state is delayed briefly, since a touch that starts on a child may turn
     * into a scroll.
     */
    override fun shouldDelayChildPressedState(): Boolean {

        return true
    }

    override fun generateLayoutParams(
        attrs: AttributeSet,
    ): ViewGroup.LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Focus handed into the subtree goes to the next focusable from FocusFinder, with forward and
     * backward mapped to down and up. The candidate must lie in the visible window on the
     * horizontal axis when horizontal scrolling is enabled, and on the vertical axis only when
     * just vertical scrolling is enabled; otherwise the request fails.
     */
    override fun onRequestFocusInDescendants(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean {
        var direction = direction

        if (direction == View.FOCUS_FORWARD) {
            direction = View.FOCUS_DOWN
        } else if (direction == View.FOCUS_BACKWARD) {
            direction = View.FOCUS_UP
        }

        val nextFocus: View? = if (previouslyFocusedRect == null)
            FocusFinder.getInstance().findNextFocus(this, null, direction)
        else
            FocusFinder.getInstance().findNextFocusFromRect(this,
                previouslyFocusedRect,
                direction)

        if (nextFocus == null) {
            return false
        }
        if (isHorizontalScrollEnabled()) {
            if (!isWithinHorizontalBounds(nextFocus, 0, width)) {
                return false
            }
        } else if (isVerticalScrollEnabled()) {
            if (!isWithinVerticalBounds(nextFocus, 0, height)) {
                return false
            }
        }

        return nextFocus.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * Before layout, child positions can be stale, so the scroll is deferred to onLayout through
     * childToScrollTo; afterwards it happens at once.
     */
    override fun requestChildFocus(child: View, focused: View) {
        if (layoutPending) {
            childToScrollTo = focused
        } else {
            scrollToChild(focused)
        }
        super.requestChildFocus(child, focused)
    }

    override fun requestChildRectangleOnScreen(
        child: View,
        rect: Rect,
        immediate: Boolean,
    ): Boolean {
        // Converts the rect from the child's own coordinates into this view's content coordinates
        // by adding the child's position and removing the child's own scroll.
        rect.offset((child.left - child.scrollX), (child.top - child.scrollY))
        val scrollDelta = computeScrollDeltas(rect)
        val x = scrollDelta[0]
        val y = scrollDelta[1]
        val scroll = (x != 0 || y != 0)
        if (scroll) {
            if (x < 0) {
                scrollDelta[0] = x
            }
            // An immediate request jumps with scrollBy; otherwise smoothScrollBy animates, or
            // jumps if it was called within ANIMATED_SCROLL_GAP.
            if (immediate) {
                scrollBy(scrollDelta[0], scrollDelta[1])
            } else {
                smoothScrollBy(scrollDelta[0], scrollDelta[1])
            }
        }
        return scroll
    }

    /**
     * Every layout request marks positions as pending, so requestChildFocus defers scrolling until
     * onLayout clears the flag.
     */
    override fun requestLayout() {
        layoutPending = true
        super.requestLayout()
    }

    /**
     * Clamps x into [0, childWidth - parentWidth] when the child is wider than the padded viewport
     * and y the same way against height, with 0 when the child fits. Example: parentWidth 400,
     * childWidth 1000 and x 700 give 600; a negative x gives 0. scrollBy reaches this override
     * too, while applyOverScroll and onOverScrolled call super.scrollTo and skip it.
     */
    override fun scrollTo(x: Int, y: Int) {
        if (childCount > 0) {
            val child = getChildAt(0)
            var newX = x
            val parentWidth = width - paddingRight - paddingLeft
            val childWidth = child.width
            if (parentWidth < childWidth && newX >= 0) {
                if (parentWidth + newX > childWidth) {
                    newX = childWidth - parentWidth
                }
            } else {
                newX = 0
            }
            var newY = 0
            val parentHeight = height - paddingBottom - paddingTop
            val childHeight = child.height
            if (parentHeight < childHeight && y >= 0) {
                newY = if (parentHeight + y > childHeight) childHeight - parentHeight else y
            }
            // Skipping an unchanged offset avoids a redundant onScrollChanged and redraw.
            if (newX == scrollX && newY == scrollY) {
                return
            }
            super.scrollTo(newX, newY)
        }
    }

    /**
     * Draws the edge glows over the children, each inside its own save and restore, with the
     * canvas translated and, for bottom, left and right, rotated so the glow's drawing frame sits
     * on that side of the visible area; the scroll offsets are part of the translation because the
     * canvas is in content coordinates. A true result from draw means the glow is still animating,
     * so another frame is posted.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (topEdgeEffect == null) {
            return
        }

        val scrollX = scrollX
        val scrollY = scrollY
        if (!topEdgeEffect!!.isFinished) {
            val restoreCount = canvas.save()
            val width = width - paddingLeft - paddingRight
            canvas.translate((paddingLeft + scrollX).toFloat(), min(0, scrollY).toFloat())
            topEdgeEffect!!.setSize(width, height)
            if (topEdgeEffect!!.draw(canvas)) {
                postInvalidateOnAnimation()
            }
            canvas.restoreToCount(restoreCount)
        }

        if (!bottomEdgeEffect!!.isFinished) {
            val restoreCount = canvas.save()
            val width = width - paddingLeft - paddingRight
            val height = height
            canvas.translate((paddingLeft + -width + scrollX).toFloat(),
                (height + max(scrollRangeY, scrollY)).toFloat())
            canvas.rotate(180f, width.toFloat(), 0f)
            bottomEdgeEffect!!.setSize(width, height)
            if (bottomEdgeEffect!!.draw(canvas)) {
                postInvalidateOnAnimation()
            }
            canvas.restoreToCount(restoreCount)
        }

        if (!leftEdgeEffect!!.isFinished) {
            val restoreCount = canvas.save()
            val width = width
            val height = height - paddingTop - paddingBottom
            canvas.rotate(270f)
            canvas.translate((paddingTop + -height - scrollY).toFloat(), min(0, scrollX).toFloat())
            leftEdgeEffect!!.setSize(height, width)
            if (leftEdgeEffect!!.draw(canvas)) {
                postInvalidateOnAnimation()
            }
            canvas.restoreToCount(restoreCount)
        }

        if (!rightEdgeEffect!!.isFinished) {
            val restoreCount = canvas.save()
            val width = width
            val height = height - paddingTop - paddingBottom

            canvas.rotate(90f)
            canvas.translate((-paddingTop + scrollY).toFloat(), -(max(scrollRangeX, scrollX) + width).toFloat())
            rightEdgeEffect!!.setSize(height, width)
            if (rightEdgeEffect!!.draw(canvas)) {
                postInvalidateOnAnimation()
            }
            canvas.restoreToCount(restoreCount)
        }
    }

    /**
     * Children handle keys first; whatever they leave reaches the scrolling keys here. The
     * scrollable test is false only when the child fits on both axes and both axes are disabled.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (super.dispatchKeyEvent(event)) {
            return true
        }
        tempRect.setEmpty()
        val child: View? = getChildAt(0)
        if (child != null) {
            val scrollable =
                !(width >= child.width + paddingLeft + paddingRight
                        && !isHorizontalScrollEnabled()
                        && height >= child.height + paddingTop + paddingBottom
                        && !isVerticalScrollEnabled())

            if (scrollable) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            return if (isVerticalScrollEnabled()) {
                                // Alt with an arrow jumps to the content's start or end through
                                // the full-scroll methods; a plain arrow moves focus or scrolls by
                                // up to half the view.
                                if (!event.isAltPressed) {
                                    arrowScrollVertical(FOCUS_UP)
                                } else {
                                    fullScrollVertical(FOCUS_UP)
                                }
                            } else false
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            return if (isVerticalScrollEnabled()) {
                                if (!event.isAltPressed) {
                                    arrowScrollVertical(FOCUS_DOWN)
                                } else {
                                    fullScrollVertical(FOCUS_DOWN)
                                }
                            } else false
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            return if (isHorizontalScrollEnabled()) {
                                if (!event.isAltPressed) {
                                    arrowScrollHorizontal(FOCUS_LEFT)
                                } else {
                                    fullScrollHorizontal(FOCUS_LEFT)
                                }
                            } else false
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            return if (isHorizontalScrollEnabled()) {
                                if (!event.isAltPressed) {
                                    arrowScrollHorizontal(FOCUS_RIGHT)
                                } else {
                                    fullScrollHorizontal(FOCUS_RIGHT)
                                }
                            } else false
                        }
                        KeyEvent.KEYCODE_SPACE -> {
                            if (isHorizontalScrollEnabled()) {
                                val direction =
                                    if (event.isShiftPressed) {
                                        FOCUS_UP
                                    } else {
                                        FOCUS_DOWN
                                    }
                                val down = direction == FOCUS_DOWN
                                val width = width

                                if (down) {
                                    tempRect.left = scrollX + width
                                    val count = childCount
                                    if (count > 0) {
                                        val view = getChildAt(count - 1)
                                        if (tempRect.left + width > view.right) {
                                            tempRect.left = view.right - width
                                        }
                                    }
                                } else {
                                    tempRect.left = scrollX - width
                                    if (tempRect.left < 0) {
                                        tempRect.left = 0
                                    }
                                }
                                tempRect.right = tempRect.left + width

                                scrollAndFocusHorizontal(direction,
                                    tempRect.left,
                                    tempRect.right)
                            } else if (isVerticalScrollEnabled()) {
                                // Space pages vertically, Shift going backward. Going down, the
                                // page below starts at scrollY + height but is pulled back so it
                                // ends at the child's bottom. Example: scrollY 0, height 500 and
                                // child bottom 800 give 300 to 800; going up, the top is kept at 0
                                // or above.
                                val direction =
                                    if (event.isShiftPressed) {
                                        FOCUS_UP
                                    } else {
                                        FOCUS_DOWN
                                    }
                                val down = direction == FOCUS_DOWN
                                val height = height

                                if (down) {
                                    tempRect.top = scrollY + height
                                    val count = childCount
                                    if (count > 0) {
                                        val view = getChildAt(count - 1)
                                        if (tempRect.top + height > view.bottom) {
                                            tempRect.top = view.bottom - height
                                        }
                                    }
                                } else {
                                    tempRect.top = scrollY - height
                                    if (tempRect.top < 0) {
                                        tempRect.top = 0
                                    }
                                }
                                tempRect.bottom = tempRect.top + height
                                scrollAndFocusVertical(direction, tempRect.top, tempRect.bottom)
                            }
                        }
                    }
                }
                return false
            }
        }
        // With no scrollable child, a focused container with no key handled tries to pass focus
        // down to a descendant; Back is excluded so it still reaches the rest of the key handling.
        if (this.isFocused && event.keyCode != KeyEvent.KEYCODE_BACK) {
            var currentFocused: View? = this.findFocus()
            if (currentFocused == this) {
                currentFocused = null
            }
            val nextFocused: View? =
                FocusFinder.getInstance().findNextFocus(this, currentFocused, FOCUS_DOWN)
            return nextFocused != null
                    && nextFocused != this
                    && nextFocused.requestFocus(FOCUS_DOWN)
        }
        return false
    }

    /**
     * True when the view's rect, widened by fadingEdge on both sides, overlaps the vertical window
     * [scrollY, scrollY + height]. It overwrites tempRect, so callers must not hold a rect in
     * tempRect across this call. Example: scrollY 200, height 500 and a rect 650 to 800 overlap
     * because 650 <= 700.
     */
    fun isWithinVerticalBounds(nextFocus: View, fadingEdge: Int, height: Int): Boolean {
        nextFocus.getDrawingRect(tempRect)
        offsetDescendantRectToMyCoords(nextFocus, tempRect)
        return (tempRect.bottom + fadingEdge) >= scrollY &&
                (tempRect.top - fadingEdge) <= (scrollY + height)
    }

    fun isWithinHorizontalBounds(nextFocus: View, fadingEdge: Int, width: Int): Boolean {
        nextFocus.getDrawingRect(tempRect)
        offsetDescendantRectToMyCoords(nextFocus, tempRect)
        return (tempRect.right + fadingEdge) >= scrollX &&
                (tempRect.left - fadingEdge) <= (scrollX + width)

    }

    /**
     * Jumps without animation, used from onLayout and requestChildFocus where the focused view
     * must become visible at once.
     */
    fun scrollToChild(child: View) {
        child.getDrawingRect(tempRect)
        offsetDescendantRectToMyCoords(child, tempRect)

        val scrollDelta = computeScrollDeltas(tempRect)
        if (scrollDelta[0] != 0 || scrollDelta[1] != 0) {
            scrollBy(scrollDelta[0], scrollDelta[1])
        }
    }

    /**
     * The visible window is shrunk by the fading edge lengths except where the rect touches the
     * content's start or end. When the rect runs past the bottom with its top below the window
     * top, the scroll aligns its bottom, or its top if it is taller than the window, capped by the
     * content left below; the upward and horizontal cases mirror this. Example: scrollY 0, height
     * 500, no fade, rect 450 to 550, child bottom 1000 give dy 50.
     */
    fun computeScrollDeltas(rect: Rect): IntArray {
        val count = childCount
        if (count == 0) {
            return intArrayOf(0, 0)
        }
        val height = height
        val width = width
        var top = scrollY
        var bottom = top + height
        var left = scrollX
        var right = left + width

        val verticalFadingEdge = verticalFadingEdgeLength
        val horizontalFadingEdge = horizontalFadingEdgeLength
        if (rect.top > 0) {
            top += verticalFadingEdge
        }
        if (rect.left > 0) {
            left += horizontalFadingEdge
        }
        if (rect.bottom < getChildAt(0).height) {
            bottom -= verticalFadingEdge
        }
        if (rect.right < getChildAt(0).width) {
            right -= horizontalFadingEdge
        }
        var dx = 0
        var dy = 0

        if (rect.bottom > bottom && rect.top > top) {
            val screenTop = if (rect.height() > height) {
                rect.top - top
            } else {
                rect.bottom - bottom
            }
            val bottomDeltaToEndOfContent = getChildAt(0).bottom - bottom
            dy = min(screenTop, bottomDeltaToEndOfContent)
        } else if (rect.top < top && rect.bottom < bottom) {
            val screenBottom = if (rect.height() > height) {
                rect.bottom - bottom
            } else {
                rect.top - top
            }
            // Scrolling up can go back at most to offset 0, so the delta is bounded below by
            // -scrollY.
            val topDeltaToStartOfContent = 0 - scrollY
            dy = max(screenBottom, topDeltaToStartOfContent)
        }

        if (rect.right > right && rect.left > left) {
            val screenLeft = if (rect.width() > width) {
                rect.left - left
            } else {
                rect.right - right
            }
            val rightDeltaToEndOfContent = getChildAt(0).right - right
            dx = min(screenLeft, rightDeltaToEndOfContent)
        } else if (rect.left < left && rect.right < right) {
            val screenRight = if (rect.width() > width) {
                rect.right - right
            } else {
                rect.left - left
            }

            val leftDeltaToStartOfContent = 0 - scrollX
            dx = max(screenRight, leftDeltaToStartOfContent)
        }

        return intArrayOf(dx, dy)
    }

    /**
     * Reused arrays that the nested scrolling helper fills on every move, avoiding an allocation
     * per event.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    /**
     * Accumulated distance ancestors moved this view in the window during the current gesture;
     * added to each event copy in onTouchEvent and reset on ACTION_DOWN.
     */
    private var nestedOffsetY = 0
    private var nestedOffsetX = 0

    /**
     * 避免重复申请内存
     */
    private val tempRect = Rect()
    /**
     * Obtained lazily when a gesture starts and recycled, then set to null, in endDrag, on an up
     * or a down outside the child, and when a child disallows interception.
     */
    private var velocityTracker: VelocityTracker? = null
    private var activePointerId = INVALID_POINTER

    /**
     * Called during drawing; while the scroller is running it moves the content to the scroller's
     * position through applyOverScroll, lets an edge glow absorb the remaining speed when the
     * position crosses an edge, and posts another frame until the scroller finishes, then returns
     * the state to idle.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val oldX = scrollX
            val oldY = scrollY
            val x = scroller.currX
            val y = scroller.currY
            if (oldX != x || oldY != y) {
                val range = scrollRangeY
                val horizontalRange = scrollRangeX
                val overScrollMode = overScrollMode
                val canOverscroll =
                    (overScrollMode == View.OVER_SCROLL_ALWAYS
                            || overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && range > 0
                            || overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && horizontalRange > 0)

                applyOverScroll(x - oldX, y - oldY, oldX, oldY, horizontalRange, range)
                if (canOverscroll) {
                    ensureEdgeEffects()
                    val edgeEffect: EdgeEffectCompat?
                    if (y <= 0 && oldY > 0) {
                        edgeEffect = topEdgeEffect
                    } else {
                        edgeEffect = if (y >= range && oldY < range) bottomEdgeEffect else null
                        val horizontalEdgeEffect: EdgeEffectCompat? = when {
                            x <= 0 && oldX > 0 -> leftEdgeEffect
                            x >= horizontalRange && oldX < horizontalRange -> rightEdgeEffect
                            else -> null
                        }
                        horizontalEdgeEffect?.onAbsorb(scroller.currVelocity.toInt())
                    }
                    edgeEffect?.onAbsorb(scroller.currVelocity.toInt())
                    if (y <= 0 && oldY > 0 && x >= horizontalRange && oldX < horizontalRange) {
                        val rightEdgeEffect: EdgeEffectCompat = this.rightEdgeEffect!!
                        rightEdgeEffect.onAbsorb(scroller.currVelocity.toInt())
                    }
                }
            }

            if (scroller.isFinished) {
                setScrollerState(SCROLL_STATE_IDLE)
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    // 水平与垂直滚轮滚动共用的系数
    private var scrollFactorCompat = 0f

    /**
     * Saves both offsets on top of the superclass state; the !! requires that superclass state is
     * not null.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        val savedState = SavedState(superState)
        savedState.scrollYPosition = scrollY
        savedState.scrollXPosition = scrollX
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val savedState = state
        // The superclass state is restored at once, but the scroll offsets wait in
        // pendingSavedState, and requestLayout makes sure an onLayout pass follows to apply them.
        super.onRestoreInstanceState(savedState.superState)
        this.pendingSavedState = savedState
        requestLayout()
    }

    /**
     * Starts a fling on the enabled axes whose speed reaches minimumFlingVelocity. Ancestors are
     * offered the fling first; if none takes it, the fling is reported to them with consume true
     * when either axis has room to move in the fling direction, and only then does the scroller
     * start. Returns true only when the scroller was started.
     */
    fun fling(velocityX: Int, velocityY: Int): Boolean {
        if (childCount == 0) {
            return false
        }

        val canScrollHorizontal = isHorizontalScrollEnabled()
        val canScrollVertical = isVerticalScrollEnabled()

        var doFlingY = velocityY
        val doFlingX = if (canScrollHorizontal && abs(velocityX) >= minimumFlingVelocity) {
            velocityX
        } else {
            0
        }

        doFlingY = if (canScrollVertical && abs(doFlingY) >= minimumFlingVelocity) {
            doFlingY
        } else {
            0
        }

        if (doFlingX == 0 && doFlingY == 0) {
            return false
        }
        if (!dispatchNestedPreFling(doFlingX.toFloat(), doFlingY.toFloat())) {
            val verticalEdge = scrollY
            val horizontalEdge = scrollX
            // There is room on an axis unless the content already sits at the edge the velocity
            // points to. Example: scrollY 0 and velocityY -500 give false, because the content is
            // at its start and moving toward it.
            val hasEdge = (verticalEdge > 0 || doFlingY > 0)
                    && (verticalEdge < scrollRangeY || doFlingY < 0)
            val hasHorizontalEdge = (horizontalEdge > 0 || doFlingX > 0)
                    && (horizontalEdge < scrollRangeX || doFlingX < 0)
            val consume = hasEdge || hasHorizontalEdge
            dispatchNestedFling(doFlingX.toFloat(), doFlingY.toFloat(), consume)

            if (consume) {
                setScrollerState(SCROLL_STATE_SETTLING)
                // Each axis is capped to ±maximumFlingVelocity. Example: a maximum of 8000 and
                // velocityY 12000 give 8000.
                val finalDoFlingX =
                    max(-maximumFlingVelocity, min(doFlingX, maximumFlingVelocity)).toFloat()
                val finalDoFlingY =
                    max(-maximumFlingVelocity, min(doFlingY, maximumFlingVelocity)).toFloat()

                val height = height - paddingBottom - paddingTop
                val width = width - paddingRight - paddingLeft
                val right = max(0, getChildAt(0).width - width)
                val bottom = max(0, getChildAt(0).height - height)

                // The scroller stops within [0, right] and [0, bottom], may overshoot by half the
                // viewport on each axis, and then springs back.
                scroller.fling(scrollX,
                    scrollY,
                    finalDoFlingX.toInt(),
                    finalDoFlingY.toInt(),
                    0,
                    right,
                    0,
                    bottom,
                    width / 2,
                    height / 2)

                return true
            }
        }
        return false
    }

    /**
     * Start of the current gesture; the slop test in onInterceptTouchEvent measures travel from
     * here.
     */
    private var initialTouchX: Int = 0

    private var initialTouchY: Int = 0

    /**
     * One of SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING; it decides whether
     * move events scroll and whether onInterceptTouchEvent takes the gesture.
     */
    private var scrollState: Int = 0

    /**
     * Only stores the new state; nothing else is notified of the change.
     */
    private fun setScrollerState(state: Int) {
        if (state == scrollState) {
            return
        }
        scrollState = state
    }

    companion object {
        private const val INVALID_POINTER = -1
        private const val TYPE_TOUCH = 0

        // 滚动状态
        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_DRAGGING = 1
        private const val SCROLL_STATE_SETTLING = 2

        // 两次平滑滚动之间的最小间隔（毫秒）
        private const val ANIMATED_SCROLL_GAP = 250L

        /**
         * One delegate instance serves every HVScrollView; it keeps no per-view state and casts
         * the host it is given on each call.
         */
        @JvmField
        val ACCESSIBILITY_DELEGATE: ScrollAccessibilityDelegate = ScrollAccessibilityDelegate()

        /**
         * Walks the parent chain upward and counts the view itself as a descendant; the walk ends
         * with false when a parent is not a ViewGroup.
         */
        @JvmStatic
        fun isViewDescendantOf(child: View, parent: HVScrollView): Boolean {
            if (child == parent) {
                return true
            }
            val theParent = child.parent
            return theParent is ViewGroup && isViewDescendantOf(theParent, parent)
        }
    }

    /**
     * Presents the view to accessibility services with the ScrollView class name and its offsets
     * and ranges on both axes, and turns scroll-forward and scroll-backward actions into paging on
     * both axes at once.
     */
    class ScrollAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onInitializeAccessibilityEvent(host, event)
            val scrollView: HVScrollView = host as HVScrollView
            event.setClassName("android.widget.ScrollView")
            event.setScrollable(scrollView.scrollRangeY > 0 || scrollView.scrollRangeX > 0)
            event.setScrollX(scrollView.scrollX)
            event.setScrollY(scrollView.scrollY)
            event.setMaxScrollX(scrollView.scrollRangeX)
            event.setMaxScrollY(scrollView.scrollRangeY)
        }

        override fun onInitializeAccessibilityNodeInfo(
            host: View, info: AccessibilityNodeInfoCompat,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val scrollView: HVScrollView = host as HVScrollView
            info.setClassName("android.widget.ScrollView")
            if (scrollView.isEnabled()) {
                val scrollRange = scrollView.scrollRangeY
                val xScrollRange = scrollView.scrollRangeX
                if (scrollRange > 0 || xScrollRange > 0) {
                    info.setScrollable(true)
                    // Backward is offered when either axis is past its start and forward when
                    // either axis has room left, so one action can move both axes.
                    if (scrollView.scrollY > 0 || scrollView.scrollX > 0) {
                        info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)
                    }
                    if (scrollView.scrollY < scrollRange || scrollView.scrollX < xScrollRange) {
                        info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)
                    }
                }
            }
        }

        override fun performAccessibilityAction(
            host: View,
            action: Int,
            arguments: Bundle?,
        ): Boolean {
            if (super.performAccessibilityAction(host, action, arguments)) {
                return true
            }
            val scrollView: HVScrollView = host as HVScrollView
            if (!scrollView.isEnabled()) {
                return false
            }
            when (action) {
                AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                    val viewportHeight =
                        scrollView.height - scrollView.paddingBottom - scrollView.paddingTop
                    val viewportWidth =
                        scrollView.width - scrollView.paddingRight - scrollView.paddingLeft
                    // Pages forward by one padded viewport on each axis, clamped to the range.
                    // Example: scrollY 100, viewport 500 and range 400 give 400, a smooth scroll
                    // of 300.
                    val targetVertical: Int = min(
                        scrollView.scrollY + viewportHeight,
                        scrollView.scrollRangeY
                    )
                    val targetHorizontal: Int = min(
                        scrollView.scrollX + viewportWidth,
                        scrollView.scrollRangeX
                    )
                    if (targetVertical == scrollView.scrollY && targetHorizontal == scrollView.scrollX) {
                        return false
                    }
                    scrollView.smoothScrollBy(
                        targetHorizontal - scrollView.scrollX,
                        targetVertical - scrollView.scrollY
                    )
                    return true
                }

                AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                    val viewportHeight =
                        scrollView.height - scrollView.paddingBottom - scrollView.paddingTop
                    val viewportWidth =
                        scrollView.width - scrollView.paddingRight - scrollView.paddingLeft
                    // Pages back one viewport on each axis, kept at 0 or above; returns false when
                    // neither axis can move.
                    val targetVertical: Int = max(scrollView.scrollY - viewportHeight, 0)
                    val targetHorizontal: Int = max(scrollView.scrollX - viewportWidth, 0)
                    if (targetVertical == scrollView.scrollY && targetHorizontal == scrollView.scrollX) {
                        return false
                    }
                    scrollView.smoothScrollBy(
                        targetHorizontal - scrollView.scrollX,
                        targetVertical - scrollView.scrollY
                    )
                    return true
                }

                else -> return false
            }
        }
    }

    /**
     * Runs after every stored property declared above it in the class body, so tempRect,
     * scrollConsumed and the other fields exist before the helpers and settings below are set up.
     */
    init {
        val configuration = this.getContext()
        scroller = OverScroller(configuration)
        // The container can take focus itself, but only when no descendant wants it.
        isFocusable = true
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        setWillNotDraw(false)
        // Overscroll starts off, which keeps the edge glows null until the mode is changed and
        // ensureEdgeEffects is next called.
        overScrollMode = View.OVER_SCROLL_NEVER
        val viewConfiguration = ViewConfiguration.get(this.context)
        touchSlop = viewConfiguration.scaledTouchSlop
        minimumFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
        maximumFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity

        // The attributes are read by index into the four layout options, so the indices must match
        // the order of entries in StyleableAttrs.chipAttrs; defaults leave everything off and keep
        // both scroll axes.
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.chipAttrs, defStyleAttr, 0)
        childLayoutCentered = typedArray.getBoolean(0, false)
        fillViewportHorizontal = typedArray.getBoolean(1, false)
        fillViewportVertical = typedArray.getBoolean(2, false)
        scrollOrientation = typedArray.getInt(3, 3)
        typedArray.recycle()

        nestedScrollingParentHelper = NestedScrollingParentHelper(this)
        nestedScrollingChildHelper = NestedScrollingChildHelper(this)
        setNestedScrollingEnabled(true)
        ViewCompat.setAccessibilityDelegate(this, ACCESSIBILITY_DELEGATE)
    }

    /**
     * Every addView overload rejects a second child, since measuring, layout, scroll ranges and
     * focus scrolling all work on getChildAt(0) alone.
     */
    override fun addView(child: View) {
        if (childCount > 0) {
            throw IllegalStateException("ScrollView can host only one direct child")
        }
        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (childCount > 0) {
            throw IllegalStateException("ScrollView can host only one direct child")
        }
        super.addView(child, index)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (childCount > 0) {
            throw IllegalStateException("ScrollView can host only one direct child")
        }
        super.addView(child, index, params)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (childCount > 0) {
            throw IllegalStateException("ScrollView can host only one direct child")
        }
        super.addView(child, params)
    }

    /**
     * Tests one bit of scrollOrientation, so a value with both bits enables both axes and one with
     * neither disables all scrolling.
     */
    fun isHorizontalScrollEnabled(): Boolean {
        return (scrollOrientation and SCROLL_AXIS_HORIZONTAL) == SCROLL_AXIS_HORIZONTAL
    }

    fun isVerticalScrollEnabled(): Boolean {
        return (scrollOrientation and SCROLL_AXIS_VERTICAL) == SCROLL_AXIS_VERTICAL
    }

    /**
     * Resolved lazily once from the theme's listPreferredItemHeight in pixels and cached in the
     * shared scrollFactorCompat field; it throws if the theme lacks that attribute. Both factor
     * getters fill the same field, so the wheel moves by the same pixels per unit on both axes.
     */
    private val horizontalScrollFactorCompat: Float
        get() {
            if (scrollFactorCompat == 0f) {
                val outValue = TypedValue()
                val context: Context = getContext()
                if (context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight,
                        outValue,
                        true)
                ) {
                    scrollFactorCompat = outValue.getDimension(context.getResources().getDisplayMetrics())
                } else {
                    throw IllegalStateException(("Expected theme to define listPreferredItemHeight."))
                }
            }
            return scrollFactorCompat
        }

    private val verticalScrollFactorCompat: Float
        get() {
            if (scrollFactorCompat == 0f) {
                val outValue = TypedValue()
                val context: Context = getContext()
                if (context.getTheme()
                        .resolveAttribute(android.R.attr.listPreferredItemHeight, outValue, true)
                ) {
                    scrollFactorCompat = outValue.getDimension(context.getResources().getDisplayMetrics())
                } else {
                    throw IllegalStateException(("Expected theme to define listPreferredItemHeight."))
                }
            }
            return scrollFactorCompat
        }

    fun getScrollOrientation(): Int {
        return scrollOrientation
    }

    /**
     * The value is not checked; requestLayout makes onMeasure pick between unbounded and
     * constrained child specs again for each axis.
     */
    fun setScrollOrientation(orientation: Int) {
        scrollOrientation = orientation
        requestLayout()
    }

    fun setChildLayoutCenter(center: Boolean) {
        if (childLayoutCentered != center) {
            childLayoutCentered = center
            requestLayout()
        }
    }

    fun setFillViewportH(fill: Boolean) {
        if (fillViewportHorizontal != fill) {
            fillViewportHorizontal = fill
            requestLayout()
        }
    }

    fun setFillViewportHV(fillHorizontal: Boolean, fillVertical: Boolean) {
        if (fillViewportHorizontal == fillHorizontal && fillViewportVertical == fillVertical) {
            return
        }
        fillViewportHorizontal = fillHorizontal
        fillViewportVertical = fillVertical
        requestLayout()
    }

    fun setFillViewportV(fill: Boolean) {
        if (fillViewportVertical != fill) {
            fillViewportVertical = fill
            requestLayout()
        }
    }

    fun setSmoothScrollingEnabled(enabled: Boolean) {
        smoothScrollingEnabled = enabled
    }

    /**
     * When more than ANIMATED_SCROLL_GAP has passed since the last call, animates a delta clamped
     * to the content range; otherwise aborts any animation and jumps, so rapid calls do not queue
     * animations. Example: scrollY 100, maxY 300 and dy 500 give deltaY 200. The time is stored in
     * both branches.
     */
    fun smoothScrollBy(dx: Int, dy: Int) {
        if (this.childCount == 0) {
            return
        }
        val duration = AnimationUtils.currentAnimationTimeMillis() - lastScrollTime
        if (duration > ANIMATED_SCROLL_GAP) {
            setScrollerState(SCROLL_STATE_SETTLING)
            val height: Int = getHeight() - paddingBottom - paddingTop
            val bottom: Int = getChildAt(0).height
            val width: Int = getWidth() - getPaddingRight() - getPaddingLeft()
            val right: Int = getChildAt(0).getWidth()
            val maxY = max(0, bottom - height)
            val maxX = max(0, right - width)
            val scrollY: Int = scrollY
            val scrollX: Int = getScrollX()
            val deltaX = max(0, min(dx + scrollX, maxX)) - scrollX
            val deltaY = max(0, min(dy + scrollY, maxY)) - scrollY
            scroller.startScroll(scrollX, scrollY, deltaX, deltaY)
            postInvalidateOnAnimation()
        } else {
            setScrollerState(SCROLL_STATE_IDLE)
            if (!scroller.isFinished) {
                scroller.abortAnimation()
            }
            scrollBy(dx, dy)
        }
        lastScrollTime = AnimationUtils.currentAnimationTimeMillis()
    }

    /**
     * Picks a focusable overlapping [top, bottom], preferring ones fully inside it and, between
     * two of the same kind, the one nearer the edge in the direction of travel; falls back to this
     * view. It then scrolls so the range's leading edge is visible, focuses the choice and returns
     * whether a scroll was needed.
     */
    fun scrollAndFocusVertical(direction: Int, top: Int, bottom: Int): Boolean {
        val height: Int = height
        val containerTop: Int = scrollY
        val containerBottom = containerTop + height
        val up = direction == FOCUS_UP
        val focusables = getFocusables(View.FOCUS_FORWARD)
        var newFocused: View? = null
        var foundFullyContainedFocusable = false
        for (i in 0 until focusables.size) {
            val view = focusables[i]
            val viewTop = view.getTop()
            val viewBottom = view.getBottom()
            if (top < viewBottom && viewTop < bottom) {
                val viewIsFullyContained = (top < viewTop) && (viewBottom < bottom)
                if (newFocused == null) {
                    foundFullyContainedFocusable = viewIsFullyContained
                } else {
                    val viewIsCloserToBoundary =
                        (up && viewTop < newFocused.top) || (!up && viewBottom > newFocused.bottom)
                    if (foundFullyContainedFocusable) {
                        if (!viewIsFullyContained || !viewIsCloserToBoundary) {
                            continue
                        }
                    } else if (viewIsFullyContained) {
                        newFocused = view
                        foundFullyContainedFocusable = true
                        continue
                    } else if (!viewIsCloserToBoundary) {
                        continue
                    }
                }
                newFocused = view
            }
        }

        if (newFocused == null) {
            newFocused = this
        }
        val scrolled: Boolean
        if (top >= containerTop && bottom <= containerBottom) {
            scrolled = false
        } else {
            // Example: moving down with bottom 1300 and containerBottom 1000 gives a delta of 300;
            // moving up with top 200 and containerTop 500 gives -300.
            val delta: Int = if (up) (top - containerTop) else (bottom - containerBottom)
            if (delta != 0) {
                if (smoothScrollingEnabled) {
                    smoothScrollBy(0, delta)
                } else {
                    scrollBy(0, delta)
                }
            }
            scrolled = true
        }

        if (newFocused != findFocus()) {
            newFocused.requestFocus(direction)
        }
        return scrolled
    }

    fun scrollAndFocusHorizontal(direction: Int, left: Int, right: Int): Boolean {
        val width: Int = getWidth()
        val containerLeft: Int = scrollX
        val containerRight: Int = containerLeft + width
        val atLeft = (direction == View.FOCUS_LEFT)
        val focusables = getFocusables(View.FOCUS_FORWARD)
        var newFocused: View? = null
        var foundFullyContainedFocusable = false
        for (i in 0 until focusables.size) {
            val view = focusables[i]
            val viewLeft = view.getLeft()
            val viewRight = view.getRight()
            if (left < viewRight && viewLeft < right) {
                val viewIsFullyContained = (left < viewLeft) && (viewRight < right)
                if (newFocused == null) {
                    foundFullyContainedFocusable = viewIsFullyContained
                } else {
                    val viewIsCloserToBoundary =
                        (atLeft && viewLeft < newFocused.left) || (!atLeft && viewRight > newFocused.right)
                    if (foundFullyContainedFocusable) {
                        if (!viewIsFullyContained || !viewIsCloserToBoundary) {
                            continue
                        }
                    } else if (viewIsFullyContained) {
                        newFocused = view
                        foundFullyContainedFocusable = true
                        continue
                    } else if (!viewIsCloserToBoundary) {
                        continue
                    }
                }
                newFocused = view
            }
        }

        if (newFocused == null) {
            newFocused = this
        }
        val scrolled: Boolean
        if (left >= containerLeft && right <= containerRight) {
            scrolled = false
        } else {
            val delta: Int = if (atLeft) (left - containerLeft) else (right - containerRight)
            if (delta != 0) {
                if (smoothScrollingEnabled) {
                    smoothScrollBy(delta, 0)
                } else {
                    scrollBy(delta, 0)
                }
            }
            scrolled = true
        }

        if (newFocused != findFocus()) {
            newFocused.requestFocus(direction)
        }
        return scrolled
    }

    /**
     * Up targets the first page [0, height]; down targets the last page, ending at the last
     * child's bottom plus bottom padding, and scrollAndFocusVertical scrolls there and moves
     * focus.
     */
    fun fullScrollVertical(direction: Int): Boolean {
        val down = (direction == FOCUS_DOWN)
        val height = height

        tempRect.top = 0
        tempRect.bottom = height

        if (down) {
            val count: Int = childCount
            if (count > 0) {
                val view: View = getChildAt(count - 1)
                tempRect.bottom = view.bottom + paddingBottom
                tempRect.top = tempRect.bottom - height
            }
        }
        return scrollAndFocusVertical(direction, tempRect.top, tempRect.bottom)
    }

    /**
     * Right targets the last page, ending at the last child's right edge plus left padding; any
     * other direction targets [0, width].
     */
    fun fullScrollHorizontal(direction: Int): Boolean {
        val downArea: Boolean = (direction == View.FOCUS_RIGHT)
        val width: Int = getWidth()
        tempRect.left = 0
        tempRect.right = width
        if (downArea && getChildCount() > 0) {
            val view: View = getChildAt(getChildCount() - 1)
            tempRect.right = view.getRight() + getPaddingLeft()
            tempRect.left = tempRect.right - width
        }
        return scrollAndFocusHorizontal(direction, tempRect.left, tempRect.right)
    }

    /**
     * When the next focusable lies within half a view height of the visible window, scrolls to
     * show it and focuses it. Otherwise scrolls by up to half the height, less near the ends.
     * Example: height 800 gives maxJump 400, and scrollY 150 moving up scrolls only 150. Returns
     * false only when there is nothing left to scroll.
     */
    fun arrowScrollVertical(direction: Int): Boolean {
        var currentFocused: View? = findFocus()
        if (currentFocused == this) currentFocused = null

        val nextFocused: View? =
            FocusFinder.getInstance().findNextFocus(this, currentFocused, direction)

        val maxJump: Int = getMaxScrollAmountY()

        if (nextFocused != null && isWithinVerticalBounds(nextFocused, maxJump, getHeight())) {
            nextFocused.getDrawingRect(tempRect)
            offsetDescendantRectToMyCoords(nextFocused, tempRect)
            val scrollDelta: Int = computeScrollDeltas(tempRect)[1]
            if (scrollDelta != 0) {
                if (smoothScrollingEnabled) {
                    smoothScrollBy(0, scrollDelta)
                } else {
                    scrollBy(0, scrollDelta)
                }
            }
            nextFocused.requestFocus(direction)
        } else {
            // no new focus
            var scrollRange: Int = maxJump

            // Only a scroll toward the start is bounded by the offset; any direction other than
            // FOCUS_DOWN is later turned negative.
            if (direction == FOCUS_UP && scrollY < scrollRange) {
                scrollRange = scrollY
            } else if (direction == FOCUS_DOWN) {
                if (childCount > 0) {
                    val daBottom: Int = getChildAt(0).bottom
                    val screenBottom: Int = scrollY + height - paddingBottom
                    if (daBottom - screenBottom < maxJump) {
                        scrollRange = daBottom - screenBottom
                    }
                }
            }
            if (scrollRange == 0) {
                return false
            }
            if (direction != FOCUS_DOWN) {
                scrollRange = -scrollRange
            }
            if (scrollRange != 0) {
                if (smoothScrollingEnabled) {
                    smoothScrollBy(0, scrollRange)
                } else {
                    scrollBy(0, scrollRange)
                }
            }
        }

        // If the previously focused view has left the visible area, focus is moved to this
        // container; descendantFocusability is switched to FOCUS_BEFORE_DESCENDANTS for the
        // requestFocus call so focus lands on the container and not back on a child, then
        // restored.
        if (currentFocused != null && currentFocused.isFocused()
            && !isWithinVerticalBounds(currentFocused, 0, getHeight())
        ) {
            // previously focused item no longer fits on screen, clear focus
            val descendantFocusability: Int = getDescendantFocusability()
            setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
            requestFocus()
            setDescendantFocusability(descendantFocusability)
        }
        return true
    }

    fun arrowScrollHorizontal(direction: Int): Boolean {
        var currentFocused: View? = findFocus()
        if (currentFocused == this) currentFocused = null

        val nextFocused: View? =
            FocusFinder.getInstance().findNextFocus(this, currentFocused, direction)
        // Half the view width, the same rule as arrowScrollVertical on the other axis.
        val maxJump: Int = getMaxScrollAmountX()

        if (nextFocused != null && isWithinHorizontalBounds(nextFocused, maxJump, width)) {
            nextFocused.getDrawingRect(tempRect)
            offsetDescendantRectToMyCoords(nextFocused, tempRect)
            val scrollDelta: Int = computeScrollDeltas(tempRect)[0]
            if (scrollDelta != 0) {
                if (smoothScrollingEnabled) {
                    smoothScrollBy(scrollDelta, 0)
                } else {
                    scrollBy(scrollDelta, 0)
                }
            }
            nextFocused.requestFocus(direction)
        } else {

            // no new focus
            var scrollRange: Int = maxJump

            if (direction == FOCUS_LEFT && scrollX < scrollRange) {
                scrollRange = scrollX
            } else if (direction == FOCUS_RIGHT) {
                if (childCount > 0) {
                    val daRight: Int = getChildAt(0).right
                    val screenRight: Int = scrollX + width - paddingRight
                    if (daRight - screenRight < maxJump) {
                        scrollRange = daRight - screenRight
                    }
                }
            }
            if (scrollRange == 0) {
                return false
            }
            if (direction != FOCUS_RIGHT) {
                scrollRange = -scrollRange
            }
            if (scrollRange != 0) {
                if (smoothScrollingEnabled) {
                    smoothScrollBy(scrollRange, 0)
                } else {
                    scrollBy(scrollRange, 0)
                }
            }
        }

        if (currentFocused != null && currentFocused.isFocused()
            && !isWithinHorizontalBounds(currentFocused, 0, getWidth())
        ) {
            // previously focused item no longer fits on screen, clear focus
            val descendantFocusability: Int = getDescendantFocusability()
            setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
            requestFocus()
            setDescendantFocusability(descendantFocusability)
        }
        return true
    }

    /**
     * Half the view's size on each axis: the most one arrow key scrolls when no new focus target
     * is found, and the margin isWithin*Bounds allows for a target.
     */
    fun getMaxScrollAmountX(): Int {
        return (getWidth() * 0.5f).toInt()
    }

    fun getMaxScrollAmountY(): Int {
        return (getHeight() * 0.5f).toInt()
    }

    /**
     * Largest vertical offset: child height minus the padded viewport height, kept at 0 or above.
     * Example: child 1200, height 800 and no padding give 400; with no child it is 0.
     */
    val scrollRangeY: Int
        get() {
            if (childCount > 0) {
                val child: View = getChildAt(0)
                val scrollRange =
                    max(0, child.height - (height - paddingBottom - paddingTop))
                return scrollRange
            }
            return 0
        }

    val scrollRangeX: Int
        get() {
            if (childCount > 0) {
                val child: View = getChildAt(0)
                val scrollRange: Int =
                    max(0, child.width - (width - paddingLeft - paddingRight))
                return scrollRange
            }
            return 0
        }

    /**
     * Moves the content from oldX and oldY by dx and dy on enabled axes, writing through
     * super.scrollTo. Inside both ranges the position is set as is; when an axis falls outside its
     * range, that axis is clamped to the nearer edge and springBack is started from the clamped
     * point. Example: scrollRangeY 400, oldY 390 and dy 30 give outerY 420, set to 400.
     */
    fun applyOverScroll(
        dx: Int,
        dy: Int,
        oldX: Int,
        oldY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
    ): Boolean {
        val currentX = getScrollX()
        val currentY = getScrollY()
        // 以下调用的结果未被使用
        getOverScrollMode()
        computeHorizontalScrollRange()
        super.computeHorizontalScrollExtent()
        computeVerticalScrollRange()
        super.computeVerticalScrollExtent()

        var outerX: Int = oldX
        var outerY: Int = oldY
        // A disabled axis keeps its old offset whatever delta arrives.
        if (isHorizontalScrollEnabled()) {
            outerX += dx
        }
        if (isVerticalScrollEnabled()) {
            outerY += dy
        }

        if (outerX in 0..scrollRangeX) {
            if (outerY in 0..scrollRangeY) {
                super.scrollTo(outerX, outerY)
            } else {
                // 垂直方向越界时夹紧到边界并回弹
                val clampedY = if (outerY > scrollRangeY) scrollRangeY else 0
                scroller.springBack(outerX, clampedY, 0, this.scrollRangeX, 0, this.scrollRangeY)
                super.scrollTo(outerX, clampedY)
            }
        } else {
            // 水平方向越界时夹紧到边界并回弹
            val clampedX = if (outerX > scrollRangeX) scrollRangeX else 0
            scroller.springBack(clampedX, outerY, 0, this.scrollRangeX, 0, this.scrollRangeY)
            super.scrollTo(clampedX, outerY)
        }

        return getScrollX() - currentX != dx || getScrollY() - currentY == dy
    }

    /**
     * Creates all four glows on the first call made while overscroll is allowed, and drops all
     * four on any call made under OVER_SCROLL_NEVER, so they always exist or are absent together.
     */
    fun ensureEdgeEffects() {
        if (overScrollMode == OVER_SCROLL_NEVER) {
            topEdgeEffect = null
            bottomEdgeEffect = null
            leftEdgeEffect = null
            rightEdgeEffect = null
        } else {
            if (topEdgeEffect == null) {
                val context = getContext()
                topEdgeEffect = EdgeEffectCompat(context)
                bottomEdgeEffect = EdgeEffectCompat(context)
                leftEdgeEffect = EdgeEffectCompat(context)
                rightEdgeEffect = EdgeEffectCompat(context)
            }
        }
    }

}
