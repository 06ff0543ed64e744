package com.telrelin.toolbox.activity

import app.feed.VideoFeedController

/**
 * Delivers a failure to a playlet player callback on the main thread, written from its caller:
 * kind 9 reports an exception thrown while reading the chapter reply.
 */
class ExceptionRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        (target as VideoFeedController.LoadCallback).onError(
            "解析视频地址异常：" + (payload as Exception).message
        )
    }
}
