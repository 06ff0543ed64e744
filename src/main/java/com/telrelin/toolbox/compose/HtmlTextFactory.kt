package com.telrelin.toolbox.compose

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

class HtmlTextFactory(
    private val textColor: Int,
    private val lineSpacing: Float,
    private val html: String
) : (Context) -> TextView {

    override fun invoke(context: Context): TextView {
        val density = context.resources.displayMetrics.density
        // 14 dp converted to pixels and cut to an integer, e.g. density 2.75 gives 38 px.
        val padding = (14 * density).toInt()
        return TextView(context).apply {
            textSize = 14f
            setTextColor(textColor)
            setPadding(padding, padding, padding, padding)
            // The first argument is extra space in pixels added to each line. The multiplier stays
            // 1.
            setLineSpacing(lineSpacing, 1f)
            // Flags 0 is the legacy HTML mode.
            text = Html.fromHtml(html, 0)
            setTextIsSelectable(true)
            isLinksClickable = true
            // Links only respond to taps with this movement method set.
            movementMethod = LinkMovementMethod.getInstance()
            // Runs after the text is set, because it scans the current text for addresses and
            // numbers. It drops the URL spans that the HTML's anchors made: they are put back after it.
            val spans = text as Spannable
            val anchors = spans.getSpans(0, spans.length, URLSpan::class.java).map { Triple(it, spans.getSpanStart(it), spans.getSpanEnd(it)) }
            Linkify.addLinks(this, Linkify.ALL)
            anchors.forEach { (span, start, end) -> spans.setSpan(span, start, end, 0) }
        }
    }
}
