/*
 * Dismisses the given tooltip; called from the coroutine launched in UiActionFunction.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState

internal fun TooltipDismissContinuation(tooltipState: TooltipState): Unit = tooltipState.dismiss()
