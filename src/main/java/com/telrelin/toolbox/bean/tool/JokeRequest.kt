/*
 * Fetches a random joke and shows it with copy and refresh buttons, dismissing the shared loading
 * dialog on error and success. The response is parsed as a map, its data value is re-serialized
 * and parsed again, and that map's content value is displayed. The request is the Runnable handed
 * to CopyWithActionCallback.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

import app.support.CopyWithActionCallback
import app.support.DialogHelper
import app.support.DialogHelper2

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest

import okhttp3.Call

import java.util.HashMap

class JokeRequest(private val context: Context) : StringNetworkRequest(), Runnable {
    override fun onError(call: Call, e: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Any, id: Int) {
        try {
            DialogHelper2.loadingDialog?.dismiss()
            val gson = GsonFactory.getSingletonGson()
            var map: HashMap<*, *> = gson.fromJson<HashMap<String, Any>>(response as String, object : TypeToken<HashMap<String, Any>>() {}.type)
            val obj = map["data"]
            // The round trip lets the nested object be read by key; {"data":{"content":"abc"}}
            // shows abc.
            map = gson.fromJson<HashMap<String, Any>>(gson.toJson(obj), object : TypeToken<HashMap<String, Any>>() {}.type)
            // A missing content key shows the string "null" rather than failing.
            val data = map["content"].toString()
            DialogHelper.showDialog(context, "随机笑话", data, "复制", "刷新", CopyWithActionCallback(context, data, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches again through ToolDataFactory.showRandomJoke with the stored context.
     */
    override fun run() {
        ToolDataFactory.showRandomJoke(context)
    }
}
