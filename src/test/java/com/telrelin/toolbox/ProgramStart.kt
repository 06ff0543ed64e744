package com.telrelin.toolbox

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=ProgramStart [-Dtool=NAME]`), run under Robolectric
 * with the stand-in servers up: launches the app's launcher activity as Android would, follows the
 * activities it starts (splash, then the home), optionally opens one tool from the home's tool list by
 * its name, prints the texts on screen and writes target/screenshot.png. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    @Test
    fun start() {
        stubs.StubServers.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var current = open(launch)
        // the splash waits for the remote config and its animation (or its 10 s timeout)
        current = follow(current, 15_000)
        val tool = System.getProperty("tool", "")
        if (tool.isNotEmpty()) {
            if (!click(current, tool)) {
                check(click(current, "工具")) { "no tools tab" }
                settle(500)
                check(scrollUntil(current, tool) && click(current, tool)) { "no tool named $tool" }
            }
            current = follow(current, 3_000)
        }
        println("== ${current.javaClass.name}")
        texts(current).forEach { println(it) }
        screenshot(current, File("target/screenshot.png"))
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Idles the main looper (with real time for the network threads) and moves to each activity started. */
    private fun follow(start: Activity, ms: Long): Activity {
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

    private fun roots(a: Activity): List<View> = listOf(a.window.decorView)

    private fun composeRoots(v: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (v is ViewRootForTest) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
        return out
    }

    private fun nodes(n: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        out.add(n)
        n.children.forEach { nodes(it, out) }
        return out
    }

    private fun allNodes(a: Activity) =
        roots(a).flatMap { composeRoots(it) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun texts(a: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(a).forEach { walk(it) }
        allNodes(a).mapNotNullTo(out) { textOf(it) }
        return out
    }

    /** Clicks the View or Compose node showing [text] (a Compose text's nearest clickable ancestor). */
    private fun click(a: Activity, text: String): Boolean {
        fun walk(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        roots(a).firstNotNullOfOrNull { walk(it) }?.let { v ->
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

    private fun scrollUntil(a: Activity, text: String): Boolean {
        repeat(60) {
            if (allNodes(a).any { textOf(it) == text }) return true
            val scroller = allNodes(a).lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: return false
            scroller.config[SemanticsActions.ScrollBy].action?.invoke(0f, 600f)
            settle(100)
        }
        return false
    }

    private fun screenshot(a: Activity, file: File) {
        val root = a.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
