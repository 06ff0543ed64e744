/*
 * Builds five composable content blocks for a download dialog. Each block is an object wrapped
 * once in c_2 with a fixed integer key and false. Every block casts its untyped arguments to a
 * Composer and a changed bitmask. When the mask test passes and the composer is skipping, it jumps
 * to the group end. Otherwise it emits a fixed label through f1_2.a or G5_2.b. Two blocks also
 * take a RowScope first, which shifts the bits their mask test reads.
 */
package com.telrelin.toolbox.activity

import Y.a_2
import Z.U_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight as o_2
import j0.c_2

object DownloadDialogContent {
    /**
     * Each field is created once when the object initializes, so every caller gets the same
     * wrapped instance.
     */
    val backButton: c_2 =
        c_2(-584412608, BackButtonContent, false)
    val downloadTitle: c_2 =
        c_2(-1009225353, DownloadTitleContent, false)
    val downloadButton: c_2 =
        c_2(-2068911573, DownloadButtonContent, false)
    val cancelButton: c_2 =
        c_2(973427879, CancelButtonContent, false)
    val confirmButton: c_2 =
        c_2(-1013281385, ConfirmButtonContent, false)

    object BackButtonContent : (Any, Any) -> Any {
        override fun invoke(p1: Any, p2: Any): Any {
            // These casts throw ClassCastException if the caller passes anything other than a
            // Composer and a Number.
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // Only the low two bits are tested: changed = 2 gives 2, so the block skips if the
            // composer is skipping, while changed = 3 or 0 falls through and draws the label.
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                f1_2.a(
                    a_2.a(),
                    "返回",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
            // Unit is returned because the implemented function type declares Any as its result.
            return Unit
        }
    }

    object DownloadTitleContent : (Any, Any) -> Any {
        override fun invoke(p1: Any, p2: Any): Any {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                f1_2.a(
                    U_2.a(),
                    "下载管理",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
            return Unit
        }
    }

    object DownloadButtonContent : (Any, Any, Any) -> Any {
        override fun invoke(p1: Any, p2: Any, p3: Any): Any {
            val rowScope = p1 as RowScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // With a RowScope as first argument, bits 0 and 4 are tested together: changed = 0x10
            // may skip, while 0x11 or 0x00 always render.
            if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                G5_2.b(
                    "下载",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6,
                    0,
                    262142
                )
            }
            return Unit
        }
    }

    object CancelButtonContent : (Any, Any, Any) -> Any {
        override fun invoke(p1: Any, p2: Any, p3: Any): Any {
            val rowScope = p1 as RowScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The same shifted mask test as the download label, since this block also receives a
            // RowScope.
            if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                G5_2.b(
                    "取消",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6,
                    0,
                    262142
                )
            }
            return Unit
        }
    }

    object ConfirmButtonContent : (Any, Any) -> Any {
        override fun invoke(p1: Any, p2: Any): Any {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Unlike the two row labels, this one takes no RowScope, passes FontWeight.Bold in
                // the sixth slot and uses different trailing integers.
                G5_2.b(
                    "下载确认",
                    null, 0L, 0L, null, o_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    1572870,
                    0,
                    262078
                )
            }
            return Unit
        }
    }
}
