/*
 * Static helpers, reachable from Java through @JvmStatic, that work only on their arguments and
 * share no state. They fold a Boolean hash into an Int, attach a Glide cross-fade to a drawable
 * request, build strings, append segments to a Compose PathBuilder and put two entries into a
 * HashMap.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.transition.Transition
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import java.io.IOException

class DispatchAdapter(val kind: Int)
{
    companion object {
        @JvmStatic
        fun hashCombine(base: Int, factor: Int, flag: Boolean): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false, so base 0, factor 31 and flag
            // true give (1231 + 0) * 31 = 38161; large products wrap as ordinary Int arithmetic.
            return (flag.hashCode() + base) * factor
        }

        @JvmStatic
        fun applyOptions(enabled: Boolean, request: com.bumptech.glide.RequestBuilder<Drawable>): com.bumptech.glide.RequestBuilder<Drawable> {
            // setCrossFadeEnabled controls whether the old drawable fades out while the new one
            // fades in, and the returned builder is the one to keep chaining on.
            return request.transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(enabled).build()))
        }

        /** The name some adapters call applyOptions by. */
        @JvmStatic
        fun options(enabled: Boolean, request: com.bumptech.glide.RequestBuilder<Drawable>) = applyOptions(enabled, request)

        @JvmStatic
        fun subtractAndFormat(builder: StringBuilder, value: Int, suffix: String?): String {
            // Appends to the caller's builder, so earlier contents stay in the result; a null
            // suffix is appended as the text "null".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun combineStringBuilder(pieceA: String?, pieceB: String?): StringBuilder {
            // Null pieces become the literal text "null", e.g. ("a", null) gives "anull".
            return StringBuilder().append(pieceA).append(pieceB)
        }

        @JvmStatic
        fun createCubicBezier(
            output: androidx.compose.ui.graphics.vector.PathBuilder,
            x1: Float,
            y1: Float,
            x2: Float
        ) {
            // Draws an absolute line to (x1, y1), then a vertical line whose relative length is
            // x2, then closes back to the subpath start.
            output.lineTo(x1, y1)
            output.verticalLineToRelative(x2)
            output.close()
        }

        @JvmStatic
        fun drawCubicTo(
            canvas: androidx.compose.ui.graphics.vector.PathBuilder,
            p1: Float,
            p2: Float,
            p3: Float,
            p4: Float
        ) {
            // Closing first ends any open subpath, so the line from (p1, p2) to (p3, p4) starts a
            // new subpath that stays open.
            canvas.close()
            canvas.moveTo(p1, p2)
            canvas.lineTo(p3, p4)
        }

        @JvmStatic
        fun putIntPairToSharedPrefs(
            prefs: HashMap<Any?, Any?>,
            key1: String?,
            value1: Int?,
            value2: Int,
            key2: String?
        ) {
            // The puts run in order, so when key1 equals key2 the map keeps value2.
            prefs.put(key1, value1)
            prefs.put(key2, value2)
        }

        @JvmStatic
        fun appendSmoothCurve(
            path: androidx.compose.ui.graphics.vector.PathBuilder,
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ) {
            // Both offsets are relative: from (0,0), offsets (1,1) then (2,0) end at (3,1) before
            // close.
            path.lineToRelative(x1, y1)
            path.lineToRelative(x2, y2)
            path.close()
        }
    }
}
