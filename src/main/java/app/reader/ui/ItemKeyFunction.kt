/*
 * Returns a value chosen by the constructor's kind, so one class can stand in for several
 * single-argument lambdas. Each branch casts the argument to the type it expects, so passing
 * another type throws ClassCastException.
 */
package app.reader.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import com.velmetra.libs.model.SongInfo
import com.telrelin.toolbox.bean.tool.FunctionItem
import java.util.HashMap

class ItemKeyFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kind 0 yields true only when the map has no "title" key.
            0 -> (arg as HashMap<*, *>).containsKey("title").not()
            1 -> { (arg as SemanticsPropertyReceiver).role = Role.Button; Unit }
            2 -> { arg as Placeable.PlacementScope; Unit }
            3 -> Unit
            4 -> Unit
            5 -> -(arg as Int)
            // A null name falls back to the icon resource id as text.
            6 -> (arg as FunctionItem).let { it.name ?: it.iconRes.toString() }
            7 -> (arg as FunctionItem).let { it.name ?: it.iconRes.toString() }
            else -> (arg as SongInfo).let { it.album ?: it.coverUrl ?: (it.hashCode().toString()) }
        }
    }
}
