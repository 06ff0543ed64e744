/*
 * Emits a Box layout node whose modifier carries semantics built from the given text, then renders
 * the wrapped content inside it. The invoke method is the composable body: a remembered semantics
 * block feeds a semantics modifier, node state is captured before the node starts, and measure
 * policy, locals, key hash and modifier are then written in that order before the child content
 * runs. When the guard rejects the changed flags, composer.v() runs instead and nothing is
 * emitted.
 */
package androidx.compose.material3.internal

import app.adapter.ViewUtils
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.semantics.p_2
import app.common.StringMatchLambda

/** Composable content: a Box whose semantics are built from [text]. */
internal class TooltipContentLambda(
    private val text: String,
    private val content: j0.c_2,
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // Since infix and binds tighter than !=, the second argument is (changed and 3) != 2: for
        // changed = 2 it is false, for changed = 3 it is true.
        if (composer.C(changed and 1, changed and 3 != 2)) {
            val modifier = androidx.compose.ui.i_2.a_2.p
            val desc = this.text
            // Remembered semantics block, recreated when the text changes
            val textChanged = composer.K(desc)
            var semanticsBlock = composer.g()
            if (textChanged || semanticsBlock === i_2.a_2.a) {
                semanticsBlock = StringMatchLambda(desc, 3)
                composer.E(semanticsBlock)
            }
            val semanticsModifier = p_2.a(
                modifier,
                false,
                semanticsBlock as (Any?) -> Unit,
            )
            val boxMeasure = h.d(androidx.compose.ui.c_2.a_2.a, false)
            val compHash = composer.F()
            val currentCompLocalMap = composer.z()
            val composed = androidx.compose.ui.h.c(composer, semanticsModifier)
            val applier = composer.u()
            if (applier == null) {
                Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(androidx.compose.ui.node.g_2.a_2.b_4)
            } else {
                composer.A()
            }
            Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, boxMeasure)
            Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, currentCompLocalMap)
            // Update the node's key hash when inserting or when the remembered hash differs
            val setNodeHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.n() || composer.g() != compHash) {
                ViewUtils.j(
                    compHash,
                    composer,
                    compHash,
                    setNodeHash,
                )
            }
            Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, composed)
            // Children receive 0 as their changed flags.
            content(
                composer,
                0,
            )
            composer.J()
            // Returning here keeps composer.v() for the rejected path only.
            return
        }
        composer.v()
    }
}
