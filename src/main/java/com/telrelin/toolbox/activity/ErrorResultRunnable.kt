package com.telrelin.toolbox.activity

import app.player2.VideoPlayerController

/**
 * Delivers a failure to a Hema player callback on the main thread, written from its caller: kind 8
 * reports an exception thrown while starting the chapter request.
 */
class ErrorResultRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        (target as VideoPlayerController.ResultListener).onFailure((payload as Exception).message ?: "")
    }
}
