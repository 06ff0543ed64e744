/*
 * Shows a four-column grid of heroes read from the bundled herolist.json asset and opens
 * SgameWallDetailActivity for the tapped one. loadHeroList reads the asset into one string and
 * hands it straight to HeroListCallback.onResponse, so the network callback class is reused here
 * without any request. onResponse parses the JSON into maps, swaps in a HeroWallAdapter wired to
 * SgameWallItemClickListener and ends the refresh; pulling to refresh repeats the whole read.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.HeroWallAdapter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import okhttp3.Call
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import app.adapter.BaseBindingAdapter

class SgameWallActivity : BaseActivity<ActivityProfileDetailBinding>() {

    companion object {
        const val ZERO_FLAG = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding takes the system bar inset, so the last grid row can scroll
            // clear of the navigation bar while the other paddings stay as laid out.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "王者荣耀图集"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // An empty placeholder adapter until the parsed list replaces it.
        binding.rv.adapter = MultiTypeAdapter(ArrayList<Any>(), false)
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = GridLayoutManager(context, 4)
        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))
        binding.srl.setOnRefreshListener(OnRefreshListener { loadHeroList() })
        loadHeroList()
    }

    fun loadHeroList() {
        try {
            val inputStream = context.assets.open("herolist.json")
            val reader = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            reader.close()
            HeroListCallback().onResponse(sb.toString() as Any, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "加载失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    inner class HeroListCallback : StringNetworkRequest() {

        override fun onResponse(response: Any, id: Int) {
            try {
                @Suppress("UNCHECKED_CAST")
                val list = GsonFactory.getSingletonGson().fromJson(response as String, object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any?>>
                TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
                binding.rv.adapter = HeroWallAdapter(list).apply {
                    onItemClickListener = SgameWallItemClickListener(this@SgameWallActivity)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            binding.srl.finishRefresh()
        }

        /**
         * loadHeroList calls only onResponse, never this.
         */
        override fun onError(call: Call, exc: Exception, id: Int) {
            binding.srl.finishRefresh()
            Toast.makeText(context, "加载失败，请下拉重试", Toast.LENGTH_SHORT).show()
        }
    }

    class SgameWallItemClickListener(private val activity: SgameWallActivity) : BaseBindingAdapter.ItemClickListener<Any> {
        override fun onItemClick(view: View, position: Int, data: Any) {
            @Suppress("UNCHECKED_CAST")
            val map = data as HashMap<String, Any?>
            val intent = Intent(activity.context, SgameWallDetailActivity::class.java)
            // The name extra must equal a hero name in the skin asset, since
            // SgameWallDetailActivity filters skins by it; a missing cname key becomes the string
            // "null".
            intent.putExtra("name", map["cname"].toString())
            intent.putExtra("id", map["id_name"].toString())
            activity.startActivity(intent)
        }
    }
}
