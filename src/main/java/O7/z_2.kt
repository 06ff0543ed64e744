/*
 * Holds an Int; `a` falls back to a NOT_FOUND_UNSIGNED_TYPE error naming "UInt" when the lookup
 * yields null, and toString appends .toUInt().
 */
package O7

import a8.B_2
import app.descriptors.F_2

class z_2(i: Int) : q_2<Int>(i) {
    override fun a(module: F_2): B_2 {
        return l7.v_2.a(module, i7.m_2.a_2.U)?.e() ?: c8.l_2.c(c8.k_2.NOT_FOUND_UNSIGNED_TYPE, "UInt")
    }

    override fun toString(): String {
        return "${a}.toUInt()"
    }
}
