/*
 * Handles the end of a load. It always clears the loading flag and shows msg as a short toast. On
 * success it also clears refreshing and the search keyword, and replaces the items with favorites
 * reloaded from PlaylistScreen.loadFavorites.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.widget.Toast

class LoadResultHandler(
    val context: Context,
    val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    val refreshingState: androidx.compose.runtime.MutableState<Boolean>,
    val searchKeywordState: androidx.compose.runtime.MutableState<String>,
    val itemsState: androidx.compose.runtime.MutableState<List<*>>
) : (Boolean, String) -> Unit {

    /**
     * Named entry point that forwards to invoke.
     */
    fun onResult(success: Boolean, msg: String) = invoke(success, msg)

    override fun invoke(success: Boolean, msg: String) {
        // Read of the shared list; the value itself is not used here.
        val defaultList = ListHolder.items
        val falseValue = false
        loadingState.value = falseValue
        // On failure, refreshingState, the keyword and the item list keep their current values.
        if (success) {
            refreshingState.value = falseValue
            searchKeywordState.value = ""
            val favorites = PlaylistScreen.loadFavorites(context)
            itemsState.value = favorites
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
