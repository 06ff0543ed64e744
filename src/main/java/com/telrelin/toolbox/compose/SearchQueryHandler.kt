/*
 * Writes search text into shared state and decides, by a fixed kind, whether the suggestion list
 * stays visible.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

// Kind 0 handles typed input; any other kind applies a chosen keyword.
internal class SearchQueryHandler(
    private val kind: Int,
    private val queryState: MutableState<String>,
    private val showSuggestionsState: MutableState<Boolean>
) : (String) -> Unit {
    private var query by queryState
    private var showSuggestions by showSuggestionsState

    override fun invoke(q: String): Unit {
        when (kind) {
            0 -> {
                    query = q
                    // Typing hides suggestions, and the check skips the write when they are
                    // already hidden.
                    if (showSuggestions) showSuggestions = false
                }
            else -> {
                    query = q
                    // Other kinds always show suggestions after setting the text.
                    showSuggestions = true
                }
        }
    }
}
