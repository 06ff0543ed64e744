package app.text.measure

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import app.text.LetterSpacingSpan
import app.text.ScaleSpan
import app.text.compat.BoringMetricsCompat
import kotlin.math.ceil

/**
 * Compute and store text measurements based on text content, style and constraints.
 *
 * This class uses the Android platform APIs to measure the text dimension. Before measuring, it
 * strips the spans of [text] that are not [MetricAffectingSpan].
 */
class TextMeasure(
    val text: CharSequence,
    val paint: TextPaint,
    val textDirection: Int
) {

    /**
     * Lazy [BoringLayout.Metrics] to perform only once across multiple [desiredWidth] calls.
     */
    var boringMetrics: BoringLayout.Metrics? = null
    /**
     * Kept apart from boringMetrics because null is a valid result (not boring, or RTL below API
     * 33). This flag stops that null from being computed again on every read.
     */
    var metricsComputed = false

    /**
     * Lazy text to perform only once across multiple [desiredWidth] calls.
     *
     * Of the character styles of [text], only the [MetricAffectingSpan] ones are kept in it.
     */
    var cachedStrippedText: CharSequence? = null

    val boring: BoringLayout.Metrics?
        get() {
            if (!metricsComputed) {
                val textDir = TextDirections.getHeuristic(textDirection)
                boringMetrics =
                    if (Build.VERSION.SDK_INT >= 33) {
                        BoringMetricsCompat.isBoring(text, paint, textDir)
                    } else if (!textDir.isRtl(text, 0, text.length)) {
                        BoringLayout.isBoring(text, paint, null)
                    } else {
                        null
                    }

                metricsComputed = true
            }

            return boringMetrics
        }

    /**
     * NaN marks "not yet computed"; any computed width replaces it, so the measurement runs once
     * per instance.
     */
    var cachedWidth: Float = Float.NaN
    var cachedExtra: Float = Float.NaN
    val desiredWidth: Float
        get() {
            if (!cachedWidth.isNaN()) return cachedWidth
            // A missing boring result becomes -1, and any negative width forces the full
            // measurement. The boring path measures text, not strippedText.
            var charSequenceWidth = boring?.width?.toFloat() ?: -1f
            if (charSequenceWidth < 0) {
                // Rounded up to a whole pixel, e.g. 120.2 becomes 121.
                charSequenceWidth =
                    ceil(Layout.getDesiredWidth(strippedText, 0, strippedText.length, paint))
            }
            // Calculate extra space needed for letter spacing and similar effects
            var extra = 0f
            // Empty or zero-width text gets no padding.
            if (charSequenceWidth != 0f) {
                val hasToPadSpan = text is Spanned &&
                    (SpanUtils.hasSpan(text, LetterSpacingSpan::class.java) ||
                        SpanUtils.hasSpan(text, ScaleSpan::class.java))
                // e.g. 121 with nonzero paint.letterSpacing, or a LetterSpacingSpan or ScaleSpan
                // in text, becomes 121.5.
                if (hasToPadSpan || paint.letterSpacing != 0f) {
                    extra += 0.5f
                }
            }
            charSequenceWidth += extra
            cachedWidth = charSequenceWidth
            return charSequenceWidth
        }

    val strippedText: CharSequence
        get() {
            if (cachedStrippedText == null) {
                var result: CharSequence = text
                if (result is Spanned) {
                    if (SpanUtils.hasSpan(
                            result,
                            CharacterStyle::class.java
                        )
                    ) {
                        val spans =
                            result.getSpans(0, result.length, CharacterStyle::class.java)

                        if (spans != null && spans.isNotEmpty()) {
                            var stripped: SpannableString? = null
                            for (span in spans) {
                                if (span is MetricAffectingSpan) continue
                                // The copy is made only when the first span to remove is found. If
                                // every span is a MetricAffectingSpan, text itself is reused.
                                stripped = stripped ?: SpannableString(result)
                                stripped.removeSpan(span)
                            }
                            result = stripped ?: result
                        }
                    }
                }
                cachedStrippedText = result
            }
            // Non-null here because the branch above always assigns it.
            return cachedStrippedText!!
        }
}
