package com.telrelin.toolbox.activity

import app.player.VideoPagerController

/**
 * Delivers a failure to a Hongguo player callback on the main thread, written from its callers:
 * kind 5 when the reply holds no video URL, kind 7 with the request's error message.
 */
class ErrorDeliveryRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    constructor(kind: Int, target: Any?) : this(kind, target, null)

    override fun run() {
        when (kind) {
            5 -> (target as VideoPagerController.LoadCallback).onError("未找到有效的视频链接")
            else -> (target as VideoPagerController.LoadCallback).onError(payload as String)
        }
    }
}
