/*
 * Draws a row of tappable tags inside a flow row, with one layout node per entry in tags and the
 * first string of each pair as the visible label. The tag whose index equals selectedIndex gets
 * different ColorScheme colors for its background and text, and a different font weight. Each
 * tag's click handler is a TagFlowRowLambda built from tapTick, the index, the three MutableStates
 * and tags, and it is kept across invocations until one of its keys changes. The highlight comes
 * from the selectedIndex constructor value, not from selectedIndexState.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.C_2
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.g0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.G5_2
import androidx.compose.material3.Typography
import androidx.compose.material3.b6_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.L_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.FontWeight
import composeutil.ComposeUtil
import draw.DrawModifiers
import shape.CornerShapes

/**
 * selectedIndex alone decides the highlight; the three MutableStates are only passed on to
 * TagFlowRowLambda and are never read or written here.
 */
class TagFlowRowContent(
    val selectedIndex: Int,
    val tapTick: Int,
    val selectedIndexState: MutableState<Int>,
    val selectedLabelState: MutableState<String>,
    val pendingLabelState: MutableState<String>,
    val tags: List<Pair<String, String>>
) : (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, changed: Int) {
        // This is the same 0x11 mask test as in the card contents: a value such as 16 lets
        // composer.t() decide, while a value such as 17 goes straight to building the tags.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // An empty tags list produces nothing, and tags are drawn in list order, so index 0 is
            // the first tag.
            tags.forEachIndexed { index, tag ->
                val (label, _) = tag
                // If selectedIndex is negative or past the end, for example -1 with three tags, no
                // tag is highlighted.
                val selected = index == selectedIndex
                val clipped = DrawModifiers.clip(Modifier.Companion, CornerShapes.rounded)

                val bgColor = if (selected) {
                    // Each color branch wraps its lookup in composer.L with its own constant key
                    // and closes it with composer.D(), so the selected and unselected paths use
                    // different keys.
                    composer.L(-879958287)
                    val color = (composer.w(p0_2.a) as ColorScheme).h
                    composer.D()
                    color
                } else {
                    composer.L(-879955537)
                    val color = (composer.w(p0_2.a) as ColorScheme).F
                    composer.D()
                    color
                }
                val background = k_2.b(clipped, bgColor, L_2.a)

                // Remembered click handler, recreated when tapTick, tags or index change
                composer.L(-879952340)
                // Kotlin's or does not short-circuit, so composer.i and composer.l run for all
                // three keys every time, whatever the earlier calls return.
                val keysChanged = composer.i(tapTick) or composer.l(tags) or composer.i(index)
                var onClick = composer.g()
                // A new handler is built when any key reports a change or when composer.g()
                // returns Composer.Empty; otherwise the stored TagFlowRowLambda is reused as is.
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = TagFlowRowLambda(
                        tapTick, index, selectedIndexState,
                        selectedLabelState, pendingLabelState, tags
                    )
                    composer.E(onClick)
                }
                // The cast checks only for a zero-argument function, and it fails at run time if
                // the stored value is not one.
                val clickHandler = onClick as () -> Unit
                composer.D()

                // clickHandler reaches the tag only through this modifier chain, which is built on
                // top of the clipped background.
                val modifier = g0_2.h(C_2.c(background, false, null, clickHandler, 7), 14, 8)
                val measurePolicy = androidx.compose.foundation.layout.h.d(c_2.a_2.a, false)
                // The node setup used by the card contents runs here once per tag, inside the
                // loop, so every tag becomes its own node.
                val compositeKeyHash = composer.F()
                val localMap = composer.z()
                val materializedModifier = androidx.compose.ui.h.c(composer, modifier)
                val factory = g_2.a_2.b_4
                if (composer.u() == null) {
                    Q0_2.b()
                }
                // Emit the layout node, then apply its measure policy, locals and modifier
                composer.s()
                if (composer.n()) {
                    composer.M(factory)
                } else {
                    composer.A()
                }
                Q0_2.d(g_2.a_2.f, composer, measurePolicy)
                Q0_2.d(g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = g_2.a_2.g
                // The hash update runs when composer.n() is true or when composer.g() differs from
                // compositeKeyHash.
                if (composer.n() || composer.g() != compositeKeyHash) {
                    ComposeUtil.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Q0_2.d(g_2.a_2.d_4, composer, materializedModifier)

                val labelStyle = (composer.w(b6_2.a) as Typography).n
                // A selected tag uses FontWeight.t and ColorScheme's i color, and the rest use
                // FontWeight.r and s.
                val fontWeight = if (selected) FontWeight.t else FontWeight.r
                val textColor = if (selected) {
                    composer.L(-900912814)
                    val color = (composer.w(p0_2.a) as ColorScheme).i
                    composer.D()
                    color
                } else {
                    composer.L(-900910130)
                    val color = (composer.w(p0_2.a) as ColorScheme).s
                    composer.D()
                    color
                }
                // Only the label is shown; the second string of each pair never reaches the screen
                // here, although the whole tags list goes to the click handler.
                G5_2.b(
                    label, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 0, 0, 131002
                )
                // composer.J() ends every iteration, so each tag's text comes before its own J()
                // call.
                composer.J()
            }
        }
    }
}
