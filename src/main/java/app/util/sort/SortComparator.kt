/*
 * Compares two objects with an ordering picked by the constructor's kind. Each branch casts both
 * arguments to its own type and delegates to a comparator built for that type. Kind 4 builds new
 * SortComparator(5) instances to pick each list's maximum element, then compares those maxima with
 * kind 5 as well.
 */
package app.util.sort

import androidx.compose.foundation.lazy.layout.K_2
import androidx.media3.ui.l_2
import com.google.common.collect.P_2
import com.google.common.collect.o_2
import java.util.Collections
import java.util.Comparator

class SortComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // Ascending by time.
            0 -> Comparator<TimedEntry> { v1, v2 -> v1.time.compareTo(v2.time) }.compare(a as TimedEntry, b as TimedEntry)
            1 -> Comparator<K_2> { v1, v2 -> v1.index.compareTo(v2.index) }.compare(a as K_2, b as K_2)
            // Descending by b, then ascending by c and d
            2 -> Comparator<l_2.b_2> { v1, v2 ->
                var result = v2.b.compareTo(v1.b)
                // A tie on b falls through to c, then d. For example, equal b with c values 1 and
                // 2 gives a negative result, so v1 sorts first.
                if (result == 0) {
                    result = v1.c.compareTo(v2.c)
                    if (result == 0) {
                        result = v1.d.compareTo(v2.d)
                    }
                }
                result
            }.compare(a as l_2.b_2, b as l_2.b_2)
            // Only the first elements' u values are compared, so an empty list throws
            // IndexOutOfBoundsException.
            3 -> Comparator<List<*>> { list1, list2 -> (list1[0] as c2.e_2.b_2).u.compareTo((list2[0] as c2.e_2.b_2).u) }.compare(a as List<*>, b as List<*>)
            // The chain compares three things in turn: g of each list's maximum under C2.b_2(3),
            // then the list sizes, then each list's maximum under kind 5.
            4 -> Comparator<List<*>> { list1, list2 ->
                o_2.a.f(c2.e_2.i_2.g(Collections.max(list1, C2.b_2(3)) as c2.e_2.i_2, Collections.max(list2, C2.b_2(3)) as c2.e_2.i_2))
                    .a(list1.size, list2.size)
                    .b(Collections.max(list1, SortComparator(5)) as c2.e_2.i_2, Collections.max(list2, SortComparator(5)) as c2.e_2.i_2, SortComparator(5))
                    .e()
            }.compare(a as List<*>, b as List<*>)
            // Only v1's t and w flags choose between c2.e_2.j and c2.e_2.j.a() for both remaining
            // comparisons.
            5 -> Comparator<c2.e_2.i_2> { v1, v2 ->
                val comp: P_2 = if (v1.t && v1.w) c2.e_2.j else c2.e_2.j.a()
                val chain = o_2.a
                val options = v1.u
                // When options.y is true, y is compared first with c2.e_2.j.a(), before z and then
                // y with comp.
                val prioritize = options.y
                (if (prioritize) chain.b(v1.y, v2.y, c2.e_2.j.a()) else chain)
                    .b(v1.z, v2.z, comp)
                    .b(v1.y, v2.y, comp)
                    .e()
            }.compare(a as c2.e_2.i_2, b as c2.e_2.i_2)
            else -> Comparator<d2.l_2.a_2> { r1, r2 -> r1.a - r2.a }.compare(a as d2.l_2.a_2, b as d2.l_2.a_2)
        }
    }
}
