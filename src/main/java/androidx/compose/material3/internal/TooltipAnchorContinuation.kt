package androidx.compose.material3.internal

import androidx.compose.foundation.m0_2
import androidx.compose.material3.W5_2

/**
 * Suspends until the call on the state returns.
 */
internal suspend fun TooltipAnchorContinuation(tooltipState: W5_2) =
    tooltipState.a(m0_2.Default)
