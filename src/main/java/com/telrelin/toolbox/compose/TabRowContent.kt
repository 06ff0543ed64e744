/*
 * Lays out a horizontal navigation bar with one clickable pill per NavigationTab entry. An outer
 * Row node with 6 dp padding and 4 dp spacing holds, for each entry, an inner Row node with that
 * tab's icon and label. Selection drives two animated colors per entry, one for the background and
 * one for the content, and also picks the icon variant and the label's font weight. Clicking a tab
 * calls onTabSelected with that entry through a remembered lambda. Each inner startReusableNode
 * and endNode pair must sit inside the outer pair.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class TabRowContent(
    val selectedTab: NavigationTab,
    val colors: ColorScheme,
    val onTabSelected: (NavigationTab) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // The bar is rebuilt unless the composer is skipping and p2 masked with 3 equals 2; for
        // example, p2 = 2 while skipping keeps the old bar.
        if ((p2 and 3 != 2 || !composer.skipping)) {
            val modifier = Modifier.padding(6.dp)
            val spacedBy = Arrangement.spacedBy(4.dp)
            val center = Alignment.CenterVertically
            // Outer row layout node holding all tabs
            val rowPolicy = rowMeasurePolicy(spacedBy, center, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The hash is pushed to the node only on first insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The loop sits in one replaceable group, and remembered state inside it is matched by
            // call position. Each entry therefore keeps its animations only while
            // NavigationTab.entries keeps the same order.
            composer.startReplaceableGroup(2136940980)
            for (next in NavigationTab.entries) {
                val isSelected = next == selectedTab
                // The background animates toward secondaryContainer when the tab is selected and
                // toward transparent otherwise, so a deselected tab fades out instead of vanishing
                // at once.
                val animateColorAsState = androidx.compose.animation.animateColorAsState(
                    if (isSelected) colors.secondaryContainer else Color.Transparent,
                    null,
                    null,
                    composer,
                    0,
                    14
                )
                // This content color is shared by the icon and the label: onSecondaryContainer
                // when selected, onSurfaceVariant otherwise.
                val animateColorAsState2 = androidx.compose.animation.animateColorAsState(
                    if (isSelected) colors.onSecondaryContainer else colors.onSurfaceVariant,
                    null,
                    null,
                    composer,
                    0,
                    14
                )
                val rectangleShape = Modifier.width(132.dp).heightIn(min = 48.dp)
                val backgroundColor = animateColorAsState.value
                // Clipping to CircleShape before drawing the rectangular background gives a pill:
                // at its minimum size of 132 dp by 48 dp, the tab ends in half circles of 24 dp
                // radius.
                val clickable = rectangleShape.clip(CircleShape).background(backgroundColor, RectangleShape)
                composer.startReplaceableGroup(658496943)
                val changeMade = composer.changed(onTabSelected)
                val changeMade2 = composer.changed(next)
                var rememberedValue = composer.rememberedValue()
                // The click lambda is rebuilt when onTabSelected or this entry compares as
                // changed, or when nothing is stored yet; otherwise clickable receives the same
                // stored lambda.
                if ((changeMade or changeMade2 || rememberedValue == Composer.Empty)) {
                    rememberedValue = { onTabSelected(next) }
                    composer.updateRememberedValue(rememberedValue)
                }
                val invoke = rememberedValue as () -> Unit
                composer.endReplaceableGroup()
                // Because clickable follows the clip, its ripple is drawn inside the pill. The 14
                // dp padding comes after it, so it insets the icon and label without shrinking the
                // clickable area.
                val clickable2 = clickable.clickable(onClick = invoke)
                val padding = clickable2.padding(horizontal = 14.dp)
                // Inner row layout node with the tab's icon and label
                val tabRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), center, composer, 54)
                val tabKeyHash = composer.compoundKeyHash
                val tabLocalMap = composer.currentCompositionLocalMap
                val tabMaterialized = composer.materializeModifier(padding)
                val tabFactory = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                // Each tab's node is opened inside the outer node and closed by the endNode after
                // its label, before the loop moves on.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(tabFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(tabRowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(tabLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != tabKeyHash) {
                    composer.updateRememberedValue(tabKeyHash)
                    composer.apply(tabKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(tabMaterialized, ComposeUiNode.SetModifier)
                // The icon variant switches at once when selection changes, while its tint
                // animates.
                val icon = if (isSelected) next.iconSelected() else next.iconUnselected()
                Icon(icon, null, null, animateColorAsState2.value, composer, 48, 4)
                val title = next.label()
                val style = composer.consume(LocalTypography).labelLarge
                val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                Text(title, null, animateColorAsState2.value, 0, null, fontWeight, null, 0, null, null, TextUnit.Unspecified, 0, false, 1, 0, null, style, composer, 0, 24576, 114618)
                composer.endNode()
            }
            composer.endReplaceableGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
