/*
 * Renders one checklist row of a lazy list for the song at the given index: a checkbox, a cover
 * box and a column with title and artist, all inside a clickable row. Both the row click and the
 * checkbox call onToggle with the same song, through SongRowClickAction and
 * SongCheckedChangeAction. The checkbox shows as checked only when checkedIds holds song.id. The
 * class keeps no state beyond its three constructor values. The two actions are stored and fetched
 * through the composer, and are rebuilt only when the composer.K checks on onToggle or song return
 * true or the empty marker is stored.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

/**
 * 歌单检查清单项内容组合
 */
class ChecklistItemContent(
    private val items: List<PlaylistSong>,  // 歌单歌曲列表
    private val onToggle: (PlaylistSong) -> Unit,   // 勾选状态变更回调
    private val checkedIds: Set<String>  // 已勾选的歌曲ID
) : kotlin.jvm.internal.Lambda<Unit>(4),
    (androidx.compose.foundation.lazy.c_2, Int, androidx.compose.runtime.i_2, Int) -> Unit {

    /**
     * Unchecked casts are needed because both actions are held in variables typed by what
     * composer.g() returns, and they are then passed on as () -> Unit and (Boolean) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.c_2,
        index: Int,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ) {
        // 根据参数变化计算重组标记
        var flags = changed
        // When both bits of changed under mask 6 are clear, they are filled from
        // composer.K(itemScope): 4 on true, 2 on false. All other bits of changed are kept.
        if ((changed and 6) == 0) {
            flags = (if (composer.K(itemScope)) 4 else 2) or changed
        }
        // The same is done for index in the 0x30 bits: 32 on true, 16 on false. Example: changed =
        // 0 with both checks false gives flags = 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            flags = flags or if (composer.i(index)) 32 else 16
        }

        // Mask 0x93 (147) keeps bits 1, 2, 16 and 128, and the second argument is false only when
        // exactly 2, 16 and 128 remain (146). With flags = 18, 18 and 147 = 18, which is not 146,
        // so true is passed.
        if (composer.C(flags and 1, (flags and 0x93) != 146)) {
            // index must lie within items, otherwise this throws IndexOutOfBoundsException.
            val song = items[index]
            // Every L call in this branch is matched by one D call, and this one is matched by the
            // D call at the very end of the branch.
            composer.L(-1928458588)
            val modifier = androidx.compose.ui.i_2.a_2.p
            val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a

            // 整行点击切换勾选
            composer.L(630530052)
            val clickChanged = composer.K(onToggle) or composer.K(song)
            var onClick = composer.g()
            val empty = androidx.compose.runtime.i_2.a_2.a
            // A new SongRowClickAction is built only when a check on onToggle or song returns
            // true, or when the stored value is the empty marker. Otherwise the stored action is
            // reused across calls.
            if (clickChanged || onClick === empty) {
                onClick = SongRowClickAction(onToggle, song)
                composer.E(onClick)
            }
            composer.D()
            val rowModifier = androidx.compose.foundation.layout.g0_2.i(
                androidx.compose.foundation.C_2.c(fillMaxWidth, false, null, onClick as () -> Unit, 7),
                0.0f, 2f, 1
            )

            val centerVertically = androidx.compose.ui.c_2.a_2.k
            val rowMeasurePolicy = androidx.compose.foundation.layout.n0_2.a(
                androidx.compose.foundation.layout.b_2.a,
                centerVertically, composer, 48
            )
            // The key hash, the locals and the materialized modifier are read before the node step
            // and applied to it below.
            val rowKeyHash = composer.F()
            val rowLocals = composer.z()
            val rowModifierMaterialized = androidx.compose.ui.h.c(composer, rowModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
            // If composer.u() gives null, Q0_2.b() runs and a NullPointerException is thrown, so
            // nothing of the row is emitted.
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // composer.n() picks the path: true passes nodeConstructor to composer.M, false calls
            // composer.A(). The cover box and text column repeat this.
            if (composer.n()) {
                composer.M(nodeConstructor)
            } else {
                composer.A()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, rowMeasurePolicy)
            val setCompositionLocals = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Q0_2.d(setCompositionLocals, composer, rowLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only when composer.n() is true or the stored value differs
            // from rowKeyHash.
            if (composer.n() || composer.g() != rowKeyHash) {
                C5.b_2.j(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            // The modifier is applied last, after measure policy, locals and key hash; the box and
            // column keep the same order.
            androidx.compose.runtime.Q0_2.d(setModifier, composer, rowModifierMaterialized)

            // 勾选框
            val checked = checkedIds.contains(song.id)
            // This is built like the row action but yields a SongCheckedChangeAction, so the
            // checkbox and the row report the same song to onToggle.
            composer.L(-1306148765)
            val checkChanged = composer.K(onToggle) or composer.K(song)
            var onCheckedChange = composer.g()
            if (checkChanged || onCheckedChange === empty) {
                onCheckedChange = SongCheckedChangeAction(onToggle, song)
                composer.E(onCheckedChange)
            }
            composer.D()
            // Checked state comes first and the change action second; the remaining arguments are
            // null, false or 0.
            androidx.compose.material3.l0_2.a(
                checked,
                onCheckedChange as (Boolean) -> Unit,
                null,
                false,
                null,
                null,
                composer,
                0
            )

            // 封面
            val coverSize = androidx.compose.foundation.layout.s0_2.l(modifier, 40f)
            val cornerRadius = 6f
            // The cover is sized with 40f, clipped with cornerRadius 6f, and filled with the
            // colour scheme's G colour.
            val coverClip = B0.z_2.p(coverSize, W.g_2.a(cornerRadius))
            val localColorScheme = androidx.compose.material3.p0_2.a
            val coverModifier = androidx.compose.foundation.k_2.b(
                coverClip,
                (composer.w(localColorScheme) as androidx.compose.material3.n0_2).G,
                androidx.compose.ui.graphics.L_2.a
            )
            val boxMeasurePolicy = androidx.compose.foundation.layout.h.d(
                androidx.compose.ui.c_2.a_2.e,
                false
            )
            val boxKeyHash = composer.F()
            val boxLocals = composer.z()
            val boxModifierMaterialized = androidx.compose.ui.h.c(composer, coverModifier)
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeConstructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, boxMeasurePolicy)
            androidx.compose.runtime.Q0_2.d(setCompositionLocals, composer, boxLocals)
            if (composer.n() || composer.g() != boxKeyHash) {
                C5.b_2.j(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, boxModifierMaterialized)
            // Any non-empty coverUrl takes the image path. Only an empty string shows the
            // PlayArrow icon, sized with 24f and tinted with the scheme's A colour.
            if (song.coverUrl.length > 0) {
                composer.L(652560527)
                val contentScale = androidx.compose.ui.layout.i_2.a_2.a
                // The image uses the same cornerRadius clip as the box, so their corners match.
                val imageModifier = B0.z_2.p(androidx.compose.foundation.layout.s0_2.c, W.g_2.a(cornerRadius))
                coil.compose.q_2.a(song.coverUrl, song.title, imageModifier, contentScale, composer, 1572864)
                composer.D()
            } else {
                // 无封面时显示占位图标
                composer.L(653074228)
                val icon = Icons.Filled.PlayArrow
                val tint = (composer.w(localColorScheme) as androidx.compose.material3.n0_2).A
                androidx.compose.material3.f1_2.a(
                    icon,
                    null,
                    androidx.compose.foundation.layout.s0_2.l(modifier, 24f),
                    tint,
                    composer,
                    432,
                    0
                )
                composer.D()
            }
            // Three J calls appear in this branch, one after each node's contents: this one
            // follows the cover box, and the column and row follow at the end.
            composer.J()

            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifier, 10f))

            // 标题与歌手
            if (!(1.0f > 0.0)) {
                V.a_2.a("invalid weight; must be greater than zero")
            }
            // The text column gets a LayoutWeightElement built from 1.0f with fill set to true, so
            // it takes the row width left after the checkbox, cover and gap.
            val weightElement = LayoutWeightElement(b7.g_2.P(1.0f, Float.MAX_VALUE), true)
            val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.b_2.c,
                androidx.compose.ui.c_2.a_2.m, composer, 0
            )
            val columnKeyHash = composer.F()
            val columnLocals = composer.z()
            val columnModifierMaterialized = androidx.compose.ui.h.c(composer, weightElement)
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(nodeConstructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnMeasurePolicy)
            androidx.compose.runtime.Q0_2.d(setCompositionLocals, composer, columnLocals)
            if (composer.n() || composer.g() != columnKeyHash) {
                C5.b_2.j(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, columnModifierMaterialized)
            val localTypography = androidx.compose.material3.b6_2.a
            val titleStyle = (composer.w(localTypography) as androidx.compose.material3.a6_2).k
            val title = song.title
            androidx.compose.material3.G5_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, titleStyle, composer, 0, 24960, 110590
            )
            val artist = song.artist
            // An empty artist is replaced by a fixed fallback text. Any non-empty value, even one
            // of only spaces, is shown as it is.
            val artistText = if (artist.length == 0) "\u672a\u77e5\u6b4c\u624b" else artist
            val artistStyle = (composer.w(localTypography) as androidx.compose.material3.a6_2).l
            // Artist text uses style l and the scheme's s colour, unlike the title, which uses
            // style k and a default colour.
            androidx.compose.material3.G5_2.b(
                artistText, null, (composer.w(localColorScheme) as androidx.compose.material3.n0_2).s, 0L, null, null,
                null, 0L, null, null, 0L, 2, false, 1, 0, null, artistStyle, composer, 0, 24960, 110586
            )
            composer.J()
            composer.J()
            composer.D()
        } else {
            // This runs when composer.C returned false; no part of the row is emitted in this
            // call.
            composer.v()
        }
    }

}
