/*
 * Shows a three-column grid of stickers loaded from the url extra of the starting intent, with the
 * title extra as the toolbar title. initContent sets up the toolbar, an empty placeholder adapter
 * and FalsifyHeader/FalsifyFooter on the refresh layout. It then sends a GET request to that URL.
 * On success the JSON is parsed into maps, the loading layout is hidden and an ImageStickerAdapter
 * replaces the placeholder. Tapping a sticker opens PhotoViewActivity with that item's comid value
 * as its url extra.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.CallbackDispatcher

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivitySgameDetailBinding
import adapter.MultiTypeAdapter
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import app.adapter2.ImageStickerAdapter
import java.util.ArrayList
import java.util.HashMap

class StickerDetailActivity : BaseActivity<ActivitySgameDetailBinding>() {

    /**
     * The parsed response replaces this list wholesale, and it stays empty if the request or the
     * parsing fails.
     */
    var stickers = ArrayList<HashMap<String, Any>>()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, CallbackDispatcher(20, this))
        binding.toolbar.title = intent.getStringExtra("title")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 29))
        // Gives the grid an adapter over an empty list before the response arrives. On failure
        // this placeholder is what stays on screen.
        binding.rv.adapter = MultiTypeAdapter(ArrayList<HashMap<String, Any>>(), false)
        // The large view cache keeps up to 2000 bound item views around instead of rebinding them
        // while scrolling.
        binding.rv.setItemViewCacheSize(2000)
        binding.rv.layoutManager = GridLayoutManager(context, 3)
        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))
        // Passed straight into the GET request. The callbacks of that request are the only place
        // the grid's real content is set.
        val url = intent.getStringExtra("url")
        (GetBuilder().url(url) as GetBuilder).build().execute(object : StringNetworkRequest() {
            override fun onResponse(obj: Any, id: Int) {
                val response = obj as String
                try {
                    // The response must be a JSON array of objects. Any parse error goes to the
                    // catch below, which hides the loading layout, reports the failure and leaves
                    // the empty adapter in place.
                    stickers = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(response, object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type)
                    // Animates the root layout as the loading layout hides and the sticker grid
                    // fills in.
                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                    binding.loadLayout.visibility = View.INVISIBLE
                    // The cast only changes the static type, so the adapter and stickers refer to
                    // the same list object.
                    binding.rv.adapter = ImageStickerAdapter(stickers as ArrayList<HashMap<String, Any?>>).apply {
                        itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                            override fun onItemClick(view: View, position: Int, item: Any?) {
                                @Suppress("UNCHECKED_CAST")
                                val map = item as HashMap<String, Any>
                                val intent = Intent(context, PhotoViewActivity::class.java)
                                // The value is converted with toString, so a missing comid key
                                // sends the text "null" instead of failing.
                                intent.putExtra("url", map["comid"].toString())
                                startActivity(intent)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.loadLayout.visibility = View.INVISIBLE
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
                }
            }

            // Request failures hide the loading layout and report the failure.
            override fun onError(call: Call, exc: Exception, id: Int) {
                binding.loadLayout.visibility = View.INVISIBLE
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
