/*
 * Holds seventeen prebuilt player pieces as fields of one object, each made once, when the object
 * is initialised, by passing its own integer (no two alike), a block and false to j0.c_2. Every
 * block takes a composer and an int, and the two text-button blocks take a q0_2 before them. Each
 * block either calls composer.v() or makes one call: a vector plus optional description, modifier
 * and token go to f1_2.a, or a string goes to G5_2.b. Vectors come from Icons.Filled, from calls
 * such as Z.E0_2.a(), or from a path built on first use and stored in a Z field. Those Z fields
 * are the only state shared across calls.
 */
package com.telrelin.toolbox.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext

/**
 * 音频播放器界面中各个小控件（图标、按钮文字、标签）的可组合 lambda 实例。
 * 每个 lambda 在参数未变且可以跳过时直接跳过重组。
 */
object PlayerComposables2 {

    /**
     * The skip test keeps only the int's two low bits. With 2, 2 and 3 is 2, and with 6, 6 and 3
     * is also 2, so both go on to ask composer.t(). With 3, 3 and 3 is 3, so the icon is always
     * drawn. When composer.t() returns false, the icon is drawn even for 2.
     */
    @JvmField
    val collapseIcon = j0.c_2(586861339, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            // This branch is reached only when both tests pass, and then nothing below runs on
            // this call.
            composer.v()
        } else {
            // The vector is fetched from Z.E0_2.a() on every call, with no null check or caching
            // in this block.
            val icon = Z.E0_2.a()

            // The token is looked up through composer.w with the key p0_2.a and cast to n0_2, so
            // any other result throws ClassCastException. Field q is read here and in the two skip
            // buttons, while playlistButton and moreButton read s.
            val token = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).q
            // The number given to s0_2.l is 30 here, 26 for the playlist and more buttons, and 44
            // for the skip buttons, so each value can be changed alone.
            val sModifier: androidx.compose.ui.i_2 =
                androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 30)

            // This call passes a description, a modifier and a token, followed by 432 and 0. The
            // untinted icons further down pass null, null and 0L, followed by 0x30 and 0xC.
            androidx.compose.material3.f1_2.a(icon, "\u6536\u8d77", sModifier, token, composer, 432, 0)
        }
        // Both branches fall through to Unit, so the block's result does not depend on which one
        // ran.
        Unit
    }, false)

    /**
     * This has the same shape as collapseIcon, except that the vector comes from Z.s1_2.a(), the
     * token is field s and s0_2.l receives 26.
     */
    @JvmField
    val playlistButton = j0.c_2(-216695612, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val icon = Z.s1_2.a()

            val token = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).s
            val sModifier: androidx.compose.ui.i_2 =
                androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 26)

            androidx.compose.material3.f1_2.a(icon, "\u64ad\u653e\u5217\u8868", sModifier, token, composer, 432, 0)
        }
        Unit
    }, false)

    /**
     * Uses the library MoreVert vector directly, with the same s token and 26 as playlistButton,
     * so only the vector and description differ.
     */
    @JvmField
    val moreButton = j0.c_2(-333325483, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val icon = Icons.Filled.MoreVert

            val token = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).s
            val sModifier: androidx.compose.ui.i_2 =
                androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 26)

            androidx.compose.material3.f1_2.a(icon, "\u66f4\u591a", sModifier, token, composer, 432, 0)
        }
        Unit
    }, false)

    /**
     * Text-only block. G5_2.b gets the string first and composer eighteenth, with 6, 0 and 262142
     * as the last three ints. Every plain label field here passes exactly these arguments apart
     * from the string.
     */
    @JvmField
    val downloadButton = j0.c_2(707761461, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u4e0b\u8f7d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)

    /**
     * Passes Icons.Filled.Download to f1_2.a with a null description and null modifier, followed
     * by 0x30 and 0xC.
     */
    @JvmField
    val trailingIcon = j0.c_2(-397640008, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val icon = Icons.Filled.Download

            // The token is fixed at 0L instead of being read through composer.w, so this icon
            // never reads the n0_2 value that the tinted buttons depend on.
            val token = 0L

            androidx.compose.material3.f1_2.a(icon, null, null, token, composer, 0x30, 0xC)
        }
        Unit
    }, false)

    /**
     * Another plain label, whose G5_2.b call differs from downloadButton's only in the string.
     */
    @JvmField
    val addToPlaylistButton = j0.c_2(726188214, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u6dfb\u52a0\u81f3\u6b4c\u5355", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)

    /**
     * The same untinted call as trailingIcon, but the vector comes from Z.c_2.a() rather than from
     * Icons.
     */
    @JvmField
    val statusIcon = j0.c_2(-379213255, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val icon = Z.c_2.a()

            val token = 0L

            androidx.compose.material3.f1_2.a(icon, null, null, token, composer, 0x30, 0xC)
        }
        Unit
    }, false)

    /**
     * A plain label with the shared G5_2.b argument pattern.
     */
    @JvmField
    val volumeAdjustLabel = j0.c_2(781468473, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u97f3\u91cf\u8c03\u8282", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)

    /**
     * The vector lives in the mutable field Z.h2_2.a. The path below runs only on a call that
     * finds that field null, and later calls reuse the stored value.
     */
    @JvmField
    val volumeUpIcon = j0.c_2(-323932996, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            var icon = Z.h2_2.a
            // 图标尚未缓存时按路径数据构建并缓存
            if (icon == null) {
                // The builder is named Filled.VolumeUp and receives four 24f values followed by
                // 0L, 0, false and 96.
                val builder = androidx.compose.ui.graphics.vector.d_2.a_2("Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = androidx.compose.ui.graphics.vector.l_2.a
                // This one fill, made from r_2.b, is handed to a_2.a together with the finished
                // path data.
                val fill = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b)
                val path = androidx.compose.ui.graphics.vector.e_2()
                path.i(3.0f, 9.0f)
                path.m(6.0f)
                path.f(4.0f)
                path.h(5.0f, 5.0f)
                path.g(12.0f, 4.0f)
                // C5.b_2.l takes the path plus four more coordinates, so part of this outline is
                // added outside the path's own methods.
                C5.b_2.l(path, 7.0f, 9.0f, 3.0f, 9.0f)
                path.i(16.5f, 12.0f)
                path.d(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                path.m(8.05f)
                path.d(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f)
                path.b()
                // The path data after the first b() call begins here and ends at the second b().
                // Editing any literal changes the vector stored for all later calls.
                path.i(14.0f, 3.23f)
                path.m(2.06f)
                path.d(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
                path.k(-2.11f, 5.85f, -5.0f, 6.71f)
                path.m(2.06f)
                path.d(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f)
                path.k(-2.99f, -7.86f, -7.0f, -8.77f)
                path.b()
                // The path data path.a is added to the builder with 0 and the fill, and
                // builder.b() then yields the value kept as icon.
                androidx.compose.ui.graphics.vector.d_2.a_2.a(builder, path.a, 0, fill)
                icon = builder.b()
                // Writing the result back into Z.h2_2.a is what lets the null check skip the build
                // next time. Without it, the path would be rebuilt on every call.
                Z.h2_2.a = icon
            }

            val token = 0L

            androidx.compose.material3.f1_2.a(icon, null, null, token, composer, 0x30, 0xC)
        }
        Unit
    }, false)

    /**
     * A plain label with the same G5_2.b arguments as the other text fields.
     */
    @JvmField
    val shareButton = j0.c_2(799895226, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u5206\u4eab", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)

    /**
     * Passes Icons.Filled.Share with the untinted arguments: no description, no modifier and token
     * 0L.
     */
    @JvmField
    val leadingIcon = j0.c_2(-305506243, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val icon = Icons.Filled.Share

            val token = 0L

            androidx.compose.material3.f1_2.a(icon, null, null, token, composer, 0x30, 0xC)
        }
        Unit
    }, false)

    /**
     * Combines the cached path of volumeUpIcon, here held in Z.L1_2.a, with the q token and the 44
     * passed to s0_2.l that nextButton uses.
     */
    @JvmField
    val previousButton = j0.c_2(1682306851, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            var icon = Z.L1_2.a
            // 图标尚未缓存时按路径数据构建并缓存
            if (icon == null) {
                val builder = androidx.compose.ui.graphics.vector.d_2.a_2("Filled.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = androidx.compose.ui.graphics.vector.l_2.a
                val fill = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b)
                val path = androidx.compose.ui.graphics.vector.e_2()
                path.i(6.0f, 6.0f)
                path.f(2.0f)
                path.m(12.0f)
                path.g(6.0f, 18.0f)
                path.b()
                // This second run is finished by B2.d_2.p with four coordinates, and no b() call
                // follows it, unlike the run before.
                path.i(9.5f, 12.0f)
                B2.d_2.p(path, 8.5f, 6.0f, 18.0f, 6.0f)
                androidx.compose.ui.graphics.vector.d_2.a_2.a(builder, path.a, 0, fill)
                icon = builder.b()
                // Storing the built vector here lets later calls skip the build above.
                Z.L1_2.a = icon
            }

            val token = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).q
            val sModifier: androidx.compose.ui.i_2 =
                androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 44)

            androidx.compose.material3.f1_2.a(icon, "\u4e0a\u4e00\u9996", sModifier, token, composer, 432, 0)
        }
        Unit
    }, false)

    /**
     * Uses the library SkipNext vector, so unlike previousButton no path is built or cached.
     */
    @JvmField
    val nextButton = j0.c_2(-1736777076, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val icon = Icons.Filled.SkipNext

            val token = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).q
            val sModifier: androidx.compose.ui.i_2 =
                androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 44)

            androidx.compose.material3.f1_2.a(icon, "\u4e0b\u4e00\u9996", sModifier, token, composer, 432, 0)
        }
        Unit
    }, false)

    /**
     * A q0_2 comes first, so the int arrives third and the mask is 17 instead of 3. With 16 and 18
     * the result is 16, so both may skip. With 17 the result is 17, so the label is always drawn.
     */
    @JvmField
    val doneTextButton = j0.c_2(1930221934, { textButton: androidx.compose.foundation.layout.q0_2, composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 17) == 16 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u5b8c\u6210", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)

    /**
     * A plain label that takes only a composer and an int, unlike the two text-button fields
     * around it.
     */
    @JvmField
    val volumeLabel = j0.c_2(-639790457, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u97f3\u91cf", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)

    /**
     * Has the same three-parameter shape and 17 mask as doneTextButton, and only the string
     * differs.
     */
    @JvmField
    val cancelTextButton = j0.c_2(-1207672475, { textButton: androidx.compose.foundation.layout.q0_2, composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 17) == 16 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)

    /**
     * A plain label with the shared G5_2.b argument pattern.
     */
    @JvmField
    val sleepTimerLabel = j0.c_2(-1383385026, { composer: androidx.compose.runtime.i_2, defaultIntStateItem: Int ->
        if ((defaultIntStateItem and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("\u5b9a\u65f6\u5173\u95ed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
        Unit
    }, false)
}
