package app.reader.ui

import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.semantics.C_2
import androidx.compose.ui.semantics.z_2
import com.velmetra.libs.model.SongInfo
import com.telrelin.toolbox.bean.tool.FunctionItem
import java.util.HashMap

/**
 * kind selects the branch. arg must have that branch's type, or the cast throws
 * ClassCastException.
 */
class ItemKeyFunction(private val kind: Int) : V6.l_2 {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> (arg as HashMap<*, *>).containsKey("title").not()
            1 -> { z_2.f(arg as C_2, 0); Unit }
            2 -> { arg as g0_2.a_2; Unit }
            3 -> Unit
            4 -> Unit
            5 -> -(arg as Int)
            // Falls back to the icon resource as text when name is null.
            6 -> (arg as FunctionItem).let { it.name ?: it.iconRes.toString() }
            7 -> (arg as FunctionItem).let { it.name ?: it.iconRes.toString() }
            else -> (arg as SongInfo).let { it.album ?: it.coverUrl ?: (it.hashCode().toString()) }
        }
    }
}
