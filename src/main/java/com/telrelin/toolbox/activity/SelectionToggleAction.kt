package com.telrelin.toolbox.activity

import androidx.compose.runtime.MutableState

/** Adds an id to the selection, or takes it out when it is already there. */
class SelectionToggleAction(private val kind: Int, private val selected: MutableState<Set<String>>) : (String) -> Unit {
    override fun invoke(id: String) {
        selected.value = if (selected.value.contains(id)) selected.value - id else selected.value + id
    }
}
