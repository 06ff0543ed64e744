/*
 * Handles the response of an image-url request for ImageUrlActivity. On success it parses the JSON
 * body, reads the "url" field, animates the result card into view and shows the link. Both success
 * and error paths first dismiss the shared loading dialog, and failures are reported with a toast.
 */
package com.telrelin.toolbox.activity

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.gson.JsonObject
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import okhttp3.Call
import app.support.DialogHelper2

class ImageUrlCallback(activity: ImageUrlActivity) : StringNetworkRequest() {
    val activity: ImageUrlActivity

    init {
        this.activity = activity
    }

    override fun onResponse(result: String, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()

        try {
            val json = GsonFactory.getSingletonGson().fromJson<JsonObject>(
                result,
                JsonObject::class.java
            )

            // A missing "url" field throws here and lands in the catch, which logs the raw
            // response.
            val url = json["url"].asString

            val root = activity.binding.getRoot()
            val transition: TransitionSet = AutoTransition()
            // Ordering 0 is TransitionSet.ORDERING_TOGETHER, so the child transitions run
            // together.
            transition.setOrdering(0)
            transition.addTarget(activity.binding.resultCard)
            // This must come before the visibility change so the card's appearance is animated.
            TransitionManager.beginDelayedTransition(root, transition)

            activity.binding.resultCard.visibility = View.VISIBLE
            activity.binding.linkText.setText(url)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("ImageUrl", result)
            Toast.makeText(activity.context, "数据解析异常", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(call: Call, exc: Exception, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()

        Toast.makeText(
            activity.context, "网络请求失败：" + exc.message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
