/*
 * Shows a screen with a text field and a button, and turns a network reply into clickable chips.
 * The field gets an InputWatcher2 and the button a ViewClickDispatcher, both bound to this
 * activity. TranslateCallback takes the reply, closes the shared loading dialog and reads the
 * trans list. It then inflates one chip per entry into binding.group and makes the card that holds
 * them visible.
 */
package com.telrelin.toolbox.activity

import app.click.ViewClickDispatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityAbbreviationBinding
import app.support.DialogHelper
import app.listener.DispatchClickListener
import com.telrelin.toolbox.activity.InputWatcher2
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap

class AbbreviationActivity : BaseActivity<ActivityAbbreviationBinding>() {

    var query: String? = null
    val gson: Gson = GsonFactory.getSingletonGson()

    companion object {
        const val DEFAULT: Int = 0
    }

    override fun initContent() {
        // Pads the root by all four system-bar insets so content clears the status and navigation
        // bars; setPadding sets absolute values, so repeated inset passes do not add up.
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "拼音缩写查询"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.textInputEditText.addTextChangedListener(InputWatcher2(this, 0))

        binding.button.setOnClickListener(ViewClickDispatcher(13, this))
    }

    inner class TranslateCallback : StringNetworkRequest() {

        override fun onResponse(obj: Any, i: Int) {
            val response = obj as String
            DialogHelper.loadingDialog?.dismiss()
            try {
                // the payload sits between the first and the last character of the body
                val json = gson.fromJson<HashMap<String, Any>>(
                    response.substring(1, response.length - 1),
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )
                val trans = json["trans"]
                // Round-tripping the untyped trans value through JSON yields a typed string list;
                // a missing key gives null, so !! throws and the NullPointerException branch takes
                // it.
                val translated: ArrayList<String> =
                    gson.fromJson<ArrayList<String>>(
                        gson.toJson(trans),
                        object : TypeToken<ArrayList<String>>() {}.type
                    )!!
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.card.visibility = View.VISIBLE
                for (item in translated) {
                    val chip =
                        layoutInflater.inflate(R.layout.widget_chip_small, binding.group, false) as Chip
                    chip.text = item
                    // Each chip's listener is given the same entry text the chip shows.
                    chip.setOnClickListener(DispatchClickListener(4, this@AbbreviationActivity, item))
                    binding.group.addView(chip)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            DialogHelper.loadingDialog?.dismiss()
        }
    }

}
