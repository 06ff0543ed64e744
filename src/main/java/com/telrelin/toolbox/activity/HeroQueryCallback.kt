package com.telrelin.toolbox.activity

import androidx.appcompat.app.AlertDialog
import app.support.DialogHelper2
import com.velmetra.libs.network.StringNetworkRequest
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * The answer of the minimum-power query (one hero, one platform): the loading dialog closes and the
 * result shows in a dialog, one line per field of the answer's data (area and power values), or the
 * server's message when it reports no data.
 */
class HeroQueryCallback(val activity: SgameZlActivity) : StringNetworkRequest() {

    override fun onResponse(response: Any, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        if (activity.isFinishing) return
        val text = try {
            format(JSONObject(response as String))
        } catch (e: Exception) {
            e.printStackTrace()
            "查询失败"
        }
        AlertDialog.Builder(activity).setTitle("查询结果").setMessage(text).setPositiveButton("确定", null).show()
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        if (activity.isFinishing) return
        AlertDialog.Builder(activity).setTitle("查询失败").setMessage(e.message ?: "网络错误").setPositiveButton("确定", null).show()
    }

    /** The data object's fields as "key: value" lines; the message when there is no data. */
    private fun format(json: JSONObject): String {
        val data = json.opt("data")
        val sb = StringBuilder()
        when (data) {
            is JSONObject -> appendFields(sb, data)
            is JSONArray -> for (i in 0 until data.length()) {
                val row = data.opt(i)
                if (row is JSONObject) appendFields(sb, row) else sb.append(row).append('\n')
            }
            else -> sb.append(json.optString("msg", json.toString()))
        }
        return sb.toString().trim()
    }

    private fun appendFields(sb: StringBuilder, obj: JSONObject) {
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            sb.append(key).append("：").append(obj.opt(key)).append('\n')
        }
    }
}
