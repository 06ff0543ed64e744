/*
 * All three functions follow one pattern. They get restartComposer from composer.q with a fixed
 * key, then fold a pair of bits per argument into a dirty mask unless the caller's changed bits
 * already fill that slot. If the mask equals the all-unchanged pattern and t() is true, v() is
 * called instead of building UI. Otherwise each builds a J4_2 surface, a dialog or an
 * M3EBottomSheet, whose content goes to SettingsTextCardContent, ConfirmDialogContent or
 * OptionListContent. When W() returns a scope, its d field is set to an object built from the
 * original arguments and changed bits.
 */
@file:JvmName("SettingsComponents")

package com.telrelin.toolbox.compose

import com.telrelin.toolbox.R

// 设置相关组件：文字卡片、确认弹窗与单选 BottomSheet。

fun settingsTextCard(
    changed: Int,
    composer: androidx.compose.runtime.i_2,
    modifier: androidx.compose.ui.i_2?,
    text: String?,
) {
    val restartComposer = composer.q(-1070118456)
    // Worked case: changed = 0 with K(text) and i(0) both false gives 2 | 16 | 0x180 = 402, and
    // 402 & 0x93 = 146, so the bypass test passes when t() is true. With K(text) true the value is
    // 404, 404 & 0x93 = 144, and the card is built. Bit 7 is always set by the 0x180.
    val dirty = if ((changed and 6) == 0) {
        (if (restartComposer.K(text)) 4 else 2) or changed
    } else {
        changed
    }
    // On the bypass path this holds the caller's modifier; after building it holds the companion
    // value, and that is what the scope receives.
    val resultModifier: androidx.compose.ui.i_2?
    val dirtyWithDefaults =
        (if ((changed and 0x30) == 0) dirty or (if (restartComposer.i(0)) 32 else 16) else dirty) or 0x180
    if ((dirtyWithDefaults and 0x93) == 146 && restartComposer.t()) {
        restartComposer.v()
        resultModifier = modifier
    } else {
        val companion = androidx.compose.ui.i_2.a_2.p
        val colorSchemeLocal = androidx.compose.material3.p0_2.a
        val contentArgb = androidx.compose.ui.graphics.K_2.n(
            (restartComposer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).q,
        )
        // The content color and the converted 4f are computed here and given to
        // SettingsTextCardContent as constructor arguments, so the card content captures fixed
        // values.
        val spacingPx = (restartComposer.w(androidx.compose.ui.platform.v0_2.h_3) as G0.c_2).c1(4f)
        val shape = W.g_2.a(16f)
        val surfaceColor = (restartComposer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).F
        androidx.compose.material3.J4_2.a(
            androidx.compose.foundation.layout.s0_2.a, shape, surfaceColor, 0L, 0.0f, 0.0f, null,
            j0.d_2.b(-760363037, SettingsTextCardContent(contentArgb, spacingPx, text), restartComposer),
            restartComposer, 12582912, 120,
        )
        resultModifier = companion
    }
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = androidx.compose.material3.t5_2(text, resultModifier, changed, 3)
    }
}

fun showConfirmDialog(
    title: String,
    message: String?,
    confirmText: String?,
    cancelText: String?,
    dismissOnBackPress: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.q(-409212283)
    var dismiss = dismissOnBackPress
    // There are seven argument slots, each with a lower and an upper bit: title 2/4, message
    // 16/32, confirmText 128/256, cancelText 1024/2048, dismissOnBackPress 8192/16384, onConfirm
    // 65536/131072, onDismiss 524288/1048576.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.K(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.K(message)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.K(confirmText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.K(cancelText)) 2048 else 1024)
    }
    val dismissDefault = defaults and 0x10
    // When bit 0x10 of defaults is set, both dismiss bits (0x6000) are set without consulting d().
    // In that case dismiss is forced to true below, but only on the path that builds the dialog.
    if (dismissDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.d(dismiss)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.l(onConfirm)) 131072 else 65536)
    }
    val finalDirty = if ((0x180000 and changed) == 0) {
        dirty or (if (restartComposer.l(onDismiss)) 1048576 else 524288)
    } else {
        dirty
    }
    // With changed = 0, defaults = 0 and every K, d and l call false, the lower bits sum to
    // 2+16+128+1024+8192+65536+524288 = 599186, which matches. Only then can t() lead to the v()
    // bypass.
    if ((0x92493 and finalDirty) == 599186 && restartComposer.t()) {
        restartComposer.v()
    } else {
        if (dismissDefault != 0) {
            dismiss = true
        }
        // n_2 takes dismiss as both its second and third arguments. The int after restartComposer
        // is ((finalDirty shr 18) and 0xe) or 0x180: onDismiss's lower bit 524288 becomes 2,
        // giving 386, and its upper bit becomes 4, giving 388.
        androidx.compose.ui.window.a_2.a(
            onDismiss,
            androidx.compose.ui.window.n_2(4, dismiss, dismiss),
            j0.d_2.b(1369726364, { dialogComposer: androidx.compose.runtime.i_2, dialogChanged: Int ->
                if ((dialogChanged and 3) == 2 && dialogComposer.t()) {
                    dialogComposer.v()
                } else {
                    // This branch runs unless the lambda's changed bits end in binary 10 (e.g. 2)
                    // and t() is true; values 0, 1 or 3 always build the surface.
                    val shape = W.g_2.a(28f)
                    val containerColor =
                        (dialogComposer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).G
                    val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
                    androidx.compose.material3.J4_2.a(
                        fillMaxWidth, shape, containerColor, 0L, 3f, 0.0f, null,
                        j0.d_2.b(
                            -1207027529,
                            ConfirmDialogContent(onConfirm, onDismiss, title, message, confirmText, cancelText),
                            dialogComposer,
                        ),
                        dialogComposer, 12607494, 104,
                    )
                }
                Unit
            }, restartComposer),
            restartComposer,
            ((finalDirty shr 18) and 0xe) or 0x180,
            0,
        )
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // dismiss is true here when the default bit applied and the dialog was built; on the
        // bypass path it still holds the caller's value.
        scope.d = androidx.compose.material3.Z0_2(
            title, message, confirmText, cancelText, dismiss, onConfirm, onDismiss, changed, defaults,
        )
    }
}

