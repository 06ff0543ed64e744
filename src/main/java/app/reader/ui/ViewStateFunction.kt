/*
 * Returns a value chosen by the constructor's kind, so one class can serve as several
 * single-argument lambdas. Each branch casts its argument, and the wrong type throws
 * ClassCastException.
 */
package app.reader.ui

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.animation.core.FastOutSlowInEasing
import java.util.HashMap

class ViewStateFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> (arg as HashMap<*, *>).containsKey("title").not()
            1 -> { (arg as SemanticsPropertyReceiver).role = Role.Button; Unit }
            2 -> Unit
            3 -> Unit
            // Over 6000 ms the value steps up by 90 four times. Each step takes 300 ms and is
            // followed by a 1200 ms hold, for example reaching 90 at 300 and holding until 1500.
            4 -> { (arg as KeyframesSpec.KeyframesSpecConfig<Float>).run { durationMillis = 6000; 90.0f at 300 using FastOutSlowInEasing; 90.0f at 1500; 180.0f at 1800; 180.0f at 3000; 270.0f at 3300; 270.0f at 4500; 360.0f at 4800; 360.0f at 6000 }; Unit }
            5 -> Unit
            6 -> Unit
            // Kinds 7 and 8 only cast and return the argument unchanged.
            7 -> arg as coil.compose.AsyncImagePainter.State
            8 -> arg as Int
            else -> String.format("%02x", (arg as Byte).toInt() and 255)
        }
    }
}
