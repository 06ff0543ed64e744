package com.telrelin.toolbox

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.platform.AndroidUiDispatcher
import android.view.Choreographer
import android.os.Handler

/**
 * Drives the running program under Robolectric as a user would: opens activities from intents, idles the
 * main looper in real time (the network threads answer meanwhile) and follows the activities started,
 * reads the texts on screen (Views and Compose semantics) and clicks what shows a text.
 */
object ScreenDriver {
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()

    /**
     * Compose runs the coroutines and frames of every composition on one dispatcher for the whole run
     * (AndroidUiDispatcher.Main). It posts its callback to the main looper and to the Choreographer once,
     * and keeps a mark that it did until the callback runs. Robolectric's reset after each test empties
     * the main looper and the Choreographer's queues, not those marks: after a test that ended with a
     * frame or a task pending (an animation running, an answer arriving), the dispatcher never posts
     * again, so no LaunchedEffect starts, nothing recomposes and no snapshot change is applied. This puts
     * back what the reset took away.
     */
    fun repostComposeDispatch() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        val handler = field("handler").get(dispatcher) as Handler
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher) && !handler.hasCallbacks(callback as Runnable)) handler.post(callback)
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
            dispatcher.choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
            dispatcher.choreographer.postFrameCallback(callback)
        }
    }

    /** The activity's window and those above it (sheets, menus, dialogs). */
    fun windows(a: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val all = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return listOf(a.window.decorView) + all.filterIsInstance<View>().filter { it !== a.window.decorView }
    }

    /** Idles until a snackbar shows (it goes again after its few seconds; a save on a loaded machine can take many seconds), and returns its text. */
    fun awaitSnackbar(a: Activity): String? {
        var text: String? = null
        await(30_000) { text = a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString(); text != null }
        return text
    }

    /**
     * Idles the main looper until [done] holds (a served answer shown, a worker's result stored), for at
     * most [ms] of real time, a bound a loaded 2-core machine stays well within; returns whether it held.
     */
    fun await(ms: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            settle(20)
        }
        return true
    }

    /** Idles until the list that [rv] gives (its page may not be made yet) holds more than [after] items and shows rows; returns whether it did. */
    fun awaitRows(after: Int = 0, rv: () -> RecyclerView?): Boolean =
        await { runCatching(rv).getOrNull()?.let { (it.adapter?.itemCount ?: 0) > after && it.childCount > 0 } == true }

    /** Idles until [a] shows [text] (a View's or a Compose node's); returns whether it did. */
    fun awaitText(a: Activity, text: String, ms: Long = 60_000): Boolean = await(ms) { text in texts(a) }

    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Idles for [ms] of real time, moving to each activity started meanwhile; returns the last one. */
    fun follow(start: Activity, ms: Long): Activity {
        var current = start
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = shadowOf(current).nextStartedActivity ?: continue
            if (next.component == null) continue
            current = open(next)
        }
        return current
    }

    fun composeRoots(v: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (v is ViewRootForTest) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
        return out
    }

    fun nodes(n: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        out.add(n)
        n.children.forEach { nodes(it, out) }
        return out
    }

    private fun allNodes(a: Activity) = composeRoots(a.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    fun texts(a: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        allNodes(a).mapNotNullTo(out) { textOf(it) }
        return out
    }

    /** Clicks the View or Compose node showing [text] (or its nearest clickable ancestor). */
    fun click(a: Activity, text: String): Boolean {
        fun walk(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        walk(a.window.decorView)?.let { v ->
            var p: View? = v
            while (p != null && !p.isClickable) p = p.parent as? View
            (p ?: v).performClick()
            settle(300)
            return true
        }
        val node = allNodes(a).firstOrNull { textOf(it) == text } ?: return false
        var p: SemanticsNode? = node
        while (p != null && p.config.getOrNull(SemanticsActions.OnClick) == null) p = p.parent
        p?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: return false
        settle(300)
        return true
    }

    /** Scrolls the vertically scrollable Compose nodes on screen, one after the other, until a node shows [text]. */
    fun scrollUntil(a: Activity, text: String): Boolean {
        if (allNodes(a).any { textOf(it) == text }) return true
        val scrollers = allNodes(a).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.boundsInWindow.left >= 0f && it.boundsInWindow.left < a.window.decorView.width }
        for (scroller in scrollers.reversed()) {
            repeat(40) {
                scroller.config[SemanticsActions.ScrollBy].action?.invoke(0f, 600f)
                settle(100)
                if (allNodes(a).any { textOf(it) == text }) return true
            }
        }
        return false
    }

    fun screenshot(a: Activity, file: File) {
        val root = a.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The first shown view of [type] in [v]'s tree. */
    fun <T : View> firstShown(v: View, type: Class<T>): T? {
        if (type.isInstance(v) && v.isShown) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) firstShown(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Runs the refresh layout's refresh listener, as the layout does once a pull-down opens it (under Robolectric its opening never gets there). */
    fun refresh(srl: SmartRefreshLayout) = (srlListener(srl, "mRefreshListener") as OnRefreshListener).onRefresh(srl)

    /** Runs the refresh layout's load-more listener, as the layout does once a pull-up opens it. */
    fun loadMore(srl: SmartRefreshLayout) = (srlListener(srl, "mLoadMoreListener") as OnLoadMoreListener).onLoadMore(srl)

    private fun srlListener(srl: SmartRefreshLayout, name: String) =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(srl)

    /** Scrolls the list to its end and drags the page up, as a finger pulling for more. */
    fun pullUp(srl: SmartRefreshLayout, rv: RecyclerView) {
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        ScreenDriver.settle(200)
        val t = SystemClock.uptimeMillis()
        val x = srl.width / 2f
        val y = srl.height * 0.8f
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 60f, 0))
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600f, 0))
    }
}
