/*
 * Lays out a function group card inside a column. A header row, made clickable through a
 * remembered lambda that flips expanded, holds an icon box tinted from a hash of the group, a
 * weighted column with the title and optional subtitle, and a trailing tag or expand icon. Below
 * the header, FunctionGroupVisibilityContent gets the group, its index and both item callbacks,
 * and is shown or hidden by the same expanded value. Every layout node is opened with
 * startReusableNode and closed with endNode in strict nesting order, and expanded is the only
 * MutableState this method reads.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.R
import com.telrelin.toolbox.bean.tool.FunctionGroup
import com.telrelin.toolbox.bean.tool.FunctionItem

/**
 * Card content for a function group: a clickable header row with icon, titles and either the tag or an
 * expand icon, followed by the group's items, animated by [expanded].
 */
class FunctionGroupCard(
    val expanded: MutableState<Boolean>,
    val group: FunctionGroup,
    val groupIndex: Int,
    val onItemClick: (FunctionItem) -> Unit,
    val onItemAction: (FunctionItem, () -> Unit) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the change bits masked with 0x11 equal 16 and the composer is skipping, the whole
        // card keeps its earlier output.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // These values are fetched once and reused by every nested node below: the base
            // modifier, the fill modifier, the arrangement, the alignment, and later the node
            // factory and setters. Changing one here affects every node that uses it.
            val modifier = androidx.compose.ui.i_2.a_2.p
            val fillModifier = androidx.compose.foundation.layout.s0_2.a
            val verticalArrangement = androidx.compose.foundation.layout.b_2.c
            val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
            // The outer column's policy is built from the arrangement and alignment above. The
            // text column further down builds its policy from the same pair.
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localStack = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.h.c(composer, fillModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            // Nodes can only be emitted when the composer has an applier. Without one, Q0_2.b is
            // called and a NullPointerException ends this card's composition. The same guard comes
            // before every node below.
            if (composer.applier == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            // Opens the outer column node. It is created from nodeFactory on first insertion and
            // reused otherwise, and it stays open until the final endNode of this method.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnPolicy)
            val setLocalStack = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Q0_2.d(setLocalStack, composer, localStack)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash goes through C5.b_2.j only on insertion or when the remembered value
            // differs from compoundKeyHash, and is skipped otherwise.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                C5.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.Q0_2.d(setModifier, composer, columnModifier)
            val columnScope = androidx.compose.foundation.layout.t_2.a
            // The toggle has its own replaceable group. It is rebuilt only when composer.changed
            // reports a different expandedState or nothing is remembered yet, so the header keeps
            // the same lambda across recompositions.
            composer.startReplaceableGroup(978332802)
            val expandedState = this.expanded
            val expandedChanged = composer.changed(expandedState)
            var toggleExpand = composer.rememberedValue()
            if (expandedChanged || toggleExpand === Composer.Empty) {
                toggleExpand = { expandedState.value = !expandedState.value }
                composer.updateRememberedValue(toggleExpand)
            }
            composer.endReplaceableGroup()
            // The remembered toggle and fillModifier go to C_2.c. Its result is combined with the
            // shared 12f value by g0_2.g to give headerModifier.
            val toggleExpandRow = androidx.compose.foundation.C_2.c(fillModifier, false, null, toggleExpand as () -> Unit, 7)
            // This 12f value is used in four places: the header modifier, the spacer after the
            // icon box, the tag box shape argument and the tag box's own g0_2.i call. Changing it
            // changes all four.
            val padding = 12f
            val headerModifier = androidx.compose.foundation.layout.g0_2.g(toggleExpandRow, padding)
            val centerVertically = androidx.compose.ui.c_2.a_2.k
            // The header row takes the b_2.a arrangement and centerVertically, so the icon box,
            // text column and trailing element share one vertical alignment.
            val headerRowPolicy = androidx.compose.foundation.layout.n0_2.a(
                androidx.compose.foundation.layout.b_2.a,
                centerVertically, composer, 48
            )
            val headerCompositeKeyHash = composer.compoundKeyHash
            val headerLocalStack = composer.currentCompositionLocalMap
            val headerRowModifier = androidx.compose.ui.h.c(composer, headerModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            // Opens the header row node inside the outer column. It stays open through the icon
            // box, spacer, text column and trailing element.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, headerRowPolicy)
            androidx.compose.runtime.Q0_2.d(setLocalStack, composer, headerLocalStack)
            if (composer.inserting || composer.rememberedValue() != headerCompositeKeyHash) {
                C5.b_2.j(headerCompositeKeyHash, composer, headerCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, headerRowModifier)
            // The icon box is built from the base modifier with 44f and a W.g_2.a(16f) shape. Its
            // background is the colour scheme's c member with rectangleShape.
            val iconRow = B0.z_2.p(androidx.compose.foundation.layout.s0_2.l(modifier, 44f), W.g_2.a(16f))
            val colorScheme = androidx.compose.material3.p0_2.a
            val iconBackground = (composer.consume(colorScheme) as androidx.compose.material3.n0_2).c
            val rectangleShape = androidx.compose.ui.graphics.L_2.a
            val iconRowModifier = androidx.compose.foundation.k_2.b(iconRow, iconBackground, rectangleShape)
            val center = androidx.compose.ui.c_2.a_2.e
            // Refers to the same state object as expandedState. It is read twice below, for the
            // trailing element and for the items' visibility, so both follow one value.
            val expandedValue = expandedState
            val centerBoxPolicy = androidx.compose.foundation.layout.h.d(center, false)
            val centerBoxCompositeKeyHash = composer.compoundKeyHash
            val centerBoxLocalStack = composer.currentCompositionLocalMap
            val centerBoxModifier = androidx.compose.ui.h.c(composer, iconRowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, centerBoxPolicy)
            androidx.compose.runtime.Q0_2.d(setLocalStack, composer, centerBoxLocalStack)
            if (composer.inserting || composer.rememberedValue() != centerBoxCompositeKeyHash) {
                C5.b_2.j(centerBoxCompositeKeyHash, composer, centerBoxCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, centerBoxModifier)
            val groupValue = this.group
            val groupIcon = GroupIconStyles.iconFor(groupValue.iconRes)
            val text = groupValue.groupTitle
            val iconValue = groupValue.iconRes
            val titleForHash = groupValue.groupTitle
            // The hash depends only on iconRes and groupTitle, not on groupIndex, with 0 used for
            // a null title. For example, iconRes 5 with a null title gives 5 * 31 + 0 = 155. Int
            // arithmetic wraps, so large values can make the hash negative before colorIndex sees
            // it.
            val iconHash = iconValue * 31 + (titleForHash?.hashCode() ?: 0)
            val tintColors = GroupIconStyles.tintColors
            // colorIndex receives the hash and the list size, and its result selects the
            // tintColors entry whose a member becomes the icon tint.
            val tint = tintColors[GroupIconStyles.colorIndex(iconHash, tintColors.size)].a
            // The icon call receives groupIcon, groupTitle as its text argument, a 24f size
            // modifier and the computed tint.
            androidx.compose.material3.f1_2.a(
                groupIcon, text, androidx.compose.foundation.layout.s0_2.l(modifier, 24f), tint, composer,
                384, 0
            )
            // Closes the icon box, leaving the header row open for the spacer and the text column.
            composer.endNode()
            // Between the icon box and the text column, X_2.a gets the base modifier combined with
            // the shared 12f value through s0_2.p.
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifier, padding))
            if (!(1.0f > 0.0)) {
                V.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true gives the text column the row width left over by
            // the icon box, the spacer and the trailing element.
            val weight = b7.g_2.P(1.0f, Float.MAX_VALUE)
            val weightElement = LayoutWeightElement(weight, true)
            val textColumnPolicy = androidx.compose.foundation.layout.p_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnCompositeKeyHash = composer.compoundKeyHash
            val columnLocalStack = composer.currentCompositionLocalMap
            val textColumnModifier = androidx.compose.ui.h.c(composer, weightElement)
            if (composer.applier == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, textColumnPolicy)
            androidx.compose.runtime.Q0_2.d(setLocalStack, composer, columnLocalStack)
            if (composer.inserting || composer.rememberedValue() != columnCompositeKeyHash) {
                C5.b_2.j(columnCompositeKeyHash, composer, columnCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, textColumnModifier)
            // A null title is shown as empty text rather than dropped, so the title Text call
            // always runs.
            val colTitle = groupValue.groupTitle ?: ""
            val typography = androidx.compose.material3.b6_2.a
            val titleStyle = (composer.consume(typography) as androidx.compose.material3.a6_2).h
            val titleWeight = androidx.compose.ui.text.font.FontWeight.Bold
            // The title takes its colour from the scheme's q member, is set in bold, and uses the
            // typography's h member as its style.
            androidx.compose.material3.G5_2.b(
                colTitle, null, (composer.consume(colorScheme) as androidx.compose.material3.n0_2).q, 0L, null,
                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131002
            )
            // The subtitle sits in its own replaceable group, so showing or hiding it between
            // compositions does not shift the slots of the content after it.
            composer.startReplaceableGroup(-2020899520)
            val subTitle = groupValue.subTitle
            // Both null and empty subtitles are skipped. The next line re-reads subTitle, with the
            // empty string as a fallback.
            if (subTitle != null && subTitle.length != 0) {
                val subTitleText = groupValue.subTitle ?: ""
                val subTitleStyle = (composer.consume(typography) as androidx.compose.material3.a6_2).l
                // The subtitle colour is the scheme's q member passed with 0.6f through r_2.b.
                // Unlike the title call, this one passes 2 and 1 where the title passes 0 and 0,
                // and it sets no font weight.
                androidx.compose.material3.G5_2.b(
                    subTitleText, null,
                    androidx.compose.ui.graphics.r_2.b(0.6f, (composer.consume(colorScheme) as androidx.compose.material3.n0_2).q),
                    0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, subTitleStyle, composer, 0, 24960,
                    110586
                )
            }
            composer.endReplaceableGroup()
            // Closes the text column. The header row is still open for the trailing element.
            composer.endNode()
            // When expanded, the header shows the tag box; when collapsed, it shows the expand
            // icon. Each branch has its own group key, so switching branches replaces the content
            // instead of reusing the other branch's slots.
            if (expandedValue.value) {
                composer.startReplaceableGroup(-288925230)
                // The tag box is built from the base modifier with 28f, a shape from the shared
                // 12f and the scheme's c background. g0_2.i then receives it with 12f, 0 and 2.
                val tagBox = androidx.compose.foundation.layout.g0_2.i(
                    androidx.compose.foundation.k_2.b(
                        B0.z_2.p(
                            androidx.compose.foundation.layout.s0_2.e(modifier, 28f),
                            W.g_2.a(padding)
                        ),
                        (composer.consume(colorScheme) as androidx.compose.material3.n0_2).c,
                        rectangleShape
                    ),
                    padding, 0.0f, 2
                )
                val tagBoxPolicy = androidx.compose.foundation.layout.h.d(center, false)
                val tagBoxCompositeKeyHash = composer.compoundKeyHash
                val tagBoxLocalStack = composer.currentCompositionLocalMap
                val tagBoxModifier = androidx.compose.ui.h.c(composer, tagBox)
                if (composer.applier == null) {
                    androidx.compose.runtime.Q0_2.b()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, tagBoxPolicy)
                androidx.compose.runtime.Q0_2.d(setLocalStack, composer, tagBoxLocalStack)
                if (composer.inserting || composer.rememberedValue() != tagBoxCompositeKeyHash) {
                    C5.b_2.j(tagBoxCompositeKeyHash, composer, tagBoxCompositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, tagBoxModifier)
                // A null tagText still draws the tag box, with empty text inside it.
                val tagText = groupValue.tagText ?: ""
                val tagStyle = (composer.consume(typography) as androidx.compose.material3.a6_2).o
                // The tag text uses the scheme's q colour, B0.z_2.E(10) and the typography's o
                // member as its style.
                androidx.compose.material3.G5_2.b(
                    tagText, null, (composer.consume(colorScheme) as androidx.compose.material3.n0_2).q,
                    B0.z_2.E(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer, 24576, 0,
                    131050
                )
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-288195211)
                // In the collapsed branch, the ic_expand_more drawable is drawn at 20f with the
                // description 展开 and the q colour.
                val expandIcon = z0.b_2.a(R.drawable.ic_expand_more, composer, 0)
                val iconTint = (composer.consume(colorScheme) as androidx.compose.material3.n0_2).q
                androidx.compose.material3.f1_2.b(
                    expandIcon, "展开", androidx.compose.foundation.layout.s0_2.l(modifier, 20f),
                    iconTint, composer, 432, 0
                )
                composer.endReplaceableGroup()
            }
            // Closes the header row. The outer column is still open, so the animated items are
            // placed below the header.
            composer.endNode()
            // Read from the same expanded state as the trailing branch, so the items become
            // visible in the same composition that swaps the expand icon for the tag.
            val visible = expandedValue.value
            // The enter and exit transitions are built from the same arguments (250, 6, then 14),
            // then combined with r_2.d and r_2.e respectively, so showing and hiding use matching
            // timing arguments.
            val enter = androidx.compose.animation.r_2.c(
                androidx.compose.animation.core.n_2.d(250, 6, null),
                14
            ).b(androidx.compose.animation.r_2.d(null, 3))
            val exit = androidx.compose.animation.r_2.h(
                androidx.compose.animation.core.n_2.d(250, 6, null),
                14
            ).b(androidx.compose.animation.r_2.e(null, 3))
            // A new content object is created on every run of this branch with the current group,
            // groupIndex and both callbacks, then wrapped by j0.d_2.b under key 560517347.
            val groupVisibilityContent = FunctionGroupVisibilityContent(
                group = groupValue,
                groupIndex = groupIndex,
                onItemClick = onItemClick,
                onItemAction = onItemAction
            )
            // columnScope is passed first, so the animated items are placed inside the outer
            // column opened at the top of this method.
            androidx.compose.animation.e_2.b(
                columnScope, visible, null, enter, exit, null,
                j0.d_2.b(560517347, groupVisibilityContent, composer), composer, 1600518, 18
            )
            // Closes the outer column. The endNode calls close, in order, the icon box, the text
            // column, the tag box (only when expanded), the header row and this column; an
            // unbalanced edit breaks the node tree.
            composer.endNode()
        }
    }
}
