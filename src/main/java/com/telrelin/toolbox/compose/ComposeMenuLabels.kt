/*
 * Holds one composable lambda per menu entry or button slot. Each is built by j0.c_2 from a
 * distinct integer key, the lambda and false, and is exposed to Java as a plain static field
 * through @JvmField. Text entries pass a fixed Chinese string to G5_2.b, and icon entries pass a
 * Material icon or a Z value to f1_2.a. Apart from those arguments and the key, the bodies repeat
 * one skip-or-draw shape. Most lambdas take (Composer, Int), but the button contents take a
 * RowScope first and lazyItemContent a LazyItemScope first, and that changes the mask of the skip
 * test; lazyItemContent alone builds a layout node step by step.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.i3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext

/**
 * 菜单与按钮的公共内容 lambda 常量。
 * 每个 lambda 在 changed 标记表明无变化且可跳过时直接跳到组末尾。
 */
object ComposeMenuLabels {

    /**
     * The key given to j0.c_2 differs for every constant in this object, so even entries with
     * identical bodies, such as batchOperationLabel and batchOperationContent, stay apart.
     * composer.t() is consulted only when the low two bits of changed equal 2: changed 6 gives 6
     * and 3 = 2, while changed 7 gives 3 and always draws.
     */
    @JvmField
    val playAllLabel = j0.c_2(591597479, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            // Only the text literal and the trailing 6, 0, 262142 carry values; every other slot
            // gets null, 0, 0L or false, and the same argument pattern repeats in every label
            // below.
            G5_2.b("播放全部", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    @JvmField
    val addToPlaylistLabel = j0.c_2(-968156356, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("添加到歌单", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    /**
     * Unlike the other icons, this one comes from Z.c_2.a() rather than Icons.Filled;
     * batchOperationIcon does the same with Z.A_2.a().
     */
    @JvmField
    val addToPlaylistIcon = j0.c_2(1042361983, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            f1_2.a(Z.c_2.a(), null, null, 0L, composer, 48, 12)
        }
    }, false)

    @JvmField
    val playNextLabel = j0.c_2(-390960643, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("下一首播放", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    @JvmField
    val moreButtonLabel = j0.c_2(-1982727525, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            // This is the only f1_2.a call here with a non-null second argument, the text 更多;
            // every other icon call passes null in that slot.
            f1_2.a(Icons.Filled.MoreVert, "更多", null, 0L, composer, 48, 12)
        }
    }, false)

    @JvmField
    val favoriteLabel = j0.c_2(-361896508, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("收藏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    @JvmField
    val shareLabel = j0.c_2(186235070, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("分享", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    @JvmField
    val shareIcon = j0.c_2(-2098213887, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            f1_2.a(Icons.Filled.Share, null, null, 0L, composer, 48, 12)
        }
    }, false)

    @JvmField
    val downloadLabel = j0.c_2(-1545352069, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("下载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    @JvmField
    val downloadIcon = j0.c_2(465166270, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            f1_2.a(Icons.Filled.Download, null, null, 0L, composer, 48, 12)
        }
    }, false)

    @JvmField
    val batchOperationLabel = j0.c_2(144185758, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("批量操作", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    @JvmField
    val playAllIcon = j0.c_2(113634280, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            f1_2.a(Icons.Filled.PlayArrow, null, null, 0L, composer, 48, 12)
        }
    }, false)

    @JvmField
    val playNextIcon = j0.c_2(1619557696, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            f1_2.a(Icons.Filled.SkipNext, null, null, 0L, composer, 48, 12)
        }
    }, false)

    @JvmField
    val batchOperationIcon = j0.c_2(383052191, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            f1_2.a(Z.A_2.a(), null, null, 0L, composer, 48, 12)
        }
    }, false)

    @JvmField
    val favoriteIcon = j0.c_2(-265949753, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            f1_2.a(Icons.Filled.Favorite, null, null, 0L, composer, 48, 12)
        }
    }, false)

    /**
     * With a RowScope ahead of the composer, the skip test masks with 0x11 and needs exactly 16,
     * meaning bit 4 is set and bit 0 is clear. For example, changed 0x10 gives 16 and may skip,
     * while 0x11 gives 17 and always draws.
     */
    @JvmField
    val downloadButtonContent = j0.c_2(-841353446, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // This is the same call as downloadLabel; only the lambda's parameter list and its key
            // differ.
            G5_2.b("下载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    @JvmField
    val addToPlaylistButtonContent = j0.c_2(-414798948, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("添加到歌单", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    /**
     * It has the same body and text as batchOperationLabel under another key, so the two constants
     * are separate lambda objects.
     */
    @JvmField
    val batchOperationContent = j0.c_2(-1993475231, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            G5_2.b("批量操作", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        }
    }, false)

    /**
     * 列表项：在整宽、上下留白的 Box 中居中显示进度指示器。
     */
    @JvmField
    val lazyItemContent = j0.c_2(1588189258, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            val paddedModifier = g0_2.i(s0_2.a, 0.0f, 12f, 1)
            val measurePolicy = h.d(androidx.compose.ui.c_2.a_2.e, false)
            // The key hash and the local map are read here, before composer.s() runs, and are
            // written into the node by the steps after it.
            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val modifier = androidx.compose.ui.h.c(composer, paddedModifier)
            val factory = g_2.a_2.b_4
            // Q0_2.b() runs only when composer.u() returns null; the steps after it still run
            // either way.
            if (composer.u() == null) {
                Q0_2.b()
            }
            composer.s()
            // composer.n() chooses between M(factory), which receives g_2.a_2.b_4, and A(); only
            // the first path uses the factory.
            if (composer.n()) composer.M(factory) else composer.A()
            Q0_2.d(g_2.a_2.f, composer, measurePolicy)
            Q0_2.d(g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // The key hash is written only when composer.n() is true or the value from
            // composer.g() differs from the hash read above; an equal value on a later pass skips
            // C5.b_2.j.
            if (composer.n() || composer.g() != compositeKeyHash) {
                C5.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is set last among the node properties, after the measure policy, the
            // local map and the key hash.
            Q0_2.d(g_2.a_2.d_4, composer, modifier)
            // The child receives s0_2.l(Modifier, 24f) with every other argument left at 0, 0L or
            // 0.0f, and it is emitted between composer.s() and composer.J().
            i3_2.a(s0_2.l(Modifier, 24f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
            // composer.J() runs last, after the child, in the same branch as composer.s().
            composer.J()
        }
    }, false)
}
