package sorting

import androidx.camera.core.impl.H_2
import androidx.compose.ui.node.z_2
import entries.SortEntry
import ranking.Ranking
import java.util.Collections

/**
 * Comparator whose ordering is chosen by [kind].
 */
class SortingComparator(val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(i1: Any?, i2: Any?): Int {
        // Any kind outside 0 to 5 falls to the last branch, which compares the first element of
        // each list.
        return when (kind) {
            0 -> { // by priority
                val p1 = i1 as Prioritized
                val p2 = i2 as Prioritized
                p1.priority() - p2.priority()
            }
            1 -> { // by kind, then by label
                (i1 as SortEntry).let { simpleSort1 ->
                    val simpleSort2 = i2 as SortEntry
                    val compare = simpleSort1.kind.compareTo(simpleSort2.kind)
                    if (compare == 0) simpleSort1.label.compareTo(simpleSort2.label) else compare
                }
            }
            2 -> {
                (i1 as H_2.a_2).b().compareTo((i2 as H_2.a_2).b())
            }
            3 -> { // by z value, then by C()
                val node1 = i1 as z_2
                val node2 = i2 as z_2
                val z1 = node1.V.p.U
                val z2 = node2.V.p.U
                if (z1 == z2) node1.C().compareTo(node2.C()) else z1.compareTo(z2)
            }
            4 -> { // -1 sorts before every other value
                (i1 as Int).let { p1 ->
                    val p2 = i2 as Int
                    // -1 ranks below every other value, so sorting [3, -1, 1] gives [-1, 1, 3].
                    if (p1 == -1)
                        if (p2 == -1) 0 else -1
                    else if (p2 == -1) 1
                    else p1 - p2
                }
            }
            // Each list must be non-empty: Collections.max throws NoSuchElementException on an
            // empty list, and the last branch needs an element at index 0.
            5 -> { // compare the largest rank of each list
                Collections.max(i1 as List<Ranking.Rank>).compareTo(Collections.max(i2 as List<Ranking.Rank>))
            }
            else -> { // compare the first order of each list
                (i1 as List<Ranking.Order>)[0].compareTo((i2 as List<Ranking.Order>)[0])
            }
        }
    }
}
