/*
 * Defines sixteen fields, each built once when the object initializes by passing an integer key, a
 * lambda object and false to j0.c_2; nothing here changes them afterwards. Every lambda first
 * tests its changed flags together with composer.t() and calls only composer.v() when that test
 * passes. Otherwise it makes a single call: G5_2.b with a fixed string, or f1_2.a with an icon.
 * Fonts and colors, where used, are read through composer.w(b6_2.a) and composer.w(p0_2.a), cast
 * to a6_2 and n0_2. The text and icon fields come in pairs by name, such as favoriteText with
 * favoriteIcon and downloadText with downloadIcon.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.a6_2
import androidx.compose.material3.b6_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.text.font.FontWeight as o_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext

object SearchComposables2 {
    /**
     * Takes no scope parameter, unlike the Function3 fields below; the string is passed with a
     * null second argument and a color taken from n0_2.s.
     */
    @JvmField
    val searchPlaceholder = j0.c_2(
        -758247914,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                // Example: changed = 6 gives 6 and 3 = 2, so if composer.t() is true only
                // composer.v() runs; changed = 0 or 1 never matches 2 and always reaches the else
                // branch.
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // Reads field k of the a6_2 value; the Function3 fields below read l or i
                    // instead.
                    val style = (composer.w(b6_2.a) as a6_2).k
                    G5_2.b(
                        "搜索歌曲/歌单/歌手", null, (composer.w(p0_2.a) as n0_2).s, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 131066,
                    )
                }
            }
        },
        false,
    )

    /**
     * The c_2 scope argument is never read in the body; the content matches loadingText and
     * noDiscoverText except for the key and the string.
     */
    @JvmField
    val noSearchHistory = j0.c_2(
        -1569158230,
        object : Function3<c_2, i_2, Int, Unit> {
            override fun invoke(scope: c_2, composer: i_2, changed: Int) {
                // Mask 0x11 tests bits 0 and 4: changed = 16 gives 16 and can skip, while changed
                // = 17 gives 17 and always renders.
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    val style = (composer.w(b6_2.a) as a6_2).l
                    val color = (composer.w(p0_2.a) as n0_2).s
                    // The second argument comes from g0_2.i on the base modifier
                    // androidx.compose.ui.i_2.a_2.p with 0f, 4f and 1.
                    G5_2.b(
                        "暂无搜索历史",
                        g0_2.i(androidx.compose.ui.i_2.a_2.p, 0.0f, 4f, 1), color, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 131064,
                    )
                }
            }
        },
        false,
    )

    /**
     * This is the only field that passes a FontWeight, and the only Function3 field that passes 0L
     * instead of a color read from n0_2.
     */
    @JvmField
    val searchDiscoverTitle = j0.c_2(
        226739278,
        object : Function3<c_2, i_2, Int, Unit> {
            override fun invoke(scope: c_2, composer: i_2, changed: Int) {
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    val style = (composer.w(b6_2.a) as a6_2).i
                    val fontWeight = o_2.Bold
                    // Its modifier comes from g0_2.k with 0f, 20f, 0f, 8f and 5 rather than from
                    // g0_2.i, and its trailing integers differ from those of the sibling fields.
                    G5_2.b(
                        "搜索发现",
                        g0_2.k(androidx.compose.ui.i_2.a_2.p, 0.0f, 20f, 0.0f, 8f, 5), 0L,
                        0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        1572918, 0, 131004,
                    )
                }
            }
        },
        false,
    )

    /**
     * The body matches noSearchHistory and noDiscoverText apart from the key and the string, so
     * layout changes made to one are not picked up by the others.
     */
    @JvmField
    val loadingText = j0.c_2(
        -515801389,
        object : Function3<c_2, i_2, Int, Unit> {
            override fun invoke(scope: c_2, composer: i_2, changed: Int) {
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    val style = (composer.w(b6_2.a) as a6_2).l
                    val color = (composer.w(p0_2.a) as n0_2).s
                    G5_2.b(
                        "加载中…",
                        g0_2.i(androidx.compose.ui.i_2.a_2.p, 0.0f, 4f, 1), color, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 131064,
                    )
                }
            }
        },
        false,
    )

    /**
     * This is the third of the three matching Function3 bodies; it reads style l and color s each
     * time the else branch runs.
     */
    @JvmField
    val noDiscoverText = j0.c_2(
        -1208418358,
        object : Function3<c_2, i_2, Int, Unit> {
            override fun invoke(scope: c_2, composer: i_2, changed: Int) {
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    val style = (composer.w(b6_2.a) as a6_2).l
                    val color = (composer.w(p0_2.a) as n0_2).s
                    G5_2.b(
                        "暂无发现",
                        g0_2.i(androidx.compose.ui.i_2.a_2.p, 0.0f, 4f, 1), color, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 131064,
                    )
                }
            }
        },
        false,
    )

    /**
     * Unlike the other icon fields, this one passes a non-null string as the second argument,
     * takes its color from n0_2.s and ends with 4 instead of 12.
     */
    @JvmField
    val moreIcon = j0.c_2(
        -1790019417,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(Icons.Filled.MoreVert, "更多", null, (composer.w(p0_2.a) as n0_2).s, composer, 48, 4)
                }
            }
        },
        false,
    )

    /**
     * The text fields pass null where searchPlaceholder passes a style, do no composer.w lookups,
     * and end with 262142 instead of 131066.
     */
    @JvmField
    val favoriteText = j0.c_2(
        1555134224,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "收藏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    /**
     * Paired with favoriteText; the plain icon fields pass null and 0L where moreIcon passes a
     * string and a color read from n0_2.
     */
    @JvmField
    val favoriteIcon = j0.c_2(
        -1547181357,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(Icons.Filled.Favorite, null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    /**
     * Same argument layout as favoriteText; only the key and the string differ.
     */
    @JvmField
    val downloadText = j0.c_2(
        -1268604281,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "下载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    /**
     * Same as favoriteIcon, but with Icons.Filled.Download.
     */
    @JvmField
    val downloadIcon = j0.c_2(
        -1886574198,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(Icons.Filled.Download, null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    /**
     * Same argument layout as the other text fields, and paired with addToPlaylistIcon.
     */
    @JvmField
    val addToPlaylistText = j0.c_2(
        -1663008120,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "添加到歌单", null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    @JvmField
    val addToPlaylistIcon = j0.c_2(
        2013989259,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // This is the only icon not taken from Icons.Filled: Z.c_2.a() is called every
                    // time the else branch runs.
                    f1_2.a(Z.c_2.a(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    /**
     * Paired with playNextIcon, with the same argument layout as favoriteText.
     */
    @JvmField
    val playNextText = j0.c_2(
        -2057411959,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "下一首播放", null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    @JvmField
    val playNextIcon = j0.c_2(
        1619585420,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // Icons.Filled.SkipNext is drawn with the same trailing arguments, 48 and 12,
                    // as the other plain icons.
                    f1_2.a(Icons.Filled.SkipNext, null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    /**
     * Paired with shareIcon; this is the last of the text fields.
     */
    @JvmField
    val shareText = j0.c_2(
        1843151498,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "分享", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    @JvmField
    val shareIcon = j0.c_2(
        1225181581,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // Icons.Filled.Share is passed with a null string and a 0L color, like the
                    // other plain icons.
                    f1_2.a(Icons.Filled.Share, null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )
}
