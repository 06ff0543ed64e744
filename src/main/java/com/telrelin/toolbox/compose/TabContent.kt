/*
 * Renders one HomeTab page: ordinal 0 shows SearchContent with a handler built over titleState and
 * visibleState, ordinal 1 shows HistoryPage, and any other ordinal throws
 * NoWhenBranchMatchedException.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2

/** 各个 Tab 页的内容定义，关联对应的共享状态 */
class TabContent(
    private val titleState: i0_2<String>,
    private val visibleState: i0_2<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tab = p1 as HomeTab
        val composer = p2 as i_2
        val params = (p3 as Number).toInt()
        var allParams = params
        // Bits 4 or 2 are added from composer.K(tab) only when bits 1 and 2 arrive clear, so
        // params = 0 becomes 4 or 2.
        if (params and 6 == 0) {
            allParams = params or if (composer.K(tab)) 4 else 2
        }
        // With allParams masked to 18 and t() true, only v() runs; for example, 2 or 16 = 18
        // qualifies, while 4 or 16 does not.
        if (allParams and 19 != 18 || composer.t().not()) {
            when (tab.ordinal) {
                0 -> {
                    composer.L(-1927723892)
                    composer.L(-1927721934)
                    var lambdaFunction = composer.g()
                    // A new SearchQueryHandler is built and handed to E only when g() returns
                    // i_2.a_2.a; any other value is cast to Function1 as is.
                    if (lambdaFunction == i_2.a_2.a) {
                        lambdaFunction = SearchQueryHandler(1, titleState, visibleState)
                        composer.E(lambdaFunction)
                    }
                    val state = lambdaFunction as Function1<*, *>
                    composer.D()
                    HomeScreenKt2.SearchContent(6, state, composer, null)
                    composer.D()
                }

                1 -> {
                    composer.L(-1927713420)
                    HomeScreenKt2.HistoryPage(null, composer, 0)
                    composer.D()
                }

                else -> {
                    composer.L(-1927725364)
                    composer.D()
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            composer.v()
        }
        return Unit
    }
}
