/*
 * Handles the server's answer to a pinyin conversion. onResponse turns the reply into display
 * text, and onError only reports the failure.
 */
package com.telrelin.toolbox.activity

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import app.support.DialogHelper2
import com.velmetra.libs.network.StringNetworkRequest
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * 汉字转拼音的结果：关闭加载框，读取返回的 "data"（字符串，或逐字的拼音数组，以空格连接），显示在结果卡片里。
 */
class PinyinResultCallback(val activity: PinyinActivity) : StringNetworkRequest() {

    override fun onResponse(response: Any, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        // Views are not touched once the screen is closing or gone. The dialog was already closed
        // on the line above.
        if (activity.isFinishing || activity.isDestroyed) return
        val text = try {
            val data = JSONObject(response as String).opt("data")
            when (data) {
                is JSONArray -> (0 until data.length()).joinToString(" ") { i ->
                    val item = data.opt(i)
                    // A nested array joins its entries with '/' before the outer join:
                    // [["zhong","chong"],"wen"] gives "zhong/chong wen".
                    if (item is JSONArray) (0 until item.length()).joinToString("/") { item.optString(it) } else item.toString()
                }
                null -> null
                else -> data.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A missing "data" field, a parse exception or an empty result all end here, and the card
        // keeps its previous state.
        if (text.isNullOrEmpty()) {
            Toast.makeText(activity, "转换失败", Toast.LENGTH_SHORT).show()
            return
        }
        val binding = activity.getBinding()
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        binding.resultCard.visibility = View.VISIBLE
        binding.text.text = text
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show()
    }
}
