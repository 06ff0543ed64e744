/*
 * Shows the given tooltip by suspending on its show call at the default mutation priority.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.compose.material3.internal

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

internal suspend fun TooltipAnchorContinuation(tooltipState: TooltipState) =
    tooltipState.show(MutatePriority.Default)
