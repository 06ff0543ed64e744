@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.compose.material3.internal

import androidx.compose.material3.W5_2

/**
 * Called from the coroutine launched in UiActionFunction.
 */
internal fun TooltipDismissContinuation(tooltipState: W5_2): Unit = tooltipState.dismiss()
