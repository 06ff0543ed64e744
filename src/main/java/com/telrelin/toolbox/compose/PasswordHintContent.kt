/*
 * Supplies a two-argument content function that draws a fixed password prompt label through G5_2.b
 * unless the composer can skip.
 */
package com.telrelin.toolbox.compose

import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer

object PasswordHintContent : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val composer = p1 as Composer
        // Flags masked with 3 equal 2 for values like 2 or 6. Then a skipping composer keeps the
        // prior output.
        if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) G5_2.b(
            "请输入密码",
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
            composer,
            6,
            0,
            262142
        ) else composer.skipToGroupEnd()
        return Unit
    }
}
