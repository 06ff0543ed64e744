/*
 * Emits a layout node by hand and fills it with a bold heading, the title text and three buttons
 * for download, play and share. invoke checks the change flags, builds the padded modifier and
 * column measure policy, then creates or reuses the node. It writes the policy, locals, key hash
 * and modifier before emitting the children. The node opened with startReusableNode must be closed
 * by endNode after the last child.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Download panel: a padded column with a bold heading, the [title] text and
 * three full-width buttons.
 */
class VideoDownloadBar(
    val title: String,
    val onDownload: () -> Unit,
    val onPlay: () -> Unit,
    val onShare: () -> Unit,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, stableCode: Any?): Any? {
        val composerObj = composer as Composer
        // Flags 2 with a skipping composer skip the whole panel; 3 or 0 recompose it.
        if (((stableCode as Number).toInt() and 3) == 2 && composerObj.skipping) {
            composerObj.skipToGroupEnd()
        } else {
            // The value 24 serves as a padding argument and as the corner argument of each button
            // shape.
            val large = 24f
            val paddedModifier = androidx.compose.foundation.layout.g0_2.h(Modifier, large, 20f)
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.b_2.h(16f),
                androidx.compose.ui.c_2.a_2.m,
                composerObj,
                6,
            )
            // Both values are read before the node starts; they are written into it below as
            // resolved locals and key hash.
            val keyHash = composerObj.currentCompoundKeyHash
            val localMap = composerObj.currentCompositionLocalMap
            val materialized = androidx.compose.ui.h.c(composerObj, paddedModifier)
            val factory = ComposeUiNode.Constructor
            // A null applier ends in a NullPointerException before any node is created.
            if (composerObj.applier == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composerObj.startReusableNode()
            // The first composition inserts a new node from ComposeUiNode.Constructor; later
            // passes reuse the existing one.
            if (composerObj.inserting) {
                composerObj.createNode(factory)
            } else {
                composerObj.useNode()
            }
            androidx.compose.runtime.Q0_2.d(ComposeUiNode.SetMeasurePolicy, composerObj, columnPolicy)
            androidx.compose.runtime.Q0_2.d(ComposeUiNode.SetResolvedCompositionLocals, composerObj, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash is not set again.
            if (composerObj.inserting || composerObj.rememberedValue() != keyHash) {
                C5.b_2.j(keyHash, composerObj, keyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(ComposeUiNode.SetModifier, composerObj, materialized)
            val typographyLocal = androidx.compose.material3.b6_2.a
            // Typography and color scheme are read through consume, so the text follows the
            // current theme; the heading and the title read different members of each.
            val headingStyle = (composerObj.consume(typographyLocal) as androidx.compose.material3.a6_2).g
            val bold = androidx.compose.ui.text.font.FontWeight.Bold
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            // The heading is the only child given the bold weight.
            androidx.compose.material3.G5_2.b(
                "下载视频", null,
                (composerObj.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).q, 0L, null, bold, null,
                0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerObj, 1572870, 0, 131002,
            )
            val messageStyle = (composerObj.consume(typographyLocal) as androidx.compose.material3.a6_2).j
            val messageColor = (composerObj.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).s
            androidx.compose.material3.G5_2.b(
                title, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, messageStyle, composerObj, 0, 0, 131066,
            )
            val downloadShape = W.g_2.a(large)
            val fillWidth: FillElement = androidx.compose.foundation.layout.s0_2.a
            val buttonHeight = 48f
            // Each button gets its own fill-width modifier of height 48 and its own shape built
            // from the same 24 value.
            val downloadModifier = androidx.compose.foundation.layout.s0_2.e(fillWidth, buttonHeight)
            val downloadContent = DialogComposables.downloadButtonContent
            // The download button goes through a different call from play and share, which use one
            // call with the same flags.
            androidx.compose.material3.S_2.a(
                onDownload, downloadModifier, false, downloadShape, null, null, null, null, null,
                downloadContent, composerObj, 805306416, 500,
            )
            val playShape = W.g_2.a(large)
            val playModifier = androidx.compose.foundation.layout.s0_2.e(fillWidth, buttonHeight)
            val playContent = DialogComposables.playButtonContent
            androidx.compose.material3.S_2.c(
                onPlay, playModifier, false, playShape, null, null, null, null, null,
                playContent, composerObj, 805306416, 500,
            )
            val shareShape = W.g_2.a(large)
            val shareModifier = androidx.compose.foundation.layout.s0_2.e(fillWidth, buttonHeight)
            val shareContent = DialogComposables.shareButtonContent
            androidx.compose.material3.S_2.c(
                onShare, shareModifier, false, shareShape, null, null, null, null, null,
                shareContent, composerObj, 805306416, 500,
            )
            // Closes the node opened by startReusableNode once the three buttons are emitted.
            composerObj.endNode()
        }
        return Unit
    }

}
