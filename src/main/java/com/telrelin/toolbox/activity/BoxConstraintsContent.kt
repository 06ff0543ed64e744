/*
 * Computes a square size from the box's width and height, wraps it in a modifier and hands it to
 * renderSplashAnimation along with a callback tied to the activity's onAnimationFinished. The
 * callback object sits in a composer slot and is rebuilt only when composer.l(activity) returns
 * true or the slot read by composer.g() equals i_2.a_2.a.
 */
package com.telrelin.toolbox.activity

class BoxConstraintsContent(
    val activity: FirstActivity
) : V6.q_2 {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Unit {
        val boxScope = arg0 as androidx.compose.foundation.layout.n_2
        val composer: androidx.compose.runtime.i_2 = arg1 as androidx.compose.runtime.i_2
        val composerFlags: Int = arg2 as Int
        // If the bits under mask 6 are clear, the scope's result is folded in: flags of 0 become 4
        // when composer.K(boxScope) returns true and 2 when it returns false.
        val changedComposite: Int = if ((composerFlags and 6) == 0) {
            composerFlags or (if (composer.K(boxScope)) 4 else 2)
        } else {
            composerFlags
        }
        // The body runs unless the value masked with 19 equals 18 and composer.t() returns true;
        // for example, a changedComposite of 2 masks to 2, so the body runs.
        if (!((changedComposite and 19) == 18 && composer.t())) {
            val maxWidth: Float = boxScope.a()
            // When the width and height are equal in dp, the else branch picks the width; 300 wide
            // by 500 high gives 300.
            val maxWidthDp = G0.f_2(maxWidth)
            val maxHeightDp = G0.f_2(boxScope.c())
            // Square content sized by the smaller of the two constraints
            val contentSize = (if (maxWidthDp > maxHeightDp) maxHeightDp else maxWidthDp).p
            val contentModifier = boxScope.b(
                androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, contentSize),
                androidx.compose.ui.c_2.a_2.e
            )
            // composer.L and composer.D bracket the cached-callback block and must stay paired
            // around it.
            composer.L(-972331924)
            val callbackComposite0 = composer.l(activity)
            var nextSlot = composer.g()
            if (callbackComposite0 || nextSlot == androidx.compose.runtime.i_2.a_2.a) {
                nextSlot = FirstActivityResumeAction(
                    0,
                    0,
                    FirstActivity::class.java,
                    activity,
                    "onAnimationFinished",
                    "onAnimationFinished()V",
                )
                composer.E(nextSlot)
            }
            // Whatever is stored in this slot is cast first to c7.g_2 and then to V6.a_2, so it
            // has to fit both types.
            val resumeAction = nextSlot as c7.g_2
            composer.D()
            activity.renderSplashAnimation(
                0,
                resumeAction as V6.a_2,
                composer,
                contentModifier
            )
        } else {
            composer.v()
        }
    }
}
