/*
 * Builds a selectable TextView that shows HTML and makes its links clickable, acting as a view
 * factory that takes a Context. The HTML's own anchors are captured with their positions. Linkify
 * then adds links for plain URLs, emails and the like, and the captured anchors are laid back over
 * the result.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

class HtmlTextContent(
    val textColor: Int,
    val lineSpacing: Float,
    val html: String,
    val htmlFlags: Int,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val tv = TextView(context)
        // Converts 14 dp to pixels: at density 2.0 this gives 28 px, and toInt truncates any
        // fraction.
        val pad = (14 * context.resources.displayMetrics.density).toInt()
        tv.textSize = 14f
        tv.setTextColor(textColor)
        tv.setPadding(pad, pad, pad, pad)
        tv.setLineSpacing(lineSpacing, 1f)
        tv.text = Html.fromHtml(html, htmlFlags)
        tv.setTextIsSelectable(true)
        tv.setLinksClickable(true)
        tv.movementMethod = LinkMovementMethod.getInstance()
        // Linkify drops the URL spans that the HTML's anchors made: they are put back after it.
        val text = tv.text as Spannable
        // Start and end are read now, because the positions are gone once Linkify removes the
        // spans.
        val anchors = text.getSpans(0, text.length, URLSpan::class.java).map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) }
        Linkify.addLinks(tv, Linkify.ALL)
        anchors.forEach { (span, start, end) -> text.setSpan(span, start, end, 0) }
        return tv
    }
}
