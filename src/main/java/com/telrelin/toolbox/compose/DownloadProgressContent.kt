/*
 * Builds the body of a download dialog from two inputs, progress and onClick. Inside a node set up
 * with columnMeasurePolicy, 24f/20f padding and 16f spacing, it makes successive calls with: a
 * bold title string, a progress provider that wraps ClampedProgress, the progress as a
 * whole-number percent string, and finally the onClick callback. The provider is stored with the
 * composer and rebuilt only when progress changes, so passes with the same value reuse the stored
 * object.
 */
package com.telrelin.toolbox.compose

/**
 * Download progress dialog content.
 */
class DownloadProgressContent(val progress: Float, val onClick: () -> Unit) :
    (androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // When the low two bits of changed equal 2 (for example changed = 6, since 6 and 3 is 2)
        // and composer.t() returns true, only composer.v() runs and nothing below is emitted.
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val baseModifier = androidx.compose.ui.i_2.a_2.p
            // The padding values are passed in the order horizontal, vertical, horizontal,
            // vertical. The same 24f is reused later as the button's corner size.
            val horizontalPadding = 24f
            val verticalPadding = 20f
            val paddings = androidx.compose.foundation.layout.g0_2.j(
                baseModifier,
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            val arrangementVertical = androidx.compose.foundation.layout.b_2.h(16f)
            val alignmentCenterHorizontally = androidx.compose.ui.c_2.a_2.m

            val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(
                arrangementVertical,
                alignmentCenterHorizontally,
                composer,
                6
            )

            val compositeKeyHash = composer.F()
            val localMap = composer.z()
            val modifier = androidx.compose.ui.h.c(composer, paddings)

            val nodeInit = androidx.compose.ui.node.g_2.a_2.b_4
            // A null from composer.u() makes the method call Q0_2.b() and then throw
            // NullPointerException, so no content follows.
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // The node is built from nodeInit through composer.M only when composer.n() is true;
            // otherwise composer.A() is called instead.
            if (composer.n()) {
                composer.M(nodeInit)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(
                androidx.compose.ui.node.g_2.a_2.f,
                composer,
                columnMeasurePolicy
            )
            androidx.compose.runtime.Q0_2.d(
                androidx.compose.ui.node.g_2.a_2.e_4,
                composer,
                localMap
            )
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written through C5.b_2.j when composer.n() is true or when
            // composer.g() returns something other than compositeKeyHash.
            if (composer.n() || composer.g() != compositeKeyHash) {
                C5.b_2.j(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }

            androidx.compose.runtime.Q0_2.d(
                androidx.compose.ui.node.g_2.a_2.d_4,
                composer,
                modifier
            )
            val typographyLocal = androidx.compose.material3.b6_2.a
            val labelLarge = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).g
            val fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            val colorSchemeLocal = androidx.compose.material3.p0_2.a
            androidx.compose.material3.G5_2.b(
                "下载更新",
                null,
                (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).q,
                0L,
                null,
                fontWeight,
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
                labelLarge,
                composer,
                1572870,
                0,
                131002
            )
            // The progress provider is looked up and stored between this composer.L with a fixed
            // key and the composer.D() below.
            composer.L(1218130923)

            val currentProgress = progress

            // A new ClampedProgress is created and saved with composer.E when composer.h reports
            // the value as changed, or when composer.g() returns i_2.a_2.a by identity. Otherwise
            // the stored object is reused.
            val changedProgress = composer.h(currentProgress)
            var remembered = composer.g()
            if (changedProgress || remembered === androidx.compose.runtime.i_2.a_2.a) {
                remembered = ClampedProgress(currentProgress)
                composer.E(remembered)
            }

            // The stored object is cast to a function returning Float and passed first, with a
            // full-width modifier set to 8f.
            val progressProvider = remembered as () -> Float
            composer.D()
            val fillMaxWidth = androidx.compose.foundation.layout.s0_2.a
            androidx.compose.material3.i3_2.b(
                progressProvider,
                androidx.compose.foundation.layout.s0_2.e(fillMaxWidth, 8f),
                0L,
                0L,
                0,
                0.0f,
                null,
                composer,
                48,
                124
            )

            // toInt truncates toward zero, so progress 42.9f is shown as "42%" and 0.5f as "0%".
            val progressText = "${currentProgress.toInt()}%"
            val valueLarge = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).k
            androidx.compose.material3.G5_2.b(
                progressText,
                null,
                (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s,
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
                valueLarge,
                composer,
                0,
                0,
                131066
            )

            // The button call gets a 24f corner shape, a full-width modifier of 48f, onClick as
            // its first argument and DialogComposables.cancelButtonContent as composableLambda.
            val buttonShape = W.g_2.a(horizontalPadding)
            val buttonModifier = androidx.compose.foundation.layout.s0_2.e(fillMaxWidth, 48f)
            val composableLambda = DialogComposables.cancelButtonContent
            androidx.compose.material3.S_2.a(
                onClick,
                buttonModifier,
                false,
                buttonShape,
                null,
                null,
                null,
                null,
                null,
                composableLambda,
                composer,
                805306416,
                500
            )
            // composer.J() is the last call, made after every child call above.
            composer.J()
        }
    }
}
