/*
 * Keeps three shared composable lambdas, each wrapped in a j0.c_2 built from a fixed integer, the
 * lambda and false, and held as @JvmField companion fields so callers reuse one instance. Every
 * lambda first tests its changed argument against a bit mask together with composer.t(). When both
 * hold it only calls composer.v(); otherwise it emits content. backIconContent draws the back
 * arrow, downloadButtonContent draws a download icon, a spacing call and the label "下载软件", and
 * shareCardContent builds a layout node around a tinted share icon.
 */
package com.telrelin.toolbox.activity

import androidx.compose.material3.G5_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share

class ComposableSingletons {

    companion object {
        @JvmField
        val backIconContent: j0.c_2 = j0.c_2(
            500214464,
            { composer: androidx.compose.runtime.i_2, changed: Int ->
                if ((changed and 3) == 2 && composer.t()) {
                    // Reached only when (changed and 3) equals 2 and composer.t() returns true.
                    // For example, changed = 6 gives 6 and 3 = 2; the icon call below is then not
                    // made.
                    composer.v()
                } else {
                    // The back arrow is passed with "返回" as its description string and null in the
                    // modifier position.
                    androidx.compose.material3.f1_2.a(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        "返回",
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                }
            },
            false,
        )

        @JvmField
        val downloadButtonContent: j0.c_2 = j0.c_2(
            -857558391,
            { _: androidx.compose.foundation.layout.q0_2, composer: androidx.compose.runtime.i_2, changed: Int ->
                if ((changed and 17) == 16 && composer.t()) {
                    // Here the mask is 17 and the expected value 16; for example, changed = 16
                    // matches, while changed = 17 gives 17 and always draws.
                    composer.v()
                } else {
                    // The icon is passed with a null description, so only the text beside it
                    // labels the button.
                    val imageVector = Icons.Filled.Download
                    val modifier = androidx.compose.ui.i_2.a_2.p
                    androidx.compose.material3.f1_2.a(
                        imageVector,
                        null,
                        androidx.compose.foundation.layout.s0_2.l(modifier, 20f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    // This call sits between the icon and the text, receiving the base modifier
                    // passed through s0_2.p with 8f.
                    androidx.compose.foundation.layout.X_2.a(
                        composer,
                        androidx.compose.foundation.layout.s0_2.p(modifier, 8f),
                    )
                    // The label "下载软件" is passed with FontWeight.SemiBold; the remaining arguments
                    // stay at their null or zero values.
                    G5_2.b(
                        "下载软件",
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
                        1_572_870,
                        0,
                        262078,
                    )
                }
            },
            false,
        )

        @JvmField
        val shareCardContent: j0.c_2 = j0.c_2(
            -826868341,
            { _: androidx.compose.foundation.layout.s_2, composer: androidx.compose.runtime.i_2, changed: Int ->
                if ((changed and 17) == 16 && composer.t()) {
                    composer.v()
                } else {
                    val modifier = androidx.compose.ui.i_2.a_2.p
                    // The fill element materialized below becomes the node's modifier, and the
                    // measure policy comes from h.d with false.
                    val fillElement = androidx.compose.foundation.layout.s0_2.c
                    val measurePolicy = androidx.compose.foundation.layout.h.d(
                        androidx.compose.ui.c_2.a_2.e,
                        false,
                    )
                    val compositeKeyHash = composer.F()
                    val localMap = composer.z()
                    val materialized = androidx.compose.ui.h.c(composer, fillElement)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                    // A null result from composer.u() is treated as fatal: Q0_2.b() is called and
                    // a NullPointerException is thrown before any node is emitted.
                    if (composer.u() == null) {
                        androidx.compose.runtime.Q0_2.b()
                        throw NullPointerException()
                    }
                    // Emit the layout node that hosts the icon
                    composer.s()
                    // A new node is created from constructor only when composer.n() is true;
                    // otherwise composer.A() is called instead.
                    if (composer.n()) {
                        composer.M(constructor)
                    } else {
                        composer.A()
                    }
                    // The measure policy, local map and modifier are each written to the node
                    // through Q0_2.d, keyed by the g_2.a_2 fields.
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is written only when a node is new or the stored composer.g()
                    // value differs, which avoids redundant writes.
                    if (composer.n() || composer.g() != compositeKeyHash) {
                        C5.b_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
                    val imageVector = Icons.Filled.Share
                    // The tint is field o of the n0_2 value read from composer.w, so the icon
                    // follows whatever that value provides.
                    val tint = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).o
                    androidx.compose.material3.f1_2.a(
                        imageVector,
                        "分享软件",
                        androidx.compose.foundation.layout.s0_2.l(modifier, 20f),
                        tint,
                        composer,
                        432,
                        0,
                    )
                    // composer.J() closes the node begun by composer.s(); the share icon is its
                    // only content.
                    composer.J()
                }
            },
            false,
        )
    }
}
