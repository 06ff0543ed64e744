/*
 * Builds a settings panel for skipping intros and outros: one layout node holding a title, a hint
 * line, two text fields bound to skipIntroState and skipOutroState, and two buttons. The
 * text-field callbacks and the confirm handler are remembered so recompositions reuse them, and
 * the confirm handler receives context, prefs, onResetClick and both states. The second button
 * calls onResetClick directly.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.activity.StateUpdateFunction
import shape.ShapeFactory
import app.adapter.ViewUtils

// Anonymous implementation of (Composer, Int) -> Unit
@Suppress("UNCHECKED_CAST")
internal class SkipSettingsContent(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val onResetClick: () -> Unit,
    private val skipIntroState: MutableState<String>,
    private val skipOutroState: MutableState<String>
) : (Composer?, Int) -> Unit {

    override fun invoke(pComposer: Composer?, nChanged: Int) {
        // Under mask 3, value 2 means the force bit is clear and nothing is marked changed, so the
        // panel is skipped when the composer permits.
        if ((nChanged and 3) == 2 && pComposer!!.skipping) {
            pComposer.skipToGroupEnd()
        } else {
            val composer = pComposer!!
            val modifierCompanion = androidx.compose.ui.i_2.a_2.p
            val paddingModifier = androidx.compose.foundation.layout.g0_2.h(modifierCompanion, 24f, 20f)
            val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.b_2.h(16f),
                androidx.compose.ui.c_2.a_2.m,
                composer,
                6
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.h.c(composer, paddingModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            // A node cannot be emitted without an applier, so a missing one ends composition with
            // an exception.
            if (composer.applier == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a node is created from the factory; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Measure policy, composition locals and later the modifier are written onto the node
            // after it is created or reused and before its children are emitted.
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, columnMeasurePolicy)
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only on insertion or when the stored value differs, avoiding
            // a redundant update on each pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ViewUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            val typographyLocal = androidx.compose.material3.b6_2.a
            val labelStyle = (composer.consume(typographyLocal) as androidx.compose.material3.a6_2).g
            val titleWeight = androidx.compose.ui.text.font.FontWeight.Bold
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            val titleColor = (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).q
            // Title text reads "Skip intro and outro settings", styled with values consumed from
            // two composition locals.
            androidx.compose.material3.G5_2.b(
                "跳过片头片尾设置", null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0,
                0, null, labelStyle, composer, 1572870, 0, 131002
            )
            val bodyStyle = (composer.consume(typographyLocal) as androidx.compose.material3.a6_2).k
            val iconColor = (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).s
            // Hint: while playing, the intro is fast-forwarded N seconds and the next episode
            // starts when N seconds remain.
            androidx.compose.material3.G5_2.b(
                "播放时：片头自动快进 N 秒，片尾剩余 N 秒自动切集", null, iconColor, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 131066
            )
            val introValue = skipIntroState.value
            val intText = androidx.compose.foundation.text.Z_2(3, 0, 123)
            val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
            composer.L(-174576643)
            var value = composer.rememberedValue()
            // Composer.Empty marks an unset slot; all three remember blocks below compare against
            // it.
            val change = Composer.Empty
            // No keys are checked, so this callback is created once and keeps the skipIntroState
            // it captured first.
            if (value === change) {
                value = StateUpdateFunction(4, skipIntroState)
                composer.updateRememberedValue(value)
            }
            val onValueChangeFunc = value as (String) -> Unit
            composer.D()
            androidx.compose.material3.T2_2.a(
                introValue, onValueChangeFunc, fillMaxWidth, false, false, null,
                ComposableSingletons.SkipIntroLabelInstance, null, null, null, null, null, null, false, null, intText,
                null, true, 0, 0, null, null, null, composer, 1573296, 12779520, 0, 8224696
            )
            val outroValue = skipOutroState.value
            val intText2 = androidx.compose.foundation.text.Z_2(3, 0, 123)
            composer.L(-174563651)
            var value1 = composer.rememberedValue()
            // Same once-only pattern for the outro field, built with Q5_2 instead of
            // StateUpdateFunction.
            if (value1 === change) {
                value1 = androidx.compose.material3.Q5_2(4, skipOutroState)
                composer.updateRememberedValue(value1)
            }
            val onValueChangeFunc2 = value1 as (String) -> Unit
            composer.D()
            androidx.compose.material3.T2_2.a(
                outroValue, onValueChangeFunc2, fillMaxWidth, false, false, null,
                ComposableSingletons.SkipOutroLabelInstance, null, null, null, null, null, null, false, null, intText2,
                null, true, 0, 0, null, null, null, composer, 1573296, 12779520, 0, 8224696
            )
            val size = ShapeFactory.roundedCorner(24f)
            val height = androidx.compose.foundation.layout.s0_2.e(fillMaxWidth, 48f)
            composer.L(-174551762)
            val value3 = composer.changedInstance(context) or
                composer.changedInstance(prefs) or
                composer.changed(onResetClick)
            var value2 = composer.rememberedValue()
            // Rebuilt when context, prefs or onResetClick change; a new state object alone does
            // not rebuild it.
            if (value3 || value2 === change) {
                value2 = DialogActionHandler(context, prefs, onResetClick, skipIntroState, skipOutroState)
                composer.updateRememberedValue(value2)
            }
            val contentColor = value2 as () -> Unit
            composer.D()
            androidx.compose.material3.S_2.a(
                contentColor, height, false, size, null, null, null, null, null,
                ComposableSingletons.ConfirmButtonInstance, composer, 805306416, 500
            )
            val size2 = ShapeFactory.roundedCorner(24f)
            val height2 = androidx.compose.foundation.layout.s0_2.e(fillMaxWidth, 48f)
            // This button runs onResetClick directly, with no remembered wrapper.
            androidx.compose.material3.S_2.c(
                onResetClick, height2, false, size2, null, null, null, null, null,
                ComposableSingletons.CancelOutlinedButtonInstance, composer, 805306416, 500
            )
            // Closes the node started by startReusableNode; the two calls must stay paired around
            // the children.
            composer.endNode()
        }
    }
}
