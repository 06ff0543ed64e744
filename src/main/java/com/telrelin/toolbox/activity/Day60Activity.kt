/*
 * Shows a daily news digest: the cover image, date, tip and a list of headlines. initContent sends
 * one GET request, and NewsCallback fills the views when the JSON arrives. The body is decoded in
 * stages. The whole response becomes a map, "data" is re-serialized and parsed into its own map,
 * and "news" is parsed from that into a list of strings. imageUrl is the only state shared between
 * the callback and the menu: the callback sets it, and the image menu item passes it to
 * PhotoViewActivity. Tapping a headline opens BrowserActivity with a Bing search for that
 * headline.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import app.adapter.BaseBindingAdapter
import app.click.ClickDispatcher
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.velmetra.libs.request.HttpRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityDay60Binding
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.adapter.BindingItemAdapter
import okhttp3.Call
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.ArrayList
import java.util.HashMap

class Day60Activity : BaseActivity<ActivityDay60Binding>() {
    companion object {
        const val menuImageId = 0
    }

    /**
     * Stays null until onResponse has parsed the response, so choosing the image item before then
     * puts a null "url" extra into the intent.
     */
    var imageUrl: String? = null

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.linear,
            ViewCallbackDispatcher(
                2,
                this
            )
        )
        binding.toolbar.title = "每日早报"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(
            ClickDispatcher(
                28,
                this
            )
        )

        // The request is typed as HttpRequestBuilder, so it is cast back to GetRequestBuilder to
        // build and execute it. The response is delivered to NewsCallback.
        val request: HttpRequestBuilder = GetRequestBuilder().url("https://60s.viki.moe/v2/60s")
        (request as GetRequestBuilder).build().execute(NewsCallback())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item id menuImageId (0) is the value onOptionsItemSelected compares against to open
        // the photo view.
        menu.add(Menu.NONE, menuImageId, Menu.NONE, "图片")
            .setIcon(R.drawable.ic_image_fill).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == menuImageId) {
            val intent = Intent(getContext(), PhotoViewActivity::class.java)
            intent.putExtra("url", imageUrl)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    inner class NewsCallback : StringNetworkRequest() {
        override fun onError(call: Call, e: Exception, index: Int) {

        }

        /**
         * The body arrives as Any and is cast to String before parsing. Each intermediate object
         * goes through toJson and fromJson again so that its fields can be read as a plain map or
         * list.
         */
        override fun onResponse(response: Any, index: Int) {
            try {
                // 先把 JSON 字符串转为 Map
                val responseMap = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(response as String, ResponseMapType().type)
                // 取出 data 字段，转为 JSON 字符串
                val dataJson = GsonFactory.getSingletonGson().toJson(responseMap["data"])
                // 再转为 Map
                val dataMap = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(dataJson, DataMapType().type)
                // 取出 news 字段，转为 JSON 字符串
                val newsJson = GsonFactory.getSingletonGson().toJson(dataMap["news"])
                // 再转为 List<String>
                val newsList = GsonFactory.getSingletonGson().fromJson<ArrayList<String>>(newsJson, NewsListType().type)!!
                // Map values are read as Any?. A missing key therefore yields the string "null"
                // rather than throwing. For example, with no "image" field, imageUrl becomes
                // "null".
                imageUrl = dataMap["image"].toString()
                // The delayed transition must start before the visibility change, so that hiding
                // loadLayout and showing the content animate together in one pass.
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
                binding.loadLayout.visibility = View.INVISIBLE
                val context: Context = getContext()
                com.bumptech.glide.Glide.with(context).load(dataMap["cover"].toString()).centerCrop()
                    .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(binding.imageview1)
                // Gson parses the map values as String, Double, Map or List. toString() shows
                // strings unchanged, but a numeric field such as 5 would show as "5.0".
                binding.tv1.text = dataMap["date"].toString()
                binding.tv2.text = dataMap["tip"].toString()
                val adapter = BindingItemAdapter(3, newsList)
                adapter.onItemClickListener = SearchItemClickListener()
                binding.rv.setAdapter(adapter)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // 内部自定义 TypeToken 子类
        private inner class ResponseMapType : TypeToken<HashMap<String, Any>>()
        private inner class DataMapType : TypeToken<HashMap<String, Any>>()
        private inner class NewsListType : TypeToken<ArrayList<String>>()

        inner class SearchItemClickListener : BaseBindingAdapter.ItemClickListener<Any> {
            override fun onItemClick(view: View, index: Int, entity: Any) {
                val item = entity as String
                //必应搜索
                val intent = Intent(getContext(), BrowserActivity::class.java)
                intent.putExtra("url", "https://cn.bing.com/search?q=" + item)
                startActivity(intent)
            }
        }
    }
}
