package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 图片转链接: each line chip gives its own link prefix, which the copy button puts on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ImageUrlActivityTest {
    @Test
    fun eachLineGivesItsLinkAndCopyPutsItOnTheClipboard() {
        val activity = Robolectric.buildActivity(ImageUrlActivity::class.java).setup().get()
        val b = activity.binding
        val chips = (0 until b.chipGroup.childCount).map { b.chipGroup.getChildAt(it) as Chip }
        val links = chips.map { chip ->
            chip.performClick()
            b.linkText.text.toString()
        }
        assertEquals(links.toString(), chips.size, links.distinct().size)
        assertTrue(links.toString(), links.all { it.matches(Regex("https://[a-z0-9.]+\\.[a-z]+/")) })
        assertEquals(View.VISIBLE, b.copy.visibility)

        b.copy.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(links.last(), clip.getItemAt(0).text.toString())
        assertEquals("图片链接复制成功", ShadowToast.getTextOfLatestToast())
    }
}
