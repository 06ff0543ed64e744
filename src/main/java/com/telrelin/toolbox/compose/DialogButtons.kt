/*
 * Holds two shared values built once through j0.c_2, each wrapping a stateless Function3 object.
 * The two objects differ only in the label literal they pass to G5_2.b. Each object casts its
 * three arguments and tests the change bits. It then either calls v() on the second argument or
 * makes the G5_2.b call with it, and returns Unit.
 */
package com.telrelin.toolbox.compose

object DialogButtons {
    @JvmField
    val confirmButton = j0.c_2(-1541244028, ConfirmButtonContent, false)

    @JvmField
    val cancelButton = j0.c_2(617840066, CancelButtonContent, false)

    object ConfirmButtonContent : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            p1 as androidx.compose.foundation.layout.q0_2
            val i_2 = p2 as androidx.compose.runtime.i_2
            val int = (p3 as Number).toInt()
            // With int = 16 (bit 0x10 set, bit 0x01 clear) and t() true, v() runs instead of the
            // label call. An int of 17 or 0 always reaches the else branch.
            if ((int and 0x11) == 16 && i_2.t()) {
                i_2.v()
            } else {
                // The literal 确定 is the only argument that differs from CancelButtonContent. The
                // trailing 6, 0 and 262142 are fixed.
                androidx.compose.material3.G5_2.b(
                    "确定",
                    null,
                    0L,
                    0L,
                    null,
                    null,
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
                    i_2,
                    6,
                    0,
                    262142
                )
            }
            // Unit is returned on both paths, as the Function3 signature needs a value.
            return Unit
        }
    }

    /**
     * This has the same shape as ConfirmButtonContent but passes 取消. A label change must be made
     * in each object separately.
     */
    object CancelButtonContent : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            p1 as androidx.compose.foundation.layout.q0_2
            val i_2 = p2 as androidx.compose.runtime.i_2
            val int = (p3 as Number).toInt()
            if ((int and 0x11) == 16 && i_2.t()) {
                i_2.v()
            } else {
                androidx.compose.material3.G5_2.b(
                    "取消",
                    null,
                    0L,
                    0L,
                    null,
                    null,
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
                    i_2,
                    6,
                    0,
                    262142
                )
            }
            return Unit
        }
    }
}
