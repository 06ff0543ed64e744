/*
 * Builds the HTML text view from a string holding one anchor and one bare address, and checks that
 * the finished text carries a URLSpan for each.
 */
package com.telrelin.toolbox.compose

import android.graphics.Color
import android.text.Html
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The HTML text view: an anchor keeps its link next to the plain addresses that Linkify finds. */
@RunWith(RobolectricTestRunner::class)
class HtmlTextContentTest {
    @Test
    fun anchorStaysALinkBesideLinkifiedAddresses() {
        val html = "<a href=\"https://help.example/faq\">常见问题</a> 或 https://site.example/"
        val tv = HtmlTextContent(Color.BLACK, 0f, html, Html.FROM_HTML_MODE_LEGACY)(RuntimeEnvironment.getApplication()) as TextView
        val text = tv.text as Spanned
        // Sorting the span addresses makes the check independent of the order in which the spans
        // were attached.
        val urls = text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.sorted()
        assertEquals(listOf("https://help.example/faq", "https://site.example/"), urls)
    }
}
