/*
 * Receives the result of a translation request. Both paths dismiss the shared loading dialog, and
 * errors are shown as a toast. On success, the JSON is parsed into a map, its trans_result entry
 * is re-serialized and parsed as a list of maps, and the first item's dst is shown in the result
 * card with an animated transition.
 */
package com.telrelin.toolbox.activity

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.Toast
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.callback.ResultCallback
import app.support.DialogHelper2

class TranslationCallback(
    val activity: TranslationActivity
) : ResultCallback {

    override fun onError(errorMessage: String) {
        DialogHelper2.loadingDialog?.dismiss()
        Toast.makeText(activity.context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(jsonResponse: String) {
        val selfRef = activity
        DialogHelper2.loadingDialog?.dismiss()

        try {
            // The trans_result value is encoded back to JSON and then decoded as a list. Example:
            // {"trans_result":[{"dst":"hi"}]} yields "hi".
            val splitsJson = GsonFactory.getSingletonGson().toJson(
                GsonFactory.getSingletonGson()
                    .fromJson<HashMap<String, Any>>(jsonResponse, object : TypeToken<HashMap<String, Any>>() {}.type)["trans_result"]
            )

            val translationList = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                splitsJson,
                object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
            )

            // Only the first segment is used. An empty list throws and is reported through
            // onError, while a missing dst becomes the text "null".
            val translatedText = translationList[0]["dst"].toString()

            // The transition must begin before the visibility change so that the change is
            // animated. It is limited to the result card.
            TransitionManager.beginDelayedTransition(
                selfRef.binding.root,
                AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER).addTarget(selfRef.binding.resultCard)
            )

            selfRef.binding.resultCard.setVisibility(View.VISIBLE)
            selfRef.binding.text.setText(translatedText)

        } catch (e: Exception) {
            // The loading dialog is already gone, so a parse failure is logged and its message is
            // shown to the user.
            e.printStackTrace()
            // If the exception has no message, its toString is shown instead.
            onError(e.message ?: e.toString())
        }
    }
}
