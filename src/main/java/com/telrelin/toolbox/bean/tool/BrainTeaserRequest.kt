/*
 * Handles a brain-teaser network request: on error or success it first dismisses the shared
 * loading dialog, then shows the response text with copy and refresh buttons. The request is
 * passed to CopyWithActionCallback as its Runnable.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

import app.support.CopyWithActionCallback
import app.support.DialogHelper
import app.support.DialogHelper2

import com.velmetra.libs.network.StringNetworkRequest

import okhttp3.Call

class BrainTeaserRequest(private val context: Context) : StringNetworkRequest(), Runnable {
    override fun onError(call: Call, e: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    override fun onResponse(response: Any, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        DialogHelper.showDialog(context, "脑筋急转弯", response as String, "复制", "刷新", CopyWithActionCallback(context, response, this))
    }

    /**
     * Re-enters ToolDataFactory.showBrainTeaser with the same context to fetch another teaser.
     */
    override fun run() {
        ToolDataFactory.showBrainTeaser(context)
    }
}
