/*
 * Shows a four-column hero grid fetched over HTTP GET and lets the user pick a platform for a
 * tapped hero. initContent sets an empty placeholder adapter, then starts the request with
 * HeroPowerQueryCallback as its callback. onResponse parses the JSON into maps and installs a
 * HeroWallAdapter whose item taps open a single-choice dialog of two platform entries; its confirm
 * button hands the callback and that hero's map to HeroPlatformClickListener.
 */
package com.telrelin.toolbox.activity

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.HeroWallAdapter
import listadapter.IconListAdapter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap
import app.adapter.BaseBindingAdapter
import dialog.AlertDialogBuilder

class SgameZlActivity : BaseActivity<ActivityProfileDetailBinding>() {

    companion object {
        const val ZERO_FLAG = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "王者最低战力查询"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rv.adapter = MultiTypeAdapter(ArrayList<Any>(), false)
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = GridLayoutManager(context, 4)
        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))
        val request = GetRequestBuilder().url("https://pvp.qq.com/web201605/js/herolist.json")
        (request as GetRequestBuilder).build().execute(HeroPowerQueryCallback())
    }

    inner class HeroPowerQueryCallback : StringNetworkRequest() {

        /** The screen, for the listeners this callback hands out. */
        val activity: SgameZlActivity get() = this@SgameZlActivity

        override fun onResponse(response: Any, id: Int) {
            try {
                @Suppress("UNCHECKED_CAST")
                val list = GsonFactory.getSingletonGson().fromJson(response as String, object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any?>>
                TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                val adapter = HeroWallAdapter(list)
                adapter.onItemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, data: Any) {
                        @Suppress("UNCHECKED_CAST")
                        val map = data as HashMap<String, Any?>
                        // Labels and icon resources are paired by position, so both arrays must
                        // keep the same order and length.
                        val platformList = IconListAdapter(this@SgameZlActivity.context, arrayOf("QQ", "微信"), intArrayOf(R.mipmap.ic_qq, R.mipmap.ic_wx), 0)
                        val builder = AlertDialogBuilder(this@SgameZlActivity.context, 0)
                        // Index 0 is preselected; selection changes go to DialogClickHandler,
                        // built with the same starting index and the adapter.
                        builder.setSingleChoiceItems(platformList, 0, DialogClickHandler(0, platformList))
                        // The listener receives the callback, whose activity property leads back
                        // to this screen, together with the tapped hero's map.
                        builder.setPositiveButton("查询", HeroPlatformClickListener(this@HeroPowerQueryCallback, map))
                        builder.setNegativeButton("取消", null)
                        val dialog = builder.create()
                        // The title is set on the created dialog rather than through the builder.
                        dialog.setTitle("选择分区")
                        dialog.show()
                    }
                }
                binding.rv.adapter = adapter
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        /**
         * A failed request leaves the screen unchanged, with the empty placeholder grid and no
         * message.
         */
        override fun onError(call: Call, exc: Exception, id: Int) {
        }
    }
}
