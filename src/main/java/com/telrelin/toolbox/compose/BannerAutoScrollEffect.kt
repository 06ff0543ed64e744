/*
 * With more than one banner, this rotates a banner pager without end. It waits 3000 ms, animates
 * pagerState to the page after the current one, and repeats until the coroutine is cancelled or a
 * step fails. invoke builds a fresh copy through create and starts it with a successful Unit
 * result. Each resumption re-enters invokeSuspend, which uses label to continue after the pending
 * delay or page animation.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(c = "com.telrelin.toolbox.compose.MovieNewScreenKt\$MovieBannerCard\$2\$1", f = "MovieNewScreen.kt", l = [1480, 1481], m = "invokeSuspend")
class BannerAutoScrollEffect(
    private val banners: List<MovieBannerItem>,
    private val pagerState: PagerState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * label is 0 before the first run, 1 while a delay is pending and 2 while a page animation is
     * pending; any other value makes a resume throw.
     */
    private var label: Int = 0

    @Override
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> = BannerAutoScrollEffect(banners, pagerState, completion as Continuation<Any?>)

    @Override
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label == 1) {
                result.throwOnFailure()
            } else {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
                }
                result.throwOnFailure()
                // Resuming after an animation goes straight into the next delay, so the 3000 ms
                // gap falls between each pair of page changes.
                label = 1
                if (suspend { kotlinx.coroutines.delay(3000) }.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
        } else {
            result.throwOnFailure()
            // With zero or one banner there is nothing to rotate, so it returns Unit at once
            // without any delay.
            if (banners.size <= 1) {
                return Unit
            }
            label = 1
            if (suspend { kotlinx.coroutines.delay(3000) }.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // Advance to the next page every 3 seconds
        do {
            // currentPage is read again at each step, so a page change made during the delay is
            // kept: from page 4 the target is 5.
            val nextPage = pagerState.currentPage + 1
            label = 2
            if (suspend { pagerState.animateScrollToPage(nextPage) }.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                return coroutineSuspended
            }
            label = 1
        } while (suspend { kotlinx.coroutines.delay(3000) }.startCoroutineUninterceptedOrReturn(this) != coroutineSuspended)
        return coroutineSuspended
    }

    @Override
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as BannerAutoScrollEffect).invokeSuspend(Result.success(Unit))
    }
}
