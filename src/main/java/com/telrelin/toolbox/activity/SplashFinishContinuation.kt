/*
 * Suspends until the observed Lottie progress first reaches 1f or more, then calls onFinished
 * once. ProgressFlow drops the smaller values, and first() stops collecting at the first value
 * left.
 */
package com.telrelin.toolbox.activity

import androidx.compose.runtime.snapshotFlow
import com.airbnb.lottie.compose.LottieAnimationState
import kotlinx.coroutines.flow.first

// 等待 Lottie 动画进度到达 1 后回调
suspend fun SplashFinishContinuation(onFinished: () -> Unit, progress: LottieAnimationState) {
    val finished = snapshotFlow { progress.value }
    ProgressFlow(finished).first()
    onFinished()
}
