/*
 * Draws one player row inside a column: a cover box with the song picture or a play icon, a
 * weighted title and artist column, a play button, and a progress bar underneath. g is the
 * composable body. When (arg2 and 3) equals 2 and composer.t() returns true, it only calls
 * composer.v() and lays out nothing. Otherwise it builds column, row, box and text column nodes in
 * nesting order. Each node runs the same fixed sequence: read the hash and the locals, call
 * composer.s(), pick M or A, then set the measure policy, locals, hash and modifier. composer.J()
 * follows each node's children, so these calls must stay in this order and stay paired.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

class SongRowContent2(
    @JvmField val total: Long,
    @JvmField val progress: Long,
    @JvmField val song: MusicPlaylistSong,
    @JvmField val selected: Boolean,
) : V6.p_2<Any?, Any?, Any?> {
    // 播放器：封面、歌名/歌手、播放按钮与进度条
    @Suppress("UNCHECKED_CAST")
    override fun g(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as androidx.compose.runtime.i_2
        // For example, arg2 = 6 gives 6 and 3 = 2, so composer.t() is checked; arg2 = 7 gives 3,
        // so the row is always laid out.
        if (((arg2 as Number).toInt() and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val modifier = androidx.compose.ui.i_2.a_2.p
            val arrangement = androidx.compose.foundation.layout.b_2.c
            val alignment = androidx.compose.ui.c_2.a_2.m

            // outer column
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(arrangement, alignment, composer, 0)
            // The hash and the locals are read before composer.s() and the node choice, and the
            // hash is compared only after that choice.
            val columnHash = composer.F()
            val columnLocals = composer.z()
            val columnModifier = androidx.compose.ui.h.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // Q0_2.b() runs only when composer.u() returns null, and it runs before the node
            // sequence begins; the same guard repeats for every node below.
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
            }
            composer.s()
            // When composer.n() is true, the node is built from the constructor through M;
            // otherwise A is called. The same n() result also forces the hash setter below.
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Q0_2.d(setLocals, composer, columnLocals)
            val setHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash setter runs only when n() is true or when composer.g() differs from
            // columnHash; the row, box and text column repeat this test with their own hashes.
            if (composer.n() || composer.g() != columnHash) {
                C5.b_2.j(columnHash, composer, columnHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.Q0_2.d(setModifier, composer, columnModifier)

            // row with cover, texts and button
            val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
            // rowPadding 10f is used both for the row padding and for the spacer between the text
            // column and the play button.
            val rowPadding = 10f
            val rowPaddingModifier = androidx.compose.foundation.layout.g0_2.h(fillMaxWidth, 12f, rowPadding)
            val verticalAlignment = androidx.compose.ui.c_2.a_2.k
            // The row policy is given the flag value 48, while the column policies are given 0.
            val rowPolicy = androidx.compose.foundation.layout.n0_2.a(
                androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer, 48
            )
            val rowHash = composer.F()
            val rowLocals = composer.z()
            val rowModifier = androidx.compose.ui.h.c(composer, rowPaddingModifier)
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, rowPolicy)
            androidx.compose.runtime.Q0_2.d(setLocals, composer, rowLocals)
            if (composer.n() || composer.g() != rowHash) {
                C5.b_2.j(rowHash, composer, rowHash, setHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, rowModifier)

            // cover box
            val coverSize = androidx.compose.foundation.layout.s0_2.l(modifier, 56f)
            // corner 14f shapes both the cover background clip and the image clip, and it is also
            // the size of the spacer after the cover.
            val corner = 14f
            val coverClip = B0.z_2.p(coverSize, W.g_2.a(corner))
            val colorScheme = androidx.compose.material3.p0_2.a
            val coverBackground = androidx.compose.foundation.k_2.b(
                coverClip,
                (composer.w(colorScheme) as androidx.compose.material3.n0_2).F,
                androidx.compose.ui.graphics.L_2.a
            )
            val boxPolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
            val boxHash = composer.F()
            val boxLocals = composer.z()
            val boxModifier = androidx.compose.ui.h.c(composer, coverBackground)
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.Q0_2.d(setLocals, composer, boxLocals)
            if (composer.n() || composer.g() != boxHash) {
                C5.b_2.j(boxHash, composer, boxHash, setHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, boxModifier)
            val song = song
            // A non-empty pic is loaded through coil with the title as its description. An empty
            // pic shows the PlayArrow icon at size 30, tinted from the color scheme's A colour.
            if (song.pic.length > 0) {
                composer.L(1892097535)
                val contentScale = androidx.compose.ui.layout.i_2.a_2.a
                val imageModifier = B0.z_2.p(androidx.compose.foundation.layout.s0_2.c, W.g_2.a(corner))
                coil.compose.q_2.a(song.pic, song.title, imageModifier, contentScale, composer, 1572864)
                composer.D()
            } else {
                composer.L(1892582065)
                val icon = Icons.Filled.PlayArrow
                val tint = (composer.w(colorScheme) as androidx.compose.material3.n0_2).A
                androidx.compose.material3.f1_2.a(
                    icon, null, androidx.compose.foundation.layout.s0_2.l(modifier, 30f), tint, composer,
                    432, 0
                )
                composer.D()
            }
            composer.J()
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifier, corner))

            // text column with weight 1
            if (!(1.0f > 0.0)) {
                V.a_2.a("invalid weight; must be greater than zero")
            }
            // The true argument is LayoutWeightElement's fill flag. Weight 1 gives the text column
            // the width left over after the cover, the spacers and the 52f button.
            val weight = LayoutWeightElement(b7.g_2.P(1.0f, Float.MAX_VALUE), true)
            val textPolicy = androidx.compose.foundation.layout.p_2.a(arrangement, alignment, composer, 0)
            val textHash = composer.F()
            val textLocals = composer.z()
            val textModifier = androidx.compose.ui.h.c(composer, weight)
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
            }
            composer.s()
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, textPolicy)
            androidx.compose.runtime.Q0_2.d(setLocals, composer, textLocals)
            if (composer.n() || composer.g() != textHash) {
                C5.b_2.j(textHash, composer, textHash, setHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, composer, textModifier)
            val typography = androidx.compose.material3.b6_2.a
            // The title uses the typography's j style with SemiBold weight and the scheme's q
            // colour; the artist line below uses the k style and the s colour.
            val titleStyle = (composer.w(typography) as androidx.compose.material3.a6_2).j
            val bold = androidx.compose.ui.text.font.FontWeight.SemiBold
            val titleColor = (composer.w(colorScheme) as androidx.compose.material3.n0_2).q
            androidx.compose.material3.G5_2.b(
                song.title, null, titleColor, 0L, null, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                titleStyle, composer, 1572864, 24960, 110522
            )
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(modifier, 4f))
            val artist = song.artist
            // An empty artist string is replaced by a fixed placeholder text; any non-empty artist
            // is shown as given.
            val artistText = if (artist.length == 0) "\u672a\u77e5\u6b4c\u624b" else artist
            val artistStyle = (composer.w(typography) as androidx.compose.material3.a6_2).k
            androidx.compose.material3.G5_2.b(
                artistText, null, (composer.w(colorScheme) as androidx.compose.material3.n0_2).s, 0L, null, null,
                null, 0L, null, null, 0L, 2, false, 1, 0, null, artistStyle, composer, 0, 24960, 110586
            )
            composer.J()
            androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifier, rowPadding))

            // play button
            composer.L(1801582534)
            // The click action is created once. When the value from composer.g() equals empty, a
            // new o0_2(12) is built and handed to composer.E; later passes reuse the value that
            // g() returns.
            var onClick = composer.g()
            val empty = androidx.compose.runtime.i_2.a_2.a
            if (onClick == empty) {
                onClick = androidx.compose.material3.o0_2(12)
                composer.E(onClick)
            }
            val onClickAction = onClick as V6.a_2<K6.u_2>
            composer.D()
            androidx.compose.material3.b1.a(
                onClickAction, androidx.compose.foundation.layout.s0_2.l(modifier, 52f), false, null, null,
                null, j0.d_2.b(-1714710376, PlayPauseIconContent(selected), composer), composer, 1572918, 60
            )
            composer.J()

            // progress bar
            val total = total
            // fraction is progress divided by total, passed to b7.g_2.R with bounds 0 and 1. For
            // example, progress 30000 and total 120000 give 0.25. A total of 0 or less gives 0
            // without dividing.
            val fraction = if (total > 0L) {
                b7.g_2.R(progress.toFloat() / total, 0.0f, 1.0f)
            } else {
                0.0f
            }
            val barColor = (composer.w(colorScheme) as androidx.compose.material3.n0_2).H
            val barModifier = androidx.compose.foundation.layout.s0_2.e(
                androidx.compose.foundation.layout.g0_2.k(
                    androidx.compose.foundation.layout.g0_2.i(fillMaxWidth, 16f, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, 8f, 7
                ),
                3f
            )
            val zeroCorner = W.e_2(0)
            val barClip = B0.z_2.p(barModifier, W.f_2(zeroCorner, zeroCorner, zeroCorner, zeroCorner))
            composer.L(-1325641525)
            // The provider is rebuilt when composer.h(fraction) reports a change or when the
            // stored value equals empty; otherwise the stored lambda is passed on.
            val changed = composer.h(fraction)
            var progressProvider = composer.g()
            if (changed || progressProvider == empty) {
                // The lambda captures fraction by value, so it must be replaced whenever fraction
                // changes, or the bar would keep showing the old fraction.
                progressProvider = V6.a_2<Float> { fraction }
                composer.E(progressProvider)
            }
            val progressFunction = progressProvider as V6.a_2<Float>
            composer.D()
            androidx.compose.material3.i3_2.b(progressFunction, barClip, 0L, barColor, 0, 0.0f, null, composer, 0, 116)
            composer.J()
        }
        return Unit
    }
}
