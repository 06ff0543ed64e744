/*
 * Tests the daily essay screen against stub data in which each line is title|author|paragraphs,
 * with paragraphs separated by ;. It waits until the shown title matches a stub title, then checks
 * the author and the body against that line. After the copy menu item is clicked, the clipboard
 * must begin with a title and author header.
 */
package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 每日一文: an essay (m.dushu.com, served by stubs/servers/stubs/DushuHost) is shown with its title, author and paragraphs, and 复制 copies it. */
@RunWith(RobolectricTestRunner::class)
class DayReadActivityTest {
    @Test
    fun anEssayIsShownAndCopied() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(DayReadActivity::class.java).setup().get()
        val b = activity.binding
        val essays = File(System.getProperty("stubs.dir", "stubs"), "data/m.dushu.com/essays.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        // Waiting on the title alone is enough to pick the stub line, because the line is found by
        // its title.
        ScreenDriver.await { essays.any { it[0] == b.tv1.text.toString() } }
        val essay = essays.firstOrNull { it[0] == b.tv1.text.toString() }
        assertTrue(b.tv1.text.toString(), essay != null)
        assertEquals(essay!![1], b.tv2.text.toString())
        // Each paragraph is expected indented by two spaces and separated from the next by a blank
        // line, e.g. "a;b" must show as "  a\n\n  b".
        assertEquals(essay[2].split(';').joinToString("\n\n") { "  $it" }, b.tv3.text.toString())
        shadowOf(activity).clickMenuItem(DayReadActivity.menuCopyId)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // Only the header is checked with startsWith, so the copied body may follow in any form.
        assertTrue(clip.toString(), clip.startsWith("标题：${essay[0]}\n作者：${essay[1]}\n\n"))
    }
}
