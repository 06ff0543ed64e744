package androidx.compose.material3

import com.arialyy.aria.core.common.AbsEntity

/**
 * An R8-merged lambda of the app's that the shrinker placed in this package, chosen by [kind].
 * Kind 5 is the item key of the download task list (MainScreenPagerHandler): the task's id.
 * Only the kinds the program reaches are written here.
 */
class T1_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        5 -> (item as AbsEntity).id
        else -> throw IllegalArgumentException("T1_2 kind $kind")
    }
}
