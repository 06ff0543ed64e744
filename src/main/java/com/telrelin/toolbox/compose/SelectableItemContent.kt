/*
 * Renders one selectable song row for a list item. It looks up items[index], keeps a cover string
 * in state seeded from song.pic, and passes a KwPicLoader bound to kwPicCache to K_2.c with the
 * song id. The row node holds three things. The first is the l0_2.a control, checked when
 * checkedIds contains the id. The second is a 40-unit rounded box showing either the cover through
 * coil or a placeholder icon. The third is a weighted column with title and artist. The row click
 * and the l0_2.a callback are both built from the same onToggle and song.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2
import icons.PlaceholderIcon
import modifiers.Clipping
import app.adapter.ViewUtils
import preconditions.ExceptionsH
import shapes.CornerShapes

/**
 * 榜单歌曲的可选 itemContent。
 *
 * 整个歌曲行都是可点击的（TitleClickAction），勾选 Checkbox 同样指向 toggle。
 */
class SelectableItemContent(
        private val items: List<OnlineRankDetailSong>,
        private val kwPicCache: androidx.compose.runtime.snapshots.t_2,
        private val onToggle: (OnlineRankDetailSong) -> Unit,
        private val checkedIds: Set<String>
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<c_2, Int, i_2, Int, Unit> {
    /**
     * index must be a valid position in items, because List.get throws for anything outside 0
     * until items.size.
     */
    override fun invoke(
            scope: c_2,
            index: Int,
            composer: i_2,
            changed: Int
    ) {
        var dirty = changed
        // Dirty bits are filled in where changed gives nothing for an argument. If bits 0x6 are
        // clear, 4 or 2 is merged from composer.K(scope). Likewise, if bits 0x30 are clear, 32 or
        // 16 is merged from composer.i(index). Example: changed=0 with both checks false gives
        // dirty=2|16=18.
        if ((changed and 6) == 0) dirty = (if (composer.K(scope)) 4 else 2) or changed
        if ((changed and 0x30) == 0) dirty = dirty or if (composer.i(index)) 32 else 16
        // The second argument to composer.C is false only when dirty masked by 0x93 equals 146.
        // Example: changed=0x80 with both checks false gives 0x80|2|16=146, so it is false. With
        // changed=0 the result is 18, so it is true.
        if (composer.C(dirty and 1, (dirty and 0x93) != 146)) {
            val song = items[index]
            composer.L(-488449962)
            val id = song.id
            composer.L(-569948928)
            val idChanged = composer.K(id)
            var coverState = composer.g()
            val empty = androidx.compose.runtime.i_2.a_2.a
            // A new state seeded with song.pic is created only when the id changes or nothing is
            // stored yet. While the id stays the same, this code never resets the state's value.
            if (idChanged || coverState === empty) {
                coverState = androidx.compose.runtime.k0_2.g(song.pic)
                composer.E(coverState)
            }
            val coverSourceState = coverState as i0_2<String>
            composer.D()
            composer.L(-569945686)
            // The loader is rebuilt when the cover state, kwPicCache or song changes. Its last
            // constructor argument is always null.
            val loaderChanged = composer.K(coverSourceState) or composer.K(kwPicCache) or composer.K(song)
            var loader = composer.g()
            if (loaderChanged || loader === empty) {
                loader = KwPicLoader(kwPicCache, song, coverSourceState, null)
                composer.E(loader)
            }
            val loadCover = loader as Function2<Any?, Any?, Any?>
            composer.D()
            // id is passed as the last argument alongside the loader, so the call is tied to the
            // current song id.
            androidx.compose.runtime.K_2.c(loadCover, composer, id)
            val modifier = androidx.compose.ui.i_2.a_2.p
            val fillWidth: FillElement = androidx.compose.foundation.layout.s0_2.a
            composer.L(-569923830)
            val onToggleCallback = onToggle
            val clickChanged = composer.K(onToggleCallback) or composer.K(song)
            var click = composer.g()
            if (clickChanged || click === empty) {
                click = TitleClickAction(onToggleCallback, song)
                composer.E(click)
            }
            val onRowClick = click as () -> Unit
            composer.D()
            // The clickable full-width modifier is built from onRowClick, then passed to g0_2.i
            // with 0.0f and 2f.
            val itemModifier = androidx.compose.foundation.layout.g0_2.i(
                    androidx.compose.foundation.C_2.c(fillWidth, false, null, onRowClick, 7),
                    0.0f,
                    2f,
                    1
            )
            val verticalAlignment = androidx.compose.ui.c_2.a_2.k
            val rowPolicy = androidx.compose.foundation.layout.n0_2.a(
                    androidx.compose.foundation.layout.b_2.a,
                    verticalAlignment,
                    composer,
                    48
            )
            val rowKeyHash = composer.F()
            val rowLocals = composer.z()
            val rowModifier = androidx.compose.ui.h.c(composer, itemModifier)
            val createNode = androidx.compose.ui.node.g_2.a_2.b_4
            // If composer.u() returns null, Q0_2.b() runs and the method stops with a
            // NullPointerException before any node is opened. The same guard repeats for the box
            // and the column.
            if (composer.u() == null) {
                Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // composer.n() chooses between M(createNode) and A(). The measure policy, locals, key
            // hash and modifier are then applied in that order.
            if (composer.n()) composer.M(createNode) else composer.A()
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Q0_2.d(setMeasurePolicy, composer, rowPolicy)
            val setResolvedCompositionLocals = androidx.compose.ui.node.g_2.a_2.e_4
            Q0_2.d(setResolvedCompositionLocals, composer, rowLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is applied only when composer.n() is true or the value the composer
            // returns differs from rowKeyHash.
            if (composer.n() || composer.g() != rowKeyHash) ViewUtils.setCompositeKeyHash(
                        rowKeyHash,
                        composer,
                        rowKeyHash,
                        setKeyHash
                )
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Q0_2.d(setModifier, composer, rowModifier)
            val checked = checkedIds.contains(id)
            composer.L(2064588393)
            val toggleChanged = composer.K(onToggleCallback) or composer.K(song)
            var toggle = composer.g()
            // This is keyed on the same onToggle and song as the row click, so the two callbacks
            // are rebuilt on the same changes.
            if (toggleChanged || toggle === empty) {
                toggle =
                        ToggleCallback(
                                onToggleCallback,
                                song
                        )
                composer.E(toggle)
            }
            val onCheckedChange = toggle as (Boolean) -> Unit
            composer.D()
            androidx.compose.material3.l0_2.a(checked, onCheckedChange, null, false, null, null, composer, 0)
            // The cover box is sized to 40 from the base modifier and clipped to corners of radius
            // 6. It is then given the color scheme's G color as its background.
            val coverSize = androidx.compose.foundation.layout.s0_2.l(modifier, 40f)
            val cornerRadius = 6f
            val clippedCover = Clipping.clip(coverSize, CornerShapes.rounded(cornerRadius))
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            val backgroundModifier = androidx.compose.foundation.k_2.b(
                    clippedCover,
                    (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).G,
                    androidx.compose.ui.graphics.L_2.a
            )
            val boxPolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
            val boxKeyHash = composer.F()
            val boxLocals = composer.z()
            val coverBase = androidx.compose.ui.h.c(composer, backgroundModifier)
            if (composer.u() == null) {
                Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) composer.M(createNode) else composer.A()
            Q0_2.d(setMeasurePolicy, composer, boxPolicy)
            Q0_2.d(setResolvedCompositionLocals, composer, boxLocals)
            if (composer.n() || composer.g() != boxKeyHash) ViewUtils.setCompositeKeyHash(
                        boxKeyHash,
                        composer,
                        boxKeyHash,
                        setKeyHash
                )
            Q0_2.d(setModifier, composer, coverBase)
            // This reads the state's current value, not song.pic, so anything stored into the
            // state since seeding decides the branch. A non-empty string goes to coil with the
            // title as the next argument. An empty one draws PlaceholderIcon at size 24, tinted
            // with the scheme's A color.
            val coverLength = coverSourceState.value.length
            val title = song.title
            if (coverLength > 0) {
                composer.L(-1631179701)
                val cover = coverSourceState.value
                val contentScale = androidx.compose.ui.layout.i_2.a_2.a
                val imageModifier = Clipping.clip(
                        androidx.compose.foundation.layout.s0_2.c,
                        CornerShapes.rounded(cornerRadius)
                )
                coil.compose.q_2.a(cover, title, imageModifier, contentScale, composer, 1572864)
                composer.D()
            } else {
                composer.L(-1630667922)
                val placeholder = PlaceholderIcon.get()
                val tint = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).A
                androidx.compose.material3.f1_2.a(
                        placeholder,
                        null,
                        androidx.compose.foundation.layout.s0_2.l(modifier, 24f),
                        tint,
                        composer,
                        432,
                        0
                )
                composer.D()
            }
            // Closes the cover box node opened after boxPolicy.
            composer.J()
            // Inserts a fixed 10-unit spacer between the cover box and the text column.
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifier, 10f))
            val weight = 1.0f
            // The weight must be greater than zero. 1.0f passes, so the column receives weight 1.0
            // with the fill flag set to true.
            if (!(weight > 0.0))
                ExceptionsH.fail("invalid weight; must be greater than zero")
            val weightElement = LayoutWeightElement(
                    weight.coerceAtMost(Float.MAX_VALUE),
                    true
            )
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.b_2.c,
                    androidx.compose.ui.c_2.a_2.m,
                    composer,
                    0
            )
            val columnKeyHash = composer.F()
            val columnLocals = composer.z()
            val columnModifier = androidx.compose.ui.h.c(composer, weightElement)
            if (composer.u() == null) {
                Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) composer.M(createNode) else composer.A()
            Q0_2.d(setMeasurePolicy, composer, columnPolicy)
            Q0_2.d(setResolvedCompositionLocals, composer, columnLocals)
            if (composer.n() || composer.g() != columnKeyHash) ViewUtils.setCompositeKeyHash(
                        columnKeyHash,
                        composer,
                        columnKeyHash,
                        setKeyHash
                )
            Q0_2.d(setModifier, composer, columnModifier)
            val typographyLocal = androidx.compose.material3.b6_2.a
            androidx.compose.material3.G5_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    (composer.w(typographyLocal) as androidx.compose.material3.a6_2).k,
                    composer, 0, 24960, 110590
            )
            val artist = song.artist
            // An empty artist string falls back to the fixed unknown-singer text. Any non-empty
            // value, even blank spaces, is shown as is.
            val artistText = if (artist.length == 0) "未知歌手" else artist
            val bodyMedium = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).l
            androidx.compose.material3.G5_2.b(
                    artistText, null,
                    (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s,
                    0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    bodyMedium, composer, 0, 24960, 110586
            )
            // These two J calls close the column and then the row node. The following D matches
            // the L opened at the start of the item, while each inner L/D pair closes right after
            // its cached value is taken.
            composer.J()
            composer.J()
            composer.D()
        } else composer.v()
    }
}
