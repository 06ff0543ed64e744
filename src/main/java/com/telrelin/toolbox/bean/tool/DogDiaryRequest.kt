/*
 * Shows the data value of a JSON response as a dog-diary dialog with copy and refresh buttons. The
 * request itself serves as the Runnable whose run fetches again through ToolDataFactory.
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

class DogDiaryRequest(private val context: Context) : StringNetworkRequest(), Runnable {
    override fun onError(call: Call, e: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Any, id: Int) {
        try {
            // Dismissing inside the try, before parsing, closes the loading dialog even when
            // parsing then fails.
            DialogHelper2.loadingDialog?.dismiss()
            val gson = GsonFactory.getSingletonGson()
            var map: HashMap<*, *> = gson.fromJson<HashMap<String, Any>>(response as String, object : TypeToken<HashMap<String, Any>>() {}.type)
            // The value is used as is: a missing key shows "null".
            val data = map["data"].toString()
            DialogHelper.showDialog(context, "舔狗日记", data, "复制", "刷新", CopyWithActionCallback(context, data, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun run() {
        ToolDataFactory.showDogDiary(context)
    }
}
