package com.telrelin.toolbox.activity

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import app.support.DialogHelper2
import com.google.gson.JsonParser
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityQqBindBinding
import com.velmetra.libs.network.StringNetworkRequest
import okhttp3.Call

/**
 * Looks up the binding information of the entered number. The query is GenerateClickListener
 * kind 20, and its answer arrives in [QqBindCallback].
 */
class QqBindActivity : BaseActivity<ActivityQqBindBinding>() {

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, MultiListener(20, this))
        binding.toolbar.title = "Q绑查询"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 24))
        binding.resultCard.visibility = View.GONE
        binding.button.setOnClickListener(GenerateClickListener(this, 20))
        binding.copy.setOnClickListener(ActivityClickListener3(28, this))
        binding.share.setOnClickListener(ActivityClickHandler(this, 19))
    }

    /**
     * Shows the result of a query in the result card, one "key：value" line per field of the
     * answer's "data" object, or the answer's "msg" when there is no data.
     */
    fun showResult(text: String) {
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        binding.resultCard.visibility = View.VISIBLE
        binding.text.text = text
    }
}

/**
 * Answer of the binding query started by GenerateClickListener kind 20. The loading dialog shown
 * there is closed here in both outcomes.
 */
class QqBindCallback(val activity: QqBindActivity) : StringNetworkRequest() {

    override fun onResponse(response: Any?, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        try {
            // Parsed as a tree rather than into a map, so numbers keep their written digits.
            val answer = JsonParser.parseString(response as String).asJsonObject
            val data = answer.get("data")
            val lines = StringBuilder()
            if (data != null && data.isJsonObject) {
                for ((key, value) in data.asJsonObject.entrySet()) {
                    val text = if (value.isJsonPrimitive) value.asString else if (value.isJsonNull) "" else value.toString()
                    if (text.isNotEmpty()) {
                        if (lines.isNotEmpty()) lines.append('\n')
                        lines.append(key).append("：").append(text)
                    }
                }
            }
            if (lines.isEmpty()) {
                val msg = answer.get("msg")
                lines.append(if (msg != null && msg.isJsonPrimitive) msg.asString else "未查询到绑定信息")
            }
            activity.showResult(lines.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            activity.showResult("查询失败")
        }
    }

    override fun onError(call: Call?, e: Exception?, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        activity.showResult("查询失败")
    }
}
