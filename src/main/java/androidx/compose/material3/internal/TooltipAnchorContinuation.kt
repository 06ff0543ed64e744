@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.compose.material3.internal

import androidx.compose.foundation.MutatePriority as m0_2
import androidx.compose.material3.W5_2

/**
 * Suspends until the call on the state returns.
 */
internal suspend fun TooltipAnchorContinuation(tooltipState: W5_2) =
    tooltipState.show(m0_2.Default)
