/*
 * Holds fixed composable bodies for task-action menus and buttons, each published as a @JvmField
 * so callers share one instance instead of building a new lambda. Each entry pairs an integer key
 * with an object whose single method casts its arguments to a composer and a changed-flags value,
 * then either calls composer.v() or emits its content. Text entries pass a Chinese label to
 * G5_2.b, and icon entries pass a vector or resource to f1_2.a or f1_2.b. The only mutable state
 * shared between calls is the delete-forever vector cached in Z.P_2.a.
 */
package com.telrelin.toolbox.activity

import androidx.compose.material3.G5_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.i_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share

/**
 * Shared composable lambdas for task actions: labels and icons.
 * Each body skips when the composer reports nothing changed.
 */
object ComposeActionLambdas {

    /**
     * Back-button icon: ArrowBack from the auto-mirrored set, with "返回" (Back) as its description;
     * the trailing 48, 12 are the flags most f1_2.a calls in this object pass.
     */
    @JvmField
    val backButtonLambda: j0.c_2 = j0.c_2(
        -1926208386,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                // Only the low two bits of changed are tested: when they equal 2 and composer.t()
                // is true, composer.v() runs instead of drawing. For example, changed 6 gives 6
                // and 3 = 2, so t() is consulted, while changed 1 gives 1 and draws directly; &&
                // keeps t() from being called unless the mask matches. Every other two-argument
                // entry here repeats this test.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.a(Icons.AutoMirrored.Filled.ArrowBack, "返回", null, 0L, composer, 48, 12)
                return Unit
            }
        },
        false
    )

    /**
     * Label "清空任务" (Clear tasks); this is the only entry whose body takes a scope ahead of the
     * composer, so its skip test uses a different mask.
     */
    @JvmField
    val clearTasksLambda: j0.c_2 = j0.c_2(
        -1751381505,
        object : V6.q_2 {
            override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
                // The scope must be a q0_2; any other type throws ClassCastException before
                // anything is drawn.
                scope as androidx.compose.foundation.layout.q0_2
                val composer: i_2 = composerArg as i_2
                val changed: Int = (changedArg as Number).toInt()
                // Mask 17 keeps bits 0 and 4, so v() is considered only when bit 4 is set and bit
                // 0 is clear: changed 18 gives 18 and 17 = 16 and may skip, while changed 17 gives
                // 17 and draws.
                if ((changed and 17) == 16 && composer.t()) composer.v()
                else {
                    // This is the only label call whose third argument is read from the composer,
                    // through composer.w(p0_2.a) cast to n0_2, and the only one whose last flag is
                    // 262138 instead of 262142.
                    G5_2.b(
                        "清空任务", null,
                        (composer.w(p0_2.a) as n0_2).a,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138
                    )
                }
                return Unit
            }
        },
        false
    )

    /**
     * Overflow icon MoreVert described as "更多" (More); unlike the other f1_2.a calls, its fourth
     * argument comes from composer.w(p0_2.a).o rather than 0L, and its last flag is 4 rather than
     * 12.
     */
    @JvmField
    val moreIconLambda: j0.c_2 = j0.c_2(
        -1210660436,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.a(
                    Icons.Filled.MoreVert, "更多", null,
                    (composer.w(p0_2.a) as n0_2).o,
                    composer, 48, 4
                )
                return Unit
            }
        },
        false
    )

    /**
     * Label "删除任务" (Delete task); the share, open and delete-with-files labels use this exact call
     * shape, differing only in the string.
     */
    @JvmField
    val deleteTaskLambda: j0.c_2 = j0.c_2(
        1272053781,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else G5_2.b("删除任务", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                return Unit
            }
        },
        false
    )

    /**
     * Draws whatever Z.Q_2.a() returns, with null in the description slot that backButtonLambda
     * fills with text.
     */
    @JvmField
    val plainIcon2Lambda: j0.c_2 = j0.c_2(
        585683928,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.a(Z.Q_2.a(), null, null, 0L, composer, 48, 12)
                return Unit
            }
        },
        false
    )

    /**
     * Label "删除任务及文件" (Delete task and files).
     */
    @JvmField
    val deleteTaskAndFilesLambda: j0.c_2 = j0.c_2(
        -391384180,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else G5_2.b("删除任务及文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                return Unit
            }
        },
        false
    )

    /**
     * Delete-forever icon; unlike the other vector entries, its image is built here rather than
     * taken from Icons or a Z getter.
     */
    @JvmField
    val deleteForeverIconLambda: j0.c_2 = j0.c_2(
        1432150671,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else {
                    // The vector is built on first use and cached for later calls
                    var icon: androidx.compose.ui.graphics.vector.d_2? = Z.P_2.a
                    // Null means no earlier call has stored a vector, so the build below runs;
                    // once Z.P_2.a is set, later calls go straight to drawing, and edits to the
                    // path only take effect where that field starts out null.
                    if (icon == null) {
                        // The builder gets the name "Filled.DeleteForever" and four 24.0f values;
                        // every number passed to the path steps below has a magnitude under 24.
                        val iconBuilder = androidx.compose.ui.graphics.vector.d_2.a_2(
                            "Filled.DeleteForever",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val fillType = androidx.compose.ui.graphics.vector.l_2.a
                        val fill = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b)
                        // Path building starts at the point (6, 19); every following step mutates
                        // this one pathBuilder, and its accumulated result pathBuilder.a is read
                        // only after the last step.
                        val pathBuilder = C5.b_2.e(6.0f, 19.0f)
                        pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.f(8.0f)
                        pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.g(18.0f, 7.0f)
                        // The only step not called on pathBuilder directly: I.m_2.l receives the
                        // builder itself plus three numbers.
                        I.m_2.l(pathBuilder, 6.0f, 7.0f, 12.0f)
                        pathBuilder.i(8.46f, 11.88f)
                        pathBuilder.h(1.41f, -1.41f)
                        pathBuilder.g(12.0f, 12.59f)
                        pathBuilder.h(2.12f, -2.12f)
                        pathBuilder.h(1.41f, 1.41f)
                        pathBuilder.g(13.41f, 14.0f)
                        pathBuilder.h(2.12f, 2.12f)
                        pathBuilder.h(-1.41f, 1.41f)
                        pathBuilder.g(12.0f, 15.41f)
                        pathBuilder.h(-2.12f, 2.12f)
                        pathBuilder.h(-1.41f, -1.41f)
                        pathBuilder.g(10.59f, 14.0f)
                        pathBuilder.h(-2.13f, -2.12f)
                        pathBuilder.b()
                        pathBuilder.i(15.5f, 4.0f)
                        pathBuilder.h(-1.0f, -1.0f)
                        pathBuilder.f(-5.0f)
                        pathBuilder.h(-1.0f, 1.0f)
                        pathBuilder.g(5.0f, 4.0f)
                        pathBuilder.m(2.0f)
                        pathBuilder.f(14.0f)
                        pathBuilder.g(19.0f, 4.0f)
                        pathBuilder.b()
                        // Adds the finished pathBuilder.a with the fill made from r_2.b;
                        // iconBuilder.b() runs only after this, so the stored icon includes the
                        // path.
                        androidx.compose.ui.graphics.vector.d_2.a_2.a(iconBuilder, pathBuilder.a, 0, fill)
                        icon = iconBuilder.b()
                        // Storing the result makes the null check above fail on later calls, so
                        // the build repeats only while the field is null.
                        Z.P_2.a = icon
                    }
                    // Same draw call and flags as the other vector icons in this object, with no
                    // description text.
                    f1_2.a(icon, null, null, 0L, composer, 48, 12)
                }
                return Unit
            }
        },
        false
    )

    /**
     * Label "分享" (Share).
     */
    @JvmField
    val shareLambda: j0.c_2 = j0.c_2(
        -1055088976,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else G5_2.b("分享", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                return Unit
            }
        },
        false
    )

    /**
     * Icons.Filled.Share with null in the description slot.
     */
    @JvmField
    val plainIcon3Lambda: j0.c_2 = j0.c_2(
        507239091,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.a(Icons.Filled.Share, null, null, 0L, composer, 48, 12)
                return Unit
            }
        },
        false
    )

    /**
     * Label "打开" (Open).
     */
    @JvmField
    val openButtonLambda: j0.c_2 = j0.c_2(
        783411559,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else G5_2.b("打开", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                return Unit
            }
        },
        false
    )

    /**
     * Icon from Z.d1_2.a(), drawn with the same arguments as plainIcon2Lambda.
     */
    @JvmField
    val plainIconLambda: j0.c_2 = j0.c_2(
        -1057869654,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.a(Z.d1_2.a(), null, null, 0L, composer, 48, 12)
                return Unit
            }
        },
        false
    )

    /**
     * The three resource-icon entries differ only in the integer passed to z0.b_2.a; they share
     * the null description, the s0_2.l(..., 28) argument and the flags 432 and 8, so keep them in
     * step when editing one.
     */
    @JvmField
    val resourceIcon1Lambda: j0.c_2 = j0.c_2(
        754812259,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.b(
                    z0.b_2.a(2131230998, composer, 0), null,
                    androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 28),
                    0L, composer, 432, 8
                )
                return Unit
            }
        },
        false
    )

    /**
     * Same as resourceIcon1Lambda apart from the resource integer.
     */
    @JvmField
    val resourceIcon2Lambda: j0.c_2 = j0.c_2(
        -1068375004,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.b(
                    z0.b_2.a(2131231063, composer, 0), null,
                    androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 28),
                    0L, composer, 432, 8
                )
                return Unit
            }
        },
        false
    )

    /**
     * Same as resourceIcon1Lambda apart from the resource integer.
     */
    @JvmField
    val resourceIcon3Lambda: j0.c_2 = j0.c_2(
        -503232703,
        object : V6.p_2 {
            override fun g(composerArg: Any?, changedArg: Any?): Any {
                val composer: i_2 = composerArg as i_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) composer.v()
                else f1_2.b(
                    z0.b_2.a(2131231062, composer, 0), null,
                    androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 28),
                    0L, composer, 432, 8
                )
                return Unit
            }
        },
        false
    )
}