fun showOptionSheet(
    title: String?,
    options: List<SingleChoiceOption>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
) {
    val restartComposer = composer.q(-1529622085)
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.K(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.l(options)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.i(selectedIndex)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.l(onSelect)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.l(onDismiss)) 16384 else 8192)
    }
    // The all-unchanged case is 2+16+128+1024+8192 = 9362, which is 0x2493 without its bit 0.
    if ((dirty and 0x2493) == 9362 && restartComposer.t()) {
        restartComposer.v()
    } else {
        // The int after restartComposer is ((dirty shr 12) and 0xe) or 0xc00. It maps onDismiss's
        // 8192/16384 to 2/4, e.g. 2 | 0xc00 = 3074.
        M3EBottomSheet(
            onDismiss,
            false,
            false,
            j0.d_2.b(-1647069850, { _: androidx.compose.foundation.layout.s_2, sheetComposer: androidx.compose.runtime.i_2, sheetChanged: Int ->
                if ((sheetChanged and 0x11) == 16 && sheetComposer.t()) {
                    sheetComposer.v()
                } else {
                    val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
                    val edge = 20f
                    // Every padding value is edge = 20f except the second one, which is 4f.
                    val columnModifier = androidx.compose.foundation.layout.g0_2.j(fillMaxWidth, edge, 4f, edge, edge)
                    // 纵向 Column 布局节点，子项间距 12
                    val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.b_2.h(12f),
                        androidx.compose.ui.c_2.a_2.m,
                        sheetComposer,
                        6,
                    )
                    val keyHash = sheetComposer.F()
                    val locals = sheetComposer.z()
                    val materialized = androidx.compose.ui.h.c(sheetComposer, columnModifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                    if (sheetComposer.u() == null) {
                        androidx.compose.runtime.Q0_2.b()
                        throw NullPointerException()
                    }
                    sheetComposer.s()
                    if (sheetComposer.n()) {
                        sheetComposer.M(constructor)
                    } else {
                        sheetComposer.A()
                    }
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, sheetComposer, columnPolicy)
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, sheetComposer, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (sheetComposer.n() || sheetComposer.g() != keyHash) {
                        C5.b_2.j(keyHash, sheetComposer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, sheetComposer, materialized)
                    val titleStyle =
                        (sheetComposer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).g
                    val titleWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    val colorSchemeLocal = androidx.compose.material3.p0_2.a
                    val titleColor = (sheetComposer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).q
                    val centerAlign = androidx.compose.ui.text.style.h(3)
                    androidx.compose.material3.G5_2.b(
                        title, fillMaxWidth, titleColor, 0L, null, titleWeight, null, 0L, null, centerAlign, 0L, 0,
                        false, 0, 0, null, titleStyle, sheetComposer, 1572912, 0, 129976,
                    )
                    // The list surface reuses edge (20f) for its shape, so the padding and shape
                    // values change together.
                    val listShape = W.g_2.a(edge)
                    val listColor = (sheetComposer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).F
                    // options, onSelect and selectedIndex are passed to OptionListContent exactly
                    // as received.
                    androidx.compose.material3.J4_2.a(
                        fillMaxWidth, listShape, listColor, 0L, 0.0f, 0.0f, null,
                        j0.d_2.b(-19378379, OptionListContent(options, onSelect, selectedIndex), sheetComposer),
                        sheetComposer, 12582918, 120,
                    )
                    val buttonShape = W.g_2.a(24f)
                    val buttonModifier = androidx.compose.foundation.layout.s0_2.e(fillMaxWidth, 48f)
                    val buttonContent = SettingsSheetLambdas.dismissButtonLabel
                    // The same onDismiss given to the sheet is the first argument here, so the
                    // button and the sheet share one callback; the 48f and 24f size it and shape
                    // it.
                    androidx.compose.material3.S_2.b(
                        onDismiss, buttonModifier, false, buttonShape, null, null, null, null, null, buttonContent,
                        sheetComposer, 805306416, 500,
                    )
                    sheetComposer.J()
                }
                Unit
            }, restartComposer),
            restartComposer,
            ((dirty shr 12) and 0xe) or 0xc00,
            6,
        )
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // ShowOptionSheetRestart receives every argument plus the caller's original changed, not
        // the folded dirty value.
        scope.d = ShowOptionSheetRestart(title, options, selectedIndex, onSelect, onDismiss, changed)
    }
}
