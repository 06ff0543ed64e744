/*
 * Shows a random English sentence, built from a JSON response's nested content and note fields, in
 * a dialog with copy and cancel buttons. It is not a Runnable, so it passes CopyDialogCallback,
 * which takes no refresh action.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

import app.support.CopyDialogCallback
import app.support.DialogHelper
import app.support.DialogHelper2

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest

import okhttp3.Call

import java.util.HashMap

class EnglishSentenceRequest(private val context: Context) : StringNetworkRequest() {
    override fun onError(call: Call, e: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Any, id: Int) {
        try {
            DialogHelper2.loadingDialog?.dismiss()
            val gson = GsonFactory.getSingletonGson()
            var map: HashMap<*, *> = gson.fromJson<HashMap<String, Any>>(response as String, object : TypeToken<HashMap<String, Any>>() {}.type)
            // The data value is re-serialized and parsed again so its content and note keys can be
            // read as map entries.
            map = gson.fromJson<HashMap<String, Any>>(gson.toJson(map["data"]), object : TypeToken<HashMap<String, Any>>() {}.type)
            // For example, content Hello and note 你好 give Hello<br/><br/>你好, the same line-break
            // markup used in the APK hint text.
            val data = "${map["content"]}<br/><br/>${map["note"]}"
            DialogHelper.showDialog(context, "随机英语句子", data, "复制", "取消", CopyDialogCallback(context, data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
