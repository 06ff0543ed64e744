/*
 * Keeps a fixed set of ComposeLambdaHolder values, each pairing an integer key with a lambda and
 * false. Text holders pass a constant string to G5_2.b, and icon holders pass an image vector from
 * an icons object to f1_2.a. Most lambdas take composer and changed. addToPlaylistTextButtonLambda
 * and downloadTextButtonLambda also take an unused q0_2 scope and test changed against 0x11. Three
 * strings appear in two holders each, under different keys. As object properties, the holders are
 * built once, when PlaylistComposables3 is first used, and every caller shares them.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.q0_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.i_2
import icons.BatchActionIcon
import icons.DownloadIcon
import icons.FavoriteIcon
import icons.MoreIcon
import icons.PlayAllIcon
import icons.PlayNextIcon
import icons.PlaylistAddIcon
import icons.ShareIcon
import lambdas.ComposeLambdaHolder

/**
 * All eighteen holder keys in this object are different numbers, including those of holders that
 * show the same string.
 */
object PlaylistComposables3 {

    val addToPlaylistTextButtonLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        1386437972,
        object : Function3<q0_2, i_2, Int, Unit> {
            override fun invoke(scope: q0_2, composer: i_2, changed: Int) {
                // With the 0x11 mask, skipping needs bit 4 set and bit 0 clear. So changed = 16 or
                // 18 skips when composer.t() is true, while 17 or 0 always draws.
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    // The trailing 6, 0, 262142 arguments are identical in every text holder in
                    // this object; only the string changes.
                    G5_2.b(
                        "添加到歌单", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val addToPlaylistLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        680958247,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                // Function2 holders test the low two bits instead. changed = 2 or 6 can skip,
                // while 3 or 0 always draws.
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // Same string and same G5_2.b call as addToPlaylistTextButtonLambda. Only the
                    // lambda's parameter list, its skip test and its key differ.
                    G5_2.b(
                        "添加到歌单", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val batchActionTextLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        794169422,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // batchActionTextLambda and batchActionLambda are both Function2 and draw the
                    // same string the same way; they differ only in key.
                    G5_2.b(
                        "批量操作", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val batchActionLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        180878696,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "批量操作", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val favoriteLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -1106155105,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // favoriteLambda, playNextLambda, playAllLambda and shareLambda each have a
                    // single text holder, unlike the three strings that appear twice.
                    G5_2.b(
                        "收藏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val playNextLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        1025521606,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "下一首播放", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val playAllLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        181436695,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    G5_2.b(
                        "播放全部", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val addToPlaylistIconLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -1044058620,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // Every icon holder passes null as the second argument with fixed 48, 12,
                    // except moreLambda, which passes a string there.
                    f1_2.a(PlaylistAddIcon.imageVector(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val playNextIconLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -699495261,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(PlayNextIcon.imageVector(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val shareIconLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -354931902,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(ShareIcon.imageVector(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val playAllIconLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -1883643368,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // The icon used is taken from PlayAllIcon.imageVector() each time the lambda
                    // draws, not stored in the holder.
                    f1_2.a(PlayAllIcon.imageVector(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val batchActionIconLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        527119631,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(BatchActionIcon.imageVector(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val favoriteIconLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        429478332,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(FavoriteIcon.imageVector(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val downloadIconLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -1388621979,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    f1_2.a(DownloadIcon.imageVector(), null, null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val moreLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -1354057624,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // moreLambda is the only holder with an icon and a string together. It has no
                    // text-only counterpart in this object.
                    f1_2.a(MoreIcon.imageVector(), "更多", null, 0L, composer, 48, 12)
                }
            }
        },
        false,
    )

    val downloadTextButtonLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        -2096626901,
        object : Function3<q0_2, i_2, Int, Unit> {
            override fun invoke(scope: q0_2, composer: i_2, changed: Int) {
                if ((changed and 0x11) == 16 && composer.t()) {
                    // The same 0x11 test as addToPlaylistTextButtonLambda: changed = 16 skips when
                    // composer.t() is true, and 17 always draws.
                    composer.v()
                } else {
                    G5_2.b(
                        "下载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val downloadLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        336394888,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // downloadLambda shows the same string as downloadTextButtonLambda without the
                    // scope parameter. downloadIconLambda is its separate icon holder.
                    G5_2.b(
                        "下载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )

    val shareLambda: ComposeLambdaHolder = ComposeLambdaHolder(
        1370084965,
        object : Function2<i_2, Int, Unit> {
            override fun invoke(composer: i_2, changed: Int) {
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    // shareLambda pairs with shareIconLambda. Unlike download and add-to-playlist,
                    // share has no variant that takes a q0_2 scope.
                    G5_2.b(
                        "分享", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142,
                    )
                }
            }
        },
        false,
    )
}
