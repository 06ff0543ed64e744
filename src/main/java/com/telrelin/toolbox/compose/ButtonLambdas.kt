/*
 * Keeps one shared instance of each of fourteen small lambda classes, each wrapped by j0.c_2 with
 * a fixed Int key and false and stored in a @JvmField holder. Every class's invoke follows one
 * pattern: it tests the low bits of its trailing Int, and when they match and t() on the i_2
 * argument returns true, it calls only v(); otherwise it makes a single androidx.compose.material3
 * call. Label classes pass a fixed string to G5_2.b, while the Icon classes and MoreButton pass an
 * icon to f1_2.a. The holders read each companion INSTANCE while ButtonLambdas initializes, so
 * every class is created then.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.q0_2
import androidx.compose.runtime.i_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext

// Cached composable lambdas for button labels and icons
object ButtonLambdas {
    /**
     * Field names carry the key's digits without its sign: this holder passes -508213209, while
     * holder_19180841 passes a positive 19180841.
     */
    @JvmField
    val holder_508213209 = j0.c_2(-508213209, ConfirmButton.INSTANCE, false)
    @JvmField
    val holder_19180841 = j0.c_2(19180841, CancelButton.INSTANCE, false)
    @JvmField
    val holder_2118527442 = j0.c_2(-2118527442, DeleteSongButton.INSTANCE, false)
    @JvmField
    val holder_212464775 = j0.c_2(212464775, MoreButton.INSTANCE, false)
    @JvmField
    val holder_857777840 = j0.c_2(857777840, FavoriteButton.INSTANCE, false)
    @JvmField
    val holder_518128717 = j0.c_2(-518128717, FavoriteIcon.INSTANCE, false)
    @JvmField
    val holder_540796519 = j0.c_2(540796519, DownloadButton.INSTANCE, false)
    @JvmField
    val holder_1144522410 = j0.c_2(1144522410, DownloadIcon.INSTANCE, false)
    @JvmField
    val holder_1928535000 = j0.c_2(-1928535000, AddToPlaylistButton.INSTANCE, false)
    @JvmField
    val holder_1324809109 = j0.c_2(-1324809109, PlayNextIcon.INSTANCE, false)
    @JvmField
    val holder_102899223 = j0.c_2(-102899223, PlayNextButton.INSTANCE, false)
    @JvmField
    val holder_500826668 = j0.c_2(500826668, ShareIcon.INSTANCE, false)
    @JvmField
    val holder_1722736554 = j0.c_2(1722736554, ShareButton.INSTANCE, false)
    @JvmField
    val holder_1968504851 = j0.c_2(-1968504851, AddIcon.INSTANCE, false)

    /**
     * Icon lambda that draws through f1_2.a with a null second argument and the fixed trailing
     * ints 48 and 12; p2 only decides whether drawing happens.
     */
    class AddIcon : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            // For example, p2 = 2 gives 2 and 3 = 2, so p1.t() decides; p2 = 0, 1 or 3 never
            // equals 2 and always draws.
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.f1_2.a(Icons.Filled.Share, null, null, 0L, p1, 48, 12)
            }
        }

        // A single INSTANCE is built when the companion initializes, and the holder field above
        // reuses it rather than creating new objects.
        companion object {
            val INSTANCE = AddIcon()
        }
    }

    /**
     * Unlike the other label classes it is a Function3: the q0_2 first parameter is ignored, the
     * i_2 comes second and the Int comes third.
     */
    class CancelButton : Function3<q0_2, i_2, Int, Unit> {
        override fun invoke(p1: q0_2, p2: i_2, p3: Int) {
            // The mask here is 17: p3 = 16 gives 16, so p2.t() decides; p3 = 17 or 0 goes straight
            // to drawing.
            if ((p3 and 17) == 16 && p2.t()) {
                p2.v()
            } else {
                // Only the first argument varies between label classes; the next 16 are null, zero
                // or false, and the trailing 6, 0 and 262142 are fixed.
                androidx.compose.material3.G5_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = CancelButton()
        }
    }

    /**
     * Same Function3 shape and 17-mask gate as CancelButton; only the string differs.
     */
    class ConfirmButton : Function3<q0_2, i_2, Int, Unit> {
        override fun invoke(p1: q0_2, p2: i_2, p3: Int) {
            if ((p3 and 17) == 16 && p2.t()) {
                p2.v()
            } else {
                androidx.compose.material3.G5_2.b("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = ConfirmButton()
        }
    }

    /**
     * Two-argument label lambda: p1 is handed on to G5_2.b, and p2 is the Int whose low two bits
     * gate drawing.
     */
    class DeleteSongButton : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.G5_2.b("删除歌曲", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = DeleteSongButton()
        }
    }

    /**
     * Draws through f1_2.a as the Icon classes do, and it is the only one of them whose second
     * argument is a string, 更多, instead of null.
     */
    class MoreButton : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.f1_2.a(Icons.Filled.MoreVert, "更多", null, 0L, p1, 48, 12)
            }
        }

        companion object {
            val INSTANCE = MoreButton()
        }
    }

    /**
     * Label class; FavoriteIcon separately draws Icons.Filled.Favorite through f1_2.a.
     */
    class FavoriteButton : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.G5_2.b("收藏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = FavoriteButton()
        }
    }

    class FavoriteIcon : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.f1_2.a(Icons.Filled.Favorite, null, null, 0L, p1, 48, 12)
            }
        }

        companion object {
            val INSTANCE = FavoriteIcon()
        }
    }

    /**
     * Emits only the string 下载; DownloadIcon is the class that draws Icons.Filled.Download.
     */
    class DownloadButton : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.G5_2.b("下载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = DownloadButton()
        }
    }

    class DownloadIcon : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.f1_2.a(Icons.Filled.Download, null, null, 0L, p1, 48, 12)
            }
        }

        companion object {
            val INSTANCE = DownloadIcon()
        }
    }

    /**
     * Same two-argument gate as DeleteSongButton; its only distinct value is the string 添加到歌单.
     */
    class AddToPlaylistButton : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.G5_2.b("添加到歌单", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = AddToPlaylistButton()
        }
    }

    /**
     * The icon comes from Z.c_2.a(), called anew each time the else branch runs, rather than from
     * an Icons.Filled constant.
     */
    class PlayNextIcon : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.f1_2.a(Z.c_2.a(), null, null, 0L, p1, 48, 12)
            }
        }

        companion object {
            val INSTANCE = PlayNextIcon()
        }
    }

    class PlayNextButton : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.G5_2.b("下一首播放", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = PlayNextButton()
        }
    }

    class ShareIcon : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.f1_2.a(Icons.Filled.SkipNext, null, null, 0L, p1, 48, 12)
            }
        }

        companion object {
            val INSTANCE = ShareIcon()
        }
    }

    /**
     * Label lambda whose holder key 1722736554 is positive, so its field name and key match
     * exactly.
     */
    class ShareButton : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.t()) {
                p1.v()
            } else {
                androidx.compose.material3.G5_2.b("分享", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 262142)
            }
        }

        companion object {
            val INSTANCE = ShareButton()
        }
    }
}
