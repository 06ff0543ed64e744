/*
 * Holds four composable lambdas, each built once by j0.c_2 from a fixed integer key and a content
 * object: a back arrow icon, confirm and cancel labels, and an overlay box with a progress
 * indicator. Each content object casts its untyped arguments to a composer and a flag integer. The
 * icon and the two labels either draw or call composer.v() depending on a flag test and
 * composer.t(). The overlay builds its layout node through explicit composer calls, so the steps
 * between s() and J() have to keep their order.
 */
package com.telrelin.toolbox.activity

import androidx.compose.material3.G5_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object ComposeLambdas {
    /**
     * All four values are created when ComposeLambdas is first accessed and are shared by every
     * caller; each passes false as the third argument.
     */
    val backIconLambda = j0.c_2(-239160986, BackIconContent, false)
    val confirmButtonLambda = j0.c_2(1601154577, ConfirmButtonContent, false)
    val cancelButtonLambda = j0.c_2(-799478833, CancelButtonContent, false)
    val animatedVisibilityLambda =
        j0.c_2(-1991188105, AnimatedVisibilityContent, false)

    object BackIconContent : V6.p_2 {
        override fun g(arg0: Any?, arg1: Any?): Unit {
            val composer = arg0 as androidx.compose.runtime.i_2
            // The arrow is drawn unless arg1 masked with 3 equals 2 and composer.t() returns true;
            // its colour is the q field of the value the composer returns for p0_2.a.
            if ((arg1 as Int) and 3 != 2 || !composer.t()) androidx.compose.material3.f1_2.a(
                Icons.AutoMirrored.Filled.ArrowBack,
                "返回",
                null,
                (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).q,
                composer,
                48,
                4
            ) else composer.v()
        }
    }

    object ConfirmButtonContent : V6.q_2 {
        override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Unit {
            val rowScope = arg0 as androidx.compose.foundation.layout.q0_2
            val composer = arg1 as androidx.compose.runtime.i_2
            val composerFlags = arg2 as Int
            // The text goes in the first argument and FontWeight.SemiBold in the sixth, and the
            // remaining slots take null, zero or false.
            if (composerFlags and 17 != 16 || !composer.t()) G5_2.b(
                "确定",
                null,
                0L,
                0L,
                null,
                androidx.compose.ui.text.font.FontWeight.SemiBold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1572870,
                0,
                262078
            ) else composer.v()
        }
    }

    object CancelButtonContent : V6.q_2 {
        override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Unit {
            val rowScope = arg0 as androidx.compose.foundation.layout.q0_2
            val composer = arg1 as androidx.compose.runtime.i_2
            val composerFlags = arg2 as Int
            // This is the same call as the confirm label except that no font weight is given, so
            // the two labels differ only in text, weight and the trailing integer arguments.
            if (composerFlags and 17 != 16 || !composer.t()) G5_2.b(
                "取消",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
            ) else composer.v()
        }
    }

    object AnimatedVisibilityContent : V6.q_2 {
        override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Unit {
            // Unlike the other three objects, this body never tests composerFlags, so it runs in
            // full on every invocation.
            val animatedVisibilityScope = arg0 as androidx.compose.animation.g_2
            val composer = arg1 as androidx.compose.runtime.i_2
            val composerFlags: Int = arg2 as Int

            // Full-size box with the background color and a centered progress indicator
            val modifier = androidx.compose.ui.i_2.a_2.p
            // The background colour is the p field of the composer's p0_2.a value, applied to
            // s0_2.c with L_2.a as the third argument.
            val backgroundModifier = androidx.compose.foundation.k_2.b(
                androidx.compose.foundation.layout.s0_2.c,
                (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).p,
                androidx.compose.ui.graphics.L_2.a
            )
            // The measure policy, composite key hash, local map and materialized modifier are all
            // read before the node is started, because they are written into it afterwards.
            val measurePolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val materializedModifier = androidx.compose.ui.h.c(composer, backgroundModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
            // If composer.u() returns null, Q0_2.b() is called and a NullPointerException is
            // thrown, so nothing below runs.
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // composer.n() decides between building a node with the constructor through M and
            // taking the A() path.
            if (composer.n()) {
                composer.M(nodeConstructor)
            } else {
                composer.A()
            }
            // Measure policy, locals, key hash and modifier are written in this order, before the
            // indicator child is emitted.
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash is written only when composer.n() is true or the slot value differs; a
            // reused node whose stored hash already matches skips C5.b_2.j.
            if (composer.n() || composer.g() != compositeKeyHash) {
                C5.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            // The indicator gets a base modifier of 40 and a value of 3f, and it is emitted
            // between composer.s() and composer.J().
            androidx.compose.material3.i3_2.a(
                androidx.compose.foundation.layout.s0_2.l(
                    modifier,
                    40f
                ), 0L, 3f, 0L, 0, 0f, composer, 390, 58
            )
            composer.J()
        }
    }
}
