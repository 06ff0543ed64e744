/*
 * Renders content as a three-argument function: it casts the second argument to i_2, reads
 * titleState's current value and passes it to T2_2.a together with a lambda that writes new text
 * back into titleState, fillElement and ComposeLabels.titleLabel. The scope and changed arguments
 * are not read, and the result is always Unit.
 */
package com.telrelin.toolbox.activity

import androidx.compose.foundation.layout.FillElement

/**
 * AnimatedVisibility 中显示的标题输入框，绑定到 titleState。
 */
class AnimatedTitleContent(
    private val titleState: androidx.compose.runtime.i0_2<String>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.i_2
        val value = titleState.value
        val fillElement: FillElement = androidx.compose.foundation.layout.s0_2.a
        composer.L(-1719801216)
        var onValueChange = composer.g()
        // The setter lambda is built only when composer.g() returns the sentinel i_2.a_2.a, and is
        // then handed to composer.E; otherwise whatever g() returned is cast to (String) -> Unit
        // and used as is.
        if (onValueChange == androidx.compose.runtime.i_2.a_2.a) {
            onValueChange = { text: String -> titleState.value = text }
            composer.E(onValueChange)
        }
        composer.D()
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.T2_2.a(value, onValueChange as (String) -> Unit, fillElement, false, false, null, ComposeLabels.titleLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464)
        return Unit
    }
}
