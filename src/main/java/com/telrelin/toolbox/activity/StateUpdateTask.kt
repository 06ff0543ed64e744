/*
 * Puts loaded profile values into Compose state, pushes them to an AuthClient and then clears the
 * loading flag.
 */
package com.telrelin.toolbox.activity

import androidx.compose.runtime.MutableState
import app.support.AuthClient

class StateUpdateTask(
    val id: String?, val name: String?,
    val extra: String?, val url: String?, val cover: String?,
    val author: String?, val presenter: AuthClient,
    val resultState: MutableState<ProfileState>,
    val loadingState: MutableState<Boolean>
) : Runnable {
    override fun run() {
        // A null id, name, url, cover or author throws here, before any state changes.
        val newState = ProfileState(id!!, name!!, extra, url!!, cover!!, author!!)
        // Computed before resultState is overwritten; saveProfile runs only when name or extra
        // differs from the stored nickname or avatar, and sends "" for a null extra.
        val noUpdate = ((name == resultState.value.nickname) &&
                (extra == resultState.value.avatar))
        resultState.value = newState
        if (!noUpdate) {
            presenter.saveProfile(name, extra?:"")
        }
        presenter.setBirthday(url)
        presenter.setPhone(cover)
        presenter.setUsername(author)
        loadingState.value = false
    }
}
