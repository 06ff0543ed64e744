/*
 * Compose disposal handle that unregisters a PlayerLifecycleObserver from its owner's lifecycle
 * when the effect leaves composition or restarts.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: PlayerLifecycleObserver,
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
