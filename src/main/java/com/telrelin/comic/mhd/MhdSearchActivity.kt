/*
 * Searches a remote comic catalogue by keyword and shows the hits as a three-column cover grid. A
 * search starts at once when the launching intent carries a "keyword" extra, and it can also start
 * from the button and refresh listeners. searchComics sends the GET request, and SearchCallback
 * parses the JSON reply into a fresh adapter. Tapping a result opens MhdReadActivity with the
 * comic's title, id and cover URL.
 */
package com.telrelin.comic.mhd

import app.adapter.BindingItemAdapter
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseBindingAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import app.dispatch.ReaderHolder
import app.dispatch.SwitchCallback
import app.click.ClickDispatcher
import app.click.ClickHandler2
import adapter.MultiTypeAdapter
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap

class MhdSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    private val items = arrayListOf<HashMap<String, Any>>()
    val gson: Gson = GsonFactory.getSingletonGson()
    var keyword: String? = null

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, SwitchCallback(2, this))
        binding.toolbar.title = "漫画搜索"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(0, this))
        // This starts as an empty placeholder list; a successful search replaces both the adapter
        // and the layout manager.
        binding.rv.adapter = MultiTypeAdapter(ArrayList<HashMap<String, Any>>(), false)
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.srl.setOnRefreshListener(ReaderHolder(2, this))
        // The footer is a non-loading footer, so the screen offers only pull-to-refresh and no
        // paging.
        binding.srl.setRefreshFooter(FalsifyFooter(context))

        binding.button.setOnClickListener(ClickHandler2(0, this))
        // A non-empty extra fills the input box, records the keyword and searches right away; a
        // null or empty extra leaves the screen idle.
        val searchQuery = intent.getStringExtra("keyword")
        if (!searchQuery.isNullOrEmpty()) {
            binding.textInputEditText.setText(searchQuery)
            keyword = searchQuery
            searchComics(searchQuery)
        }
    }

    /**
     * Hides the input layout while the request runs. The query is URL-encoded first, so "one
     * piece" is sent as "one%20piece".
     */
    fun searchComics(query: String?) {
        binding.layout.visibility = View.INVISIBLE
        (GetRequestBuilder().url("https://comics.example/bqgmh/bqgmh.php?type=search&text=${Uri.encode(query)}") as GetRequestBuilder)
            .build()
            .execute(SearchCallback())
    }

    inner class SearchCallback : StringNetworkRequest() {
        override fun onError(call: Call, e: Exception, id: Int) {
            // A network error only stops the refresh spinner; the visible list is left as it was.
            binding.srl.finishRefresh()
        }

        override fun onResponse(response: Any, id: Int) {
            val response = response as String
            binding.srl.finishRefresh()
            try {
                // Parsing takes two steps: the whole body becomes a map, and its "list" entry is
                // turned back into JSON so Gson can read it as a typed list of maps.
                val result = gson.fromJson<Any>(response, object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<*, *>
                val list = gson.fromJson<Any>(gson.toJson(result["list"]), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any>>

                val itemAdapter = BindingItemAdapter(list)
                itemAdapter.itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, item: Any?) {
                        item as HashMap<*, *>
                        startActivity(Intent(this@MhdSearchActivity.context, MhdReadActivity::class.java).apply {
                            putExtra("bookName", item["title"].toString())
                            putExtra("id", item["comicid"].toString())
                            putExtra("coverUrl", item["image"].toString())
                        })
                    }
                }
                // Results switch the list from the initial linear layout to a grid of three
                // columns.
                binding.rv.layoutManager = GridLayoutManager(context, 3)
                binding.rv.adapter = itemAdapter
            } catch (e: Exception) {
                // A parse failure is logged and reported, and the layout is shown again.
                e.printStackTrace()
                binding.layout.visibility = View.VISIBLE
                Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
