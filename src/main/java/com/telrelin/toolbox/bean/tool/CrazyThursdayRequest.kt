/*
 * Turns a JSON response into crazy-Thursday text shown with copy and refresh buttons, dismissing
 * the shared loading dialog first on both error and success. The body is read as a map, its data
 * value is re-serialized and parsed as a second map, and that map's text value becomes the
 * message.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

import app.support.CopyWithActionCallback
import app.support.DialogHelper
import app.support.DialogHelper2

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest

import okhttp3.Call

import java.util.HashMap

class CrazyThursdayRequest(private val context: Context) : StringNetworkRequest(), Runnable {
    override fun onError(call: Call, e: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Any, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        try {
            val data = response as String
            val gson = GsonFactory.getSingletonGson()
            var map: HashMap<*, *>? = gson.fromJson<HashMap<String, Any>>(data, object : TypeToken<HashMap<String, Any>>() {}.type)
            // A null map or a missing data value ends the handler silently, with no dialog.
            val data2 = map?.get("data") ?: return
            // The round trip turns the nested value into a typed map; for example
            // {"data":{"text":"hi"}} yields the message hi.
            map = gson.fromJson<HashMap<String, Any>>(gson.toJson(data2), object : TypeToken<HashMap<String, Any>>() {}.type)
            // A missing text key gives the string "null" through toString instead of an error.
            val data3 = (map ?: return)["text"].toString()
            DialogHelper.showDialog(context, "疯狂星期四", data3, "复制", "刷新", CopyWithActionCallback(context, data3, this))
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    override fun run() {
        ToolDataFactory.showCrazyThursday(context)
    }
}
