package app.reader.ui

import androidx.compose.animation.core.T_2
import androidx.compose.ui.semantics.C_2
import androidx.compose.ui.semantics.z_2
import c0.x_2
import java.util.HashMap

class ViewStateFunction(private val kind: Int) : V6.l_2 {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> (arg as HashMap<*, *>).containsKey("title").not()
            1 -> { z_2.f(arg as C_2, 0); Unit }
            2 -> Unit
            3 -> Unit
            // Six-second cycle of quarter turns: each 300 ms turn is followed by a 1200 ms hold.
            // For example, 90 is reached at 300 and held until 1500.
            4 -> { (arg as T_2.b_2).run { a = 6000; a(90.0f, 300).b = x_2.b; a(90.0f, 1500); a(180.0f, 1800); a(180.0f, 3000); a(270.0f, 3300); a(270.0f, 4500); a(360.0f, 4800); a(360.0f, 6000) }; Unit }
            5 -> Unit
            6 -> Unit
            7 -> arg as coil.compose.d_2.a_2
            8 -> arg as Int
            else -> String.format("%02x", (arg as Byte).toInt() and 255)
        }
    }
}
