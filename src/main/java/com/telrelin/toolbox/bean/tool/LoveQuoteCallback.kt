/*
 * Parses the quote response into a map and shows the value under "data" in a dialog with two
 * buttons. The shared loading dialog is dismissed on both success and error. The same object is
 * handed to CopyWithActionCallback as its Runnable, and its run method asks
 * ToolDataFactory.showLoveQuote for another quote.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import okhttp3.Call
import app.support.CopyWithActionCallback
import app.support.DialogHelper
import app.support.DialogHelper2

class LoveQuoteCallback(private val context: Context) : StringNetworkRequest(), Runnable {
    override fun onError(call: Call, exc: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    override fun onResponse(obj: Any, id: Int) {
        try {
            DialogHelper2.loadingDialog?.dismiss()

            val data = GsonFactory.getSingletonGson()
                .fromJson<Any>(obj as String, LoveQuoteMapType().getType()) as HashMap<String, Any>
            // A missing "data" key yields null, and toString on null gives the text "null", which
            // the dialog then shows.
            val text = (data["data"]).toString()
            DialogHelper.showDialog(
                context, "爱情公寓语录",
                text,
                "复制", "刷新",
                CopyWithActionCallback(context, text, this)
            )
        } catch (e: Exception) {
            // A parse or cast failure is only printed, so no quote dialog appears, but the loading
            // dialog was already dismissed.
            e.printStackTrace()
        }
    }

    override fun run() {
        ToolDataFactory.showLoveQuote(context)
    }
}
