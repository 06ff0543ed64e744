package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.G_2
import androidx.compose.foundation.lazy.H_2

// Scrolls the lyric list so that three earlier lines stay above the current one.
suspend fun LyricsScrollSuspendLambda(index: Int, listState: G_2) {
    // A negative index means there is no current line, so nothing scrolls.
    if (index >= 0) {
        // Index 5 scrolls to 2, and indexes 0 to 3 scroll to the top.
        val centeredIndex = (index - 3).coerceAtLeast(0)
        listState.c(
            androidx.compose.foundation.m0_2.Default,
            H_2(
                listState,
                centeredIndex,
                0,
                null
            )
        )
    }

}
