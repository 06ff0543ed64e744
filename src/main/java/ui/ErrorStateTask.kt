package ui

import com.telrelin.toolbox.compose.SearchStateUpdater

/**
 * Posted on the main thread when the singer-detail request fails (MultiDispatcher's onFailure):
 * hands [target] the same empty cover, info text and song count that a response it cannot parse
 * gives, so the screen keeps its current cover and shows no info.
 */
class ErrorStateTask(val kind: Int, val target: SearchStateUpdater) : () -> Unit {
    override fun invoke() {
        target.invoke(Triple("", "", 0))
    }
}
