/*
 * Shows the images of one collection in a two-column grid and opens a tapped image full screen.
 * The collection id comes from the launching intent, and a single GET fetches the detail.
 * DetailCallback parses its list into images and installs an ImageItemBinder whose clicks start
 * PhotoViewActivity, passing the item's path as url. A failed request shows a toast and closes the
 * activity.
 */
package com.telrelin.toolbox.activity

import adapter.MultiTypeAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import java.util.ArrayList
import java.util.HashMap

class AnimeAtlasDetailActivity : BaseActivity<ActivityProfileDetailBinding>() {

    var images: ArrayList<HashMap<String, Any>> = arrayListOf()

    companion object {
        const val DEFAULT: Int = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = intent.getStringExtra("title")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // An empty adapter holds the grid's place until the detail arrives.
        binding.rv.adapter = MultiTypeAdapter(ArrayList<HashMap<String, Any>>(), false)
        binding.rv.setItemViewCacheSize(9999)
        binding.rv.layoutManager = GridLayoutManager(context, 2)

        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))

        // AnimeAtlasActivity passes the id as a whole-number string or an empty one; if the extra
        // is absent, the string template inserts the text null.
        val id = intent.getStringExtra("id")

        (GetRequestBuilder()
            .url("https://www.loveanimer.com/comic/showcase/detail?showcase_id=$id") as GetRequestBuilder)
            .build().execute(DetailCallback())

    }

    inner class DetailCallback : StringNetworkRequest() {

        override fun onResponse(obj: Any, i: Int) {
            val activity = this@AnimeAtlasDetailActivity
            try {
                val json = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                    obj as String,
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )
                // The image entries sit under list; round-tripping that untyped value through JSON
                // gives typed maps. A missing key ends in !! throwing, which the catch only
                // prints, leaving the grid empty.
                val listJson = json["list"]
                activity.images = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(
                    GsonFactory.getSingletonGson().toJson(listJson),
                    object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                )!!
                TransitionManager.beginDelayedTransition(activity.binding.rv, AutoTransition())
                val adapter = ImageItemBinder(activity.images)
                adapter.itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, item: Any?) {
                        val map = item as HashMap<String, Any>
                        val intent = Intent(activity.context, PhotoViewActivity::class.java)
                        // A missing path would be passed as the text null, since toString on a
                        // null value gives that string.
                        intent.putExtra("url", map["path"].toString())
                        activity.startActivity(intent)
                    }
                }
                activity.binding.rv.adapter = adapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            val activity = this@AnimeAtlasDetailActivity
            Toast.makeText(activity.context, "加载失败", Toast.LENGTH_SHORT).show()
            // A network error closes the screen, while a parse failure in onResponse only prints
            // and keeps it open with an empty grid.
            activity.finish()
        }
    }
}
