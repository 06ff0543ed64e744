package com.telrelin.toolbox

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * Looks at a screen as laid out on the device: each shown control that code looks up (an id of the app) or that shows a
 * word, and whether it has a size, lies on the screen (or in a list or scroll that can bring it there) and is the view a
 * touch at its centre lands on.
 */
object LayoutProbe {
    private const val APP = "com.telrelin.toolbox"

    fun name(v: View): String {
        val id = runCatching { if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else null }.getOrNull()
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.toString()?.take(12)
        return listOfNotNull(v.javaClass.simpleName, id?.let { "#$it" }, text?.let { "\"$it\"" }).joinToString(" ")
    }

    /** Library widgets' own parts carry their library's prefix; the resources of the app and its libraries share one package. */
    private val libraryParts = listOf("navigation_bar_item_", "mtrl_", "design_", "textinput_", "material_", "exo_", "snackbar_")

    private fun appId(v: View) = v.id != View.NO_ID && runCatching {
        v.resources.getResourcePackageName(v.id) == APP && libraryParts.none { v.resources.getResourceEntryName(v.id).startsWith(it) }
    }.getOrDefault(false)

    private fun hasContent(v: View): Boolean = when {
        v is TextView -> v.text.isNotBlank() || v.compoundDrawables.any { it != null } || v.isClickable
        v is ImageView -> v.drawable != null || v.background != null
        v is ViewGroup -> (0 until v.childCount).any { v.getChildAt(it).isShown && hasContent(v.getChildAt(it)) }
        else -> v.background != null || v.isClickable
    }

    private fun scrolls(p: View) = p is ScrollView || p is NestedScrollView || p is HorizontalScrollView || p is RecyclerView ||
        p is AbsListView || p is ViewPager || p.javaClass.simpleName.contains("Scroll") || p.javaClass.simpleName.contains("Refresh")

    private fun ancestors(v: View) = generateSequence(v.parent as? View) { it.parent as? View }

    fun screenRect(v: View): Rect {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    /** The view a touch at ([x], [y]) on the screen lands on: the topmost shown view there that paints or takes touches. */
    fun topAt(root: View, x: Int, y: Int): View? {
        if (!root.isShown || !screenRect(root).contains(x, y)) return null
        if (root is ViewGroup) {
            val kids = (0 until root.childCount).map { root.getChildAt(it) }.withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
            for (k in kids.reversed()) topAt(k.value, x, y)?.let { return it }
        }
        val paints = root.background != null || root.isClickable || root !is ViewGroup
        return if (paints) root else null
    }

    data class Fault(val kind: String, val view: String, val detail: String) {
        override fun toString() = "$kind\t$view\t$detail"
    }

    /** The faults of the shown controls in [window]'s tree, on a screen of [screen]. */
    fun faults(window: View, screen: Rect): List<Fault> {
        val out = mutableListOf<Fault>()
        fun walk(v: View) {
            if (!v.isShown) return
            val used = appId(v) || (v is TextView && v.text.isNotBlank())
            val fault = if (used && v !== window) check(v, window, screen) else null
            if (fault != null) out.add(fault)
            if (fault != null && fault.kind != "covered") return
            if (v is ViewGroup && !(v.width == 0 || v.height == 0)) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window)
        return out
    }

    private fun check(v: View, window: View, screen: Rect): Fault? {
        val r = screenRect(v)
        if (v.width == 0 || v.height == 0) {
            return if (hasContent(v) || v.isClickable) Fault("zero", name(v), "${v.width}x${v.height} in ${name(v.parent as View)}") else null
        }
        val scroller = ancestors(v).firstOrNull { scrolls(it) }
        val visible = Rect(r)
        if (!visible.intersect(screen)) {
            return if (scroller == null) Fault("off", name(v), "$r screen $screen") else null
        }
        if (scroller == null && !screen.contains(r) && (r.width() > 1 && r.height() > 1) && hasContent(v)) {
            val outside = Rect(r).apply { intersect(screen) }
            if (outside.width() < r.width() - 2 || outside.height() < r.height() - 2) return Fault("clipped", name(v), "$r screen $screen")
        }
        // a scrolled-away part of a list is no fault
        val clip = Rect(visible)
        for (a in ancestors(v)) if (scrolls(a)) clip.intersect(screenRect(a))
        if (clip.isEmpty) return null
        val top = topAt(window, clip.centerX(), clip.centerY())
        if (top == null || top === v || v in ancestors(top) || top in ancestors(v) || !(appId(top) || top is TextView)) return null
        // what lies over a scroller's content is no fault while the scroller can still bring that content out from under it
        if (ancestors(v).any { scrolls(it) && it !in ancestors(top) && (it.canScrollVertically(1) || it.canScrollHorizontally(1)) }) return null
        return Fault("covered", name(v), "by ${name(top)} at ${clip.centerX()},${clip.centerY()}")
    }
}
