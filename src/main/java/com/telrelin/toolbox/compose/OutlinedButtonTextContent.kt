/*
 * Casts its second and third arguments to Composer and int, then either calls composer.v() or
 * passes text with FontWeight.t to G5_2.b.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

class OutlinedButtonTextContent(val text: String): (Any?, Any?, Any?) -> Unit
{

    override fun invoke(p1: Any?, p2: Any?, p3: Any?)
    {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // For changed = 17, 17 and 17 = 17, which is not 16, so the else branch runs and
        // composer.t() is never called.
        if (changed and 17 == 16 && composer.t())
        {
            composer.v()
        }
        else
        {
            androidx.compose.material3.G5_2.b(
                text, null, 0L, 0L, null, FontWeight.t, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 1572864, 0, 262078
            )
        }
    }
}
