/*
 * Shows one day's English sentence, chosen by the "date" intent extra. The date becomes the
 * toolbar title and the query parameter of a GET request. DetailCallback parses the response into
 * a map and shows the "note" and "content" text and the "fenxiang_img" picture. It then hands the
 * whole map to the click listeners on the card and the button. mediaPlayer is created in
 * initContent and reset and released in onDestroy. Because it is lateinit, onDestroy depends on
 * initContent having run first.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.media.MediaPlayer
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.ViewCompat
import app.click.ClickDispatcher
import app.click.DispatchClickListener
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.velmetra.libs.request.HttpRequestBuilder
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityDayEnglishDetailBinding
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import okhttp3.Call
import app.reader.ui.SearchClickListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.HashMap

class DayEnglishDetailActivity : BaseActivity<ActivityDayEnglishDetailBinding>() {
    companion object {
        const val defaultId = 0
    }

    lateinit var mediaPlayer: MediaPlayer

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.linear,
            ViewCallbackDispatcher(
                3,
                this
            )
        )
        binding.toolbar.title = intent.getStringExtra("date")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(
            ClickDispatcher(
                29,
                this
            )
        )
        mediaPlayer = MediaPlayer()

        val requestDate = intent.getStringExtra("date")
        // A missing extra is interpolated as the text "null", giving "date=null" in the URL.
        val sentenceRequest: HttpRequestBuilder = GetRequestBuilder().url("https://open.iciba.com/dsapi/?date=$requestDate")
        (sentenceRequest as GetRequestBuilder).build().execute(DetailCallback())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset before release, so any playback started through the listeners is
        // stopped when the screen is destroyed.
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    inner class DetailCallback : StringNetworkRequest() {
        override fun onError(call: Call, e: Exception, index: Int) {

        }

        override fun onResponse(response: Any, index: Int) {
            try {
                val item = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(response as String, DetailMapType().type)!!
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
                binding.loadLayout.visibility = View.INVISIBLE
                // The note is shown above the content on its own line. A missing field shows as
                // "null".
                binding.tv1.text = item["note"].toString() + "\n" + item["content"].toString()
                val context: Context = getContext()
                com.bumptech.glide.Glide.with(context).load(item["fenxiang_img"].toString()).centerCrop().override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(binding.imageview1)
                // The listeners receive the parsed map itself, so whatever they show or play comes
                // from this response's fields.
                binding.cardview.setOnClickListener(DispatchClickListener(7, this@DayEnglishDetailActivity, item))
                val onClickListener = SearchClickListener(5, this@DayEnglishDetailActivity, item)
                binding.button.setOnClickListener(onClickListener)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: com.google.gson.JsonSyntaxException) {
                e.printStackTrace()
            }
        }

        // 内部自定义 TypeToken 子类
        private inner class DetailMapType : TypeToken<HashMap<String, Any>>()
    }
}
