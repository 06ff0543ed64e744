/*
 * A three-argument slot whose branch is chosen by kind. Kind 0 casts p1 to q0_2 and passes payload
 * as a String to G5_2.b. Any other kind casts p1 to lazy c_2 and passes a MovieHomeSection payload
 * to IconTitleRow. Each cast happens before any call, so a mismatched argument throws
 * ClassCastException first.
 */
package com.telrelin.toolbox.compose

class SlotContent(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val buttonScope = p1 as androidx.compose.foundation.layout.q0_2
                val composer = p2 as androidx.compose.runtime.i_2
                val defaultIntStateItem = (p3 as Number).toInt()
                // This uses the 0x11 mask: 16 reaches composer.t(), and 17 always renders.
                if ((defaultIntStateItem and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    // Unlike the plain labels, FontWeight.SemiBold fills the sixth slot, and the
                    // trailing ints are 1572864 and 262078 instead of 6 and 262142.
                    val fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                    androidx.compose.material3.G5_2.b(
                        payload as String,
                        null,
                        0L,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1572864,
                        0,
                        262078,
                    )
                }
            }
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.c_2
                val composer = p2 as androidx.compose.runtime.i_2
                val defaultIntStateItem = (p3 as Number).toInt()
                if ((defaultIntStateItem and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    // Every kind other than 0 lands here, negative values included, so payload
                    // must be a MovieHomeSection.
                    val section = payload as MovieHomeSection
                    IconTitleRow(
                        section.name,
                        section.icon,
                        null,
                        composer,
                        0,
                    )
                }
            }
        }
        return Unit
    }
}
