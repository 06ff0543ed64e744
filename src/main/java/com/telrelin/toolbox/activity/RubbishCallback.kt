/*
 * Handles the reply of the garbage classification request, and both paths close the shared loading
 * dialog. A successful body is parsed from JSON into a map whose fields fill the result card,
 * which is then revealed with an animated transition.
 */
package com.telrelin.toolbox.activity

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import okhttp3.Call
import app.support.DialogHelper2

//垃圾分类请求成功还是失败
class RubbishCallback(private val activity: RubbishActivity) :
    StringNetworkRequest() {
    override fun onError(call: Call, e: Exception, iteration: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    override fun onResponse(result: Any, iteration: Int) {
        val s = result as String
        DialogHelper2.loadingDialog?.dismiss()
        try {
            // If the body isn't valid JSON, the exception is printed and the card stays as it was.
            val map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                s, RubbishTypeToken().type
            )
            activity.binding.let { it.apply {
                TransitionManager.beginDelayedTransition(root, AutoTransition())
                card.visibility = View.VISIBLE
                // A missing key shows as the text null, since toString on a null value yields
                // "null".
                name.text = map["msg"].toString()
                this.js.text = map["type_name"].toString()
                // Literal backslash-n sequences in tfyq become real line breaks.
                yq.text = map["tfyq"].toString().replace("\\n", "\n")
                type.text = map["type"].toString()
            } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
