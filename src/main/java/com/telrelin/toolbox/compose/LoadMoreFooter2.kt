/*
 * Draws the footer cell of a lazy grid: a full-width Box with 16 dp vertical padding that centers
 * one of three states. While loading is true it shows a small progress indicator in the primary
 * color. Otherwise it shows a labelSmall prompt while reachedEnd is false and a different
 * labelSmall end text once reachedEnd is true. The Box node is built directly on the composer, so
 * startReusableNode must be matched by the endNode after the content.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class LoadMoreFooter2(val loading: Boolean, val reachedEnd: Boolean) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, p2: Int) {
        // Recomposition is skipped only when the composer is skipping and p2 masked with 0x11
        // equals 16.
        if ((p2 and 0x11 != 16 || !composer.skipping)) {
            val baseModifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
            val center = Alignment.Center
            // Box layout node centering the footer content
            val box = maybeCachedBoxMeasurePolicy(center, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialize = composer.materializeModifier(baseModifier)
            val factory = ComposeUiNode.Constructor
            // invalidApplier reports a composer with no applier before any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(box, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The hash is remembered, so it is pushed to the node only on first insertion or when
            // it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialize, ComposeUiNode.SetModifier)
            // loading takes precedence over reachedEnd: when both are true the indicator is shown.
            if (loading) {
                composer.startReplaceableGroup(-2038341463)
                val composer2 = composer
                val contentColor = composer.consume(LocalColorScheme).primary
                CircularProgressIndicator(Modifier.size(20.dp), contentColor, 2.dp, 0L, 0, 0f, composer2, 0x186, 56)
                composer.endReplaceableGroup()
            } else {
                if (!(reachedEnd)) {
                    composer.startReplaceableGroup(-2038059828)
                    val style = composer.consume(LocalTypography).labelSmall
                    Text("上拉加载更多", null, composer.consume(LocalColorScheme).onSurfaceVariant, 0, null, null, null, 0, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, style, composer, 6, 0, 131066)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2037781107)
                    val style = composer.consume(LocalTypography).labelSmall
                    Text("没有更多了", null, composer.consume(LocalColorScheme).onSurfaceVariant, 0, null, null, null, 0, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, style, composer, 6, 0, 131066)
                    composer.endReplaceableGroup()
                }
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
