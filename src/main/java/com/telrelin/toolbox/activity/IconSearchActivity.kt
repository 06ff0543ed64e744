/*
 * Keeps one list of icon maps that the grid adapter shows, and loadData is the only code here that
 * fills it. A refresh replaces the list and a load-more appends to it. Item clicks pass the picked
 * map's name and SVG fields to IconMakeActivity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch3.ListenerAdapter
import app.dispatch3.MultiDispatcher
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.adapter.IconSearchAdapter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.base.BaseAdapter
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import okhttp3.Call

/**
 * Searches vector icons by keyword, 54 a page, and opens the picked one in IconMakeActivity. The
 * search button is GenerateClickListener kind 6, which starts a refresh: MultiDispatcher kind 16
 * loads page 1 and ListenerAdapter kind 16 the next pages.
 */
class IconSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    /**
     * Page numbers start at 1. Within this class page changes only when a load-more fails, which
     * lowers it by one.
     */
    var page = 1
    var searchText: String? = null

    /**
     * The text of the last search, as stored by the search button.
     */
    var keyword: String?
        get() = searchText
        set(value) {
            searchText = value
        }

    val icons = ArrayList<HashMap<String, Any>>()
    /**
     * The adapter is given this same list object, so every change to icons must be followed by a
     * notify call.
     */
    val adapter = IconSearchAdapter(icons)

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiListener(10, this))
        binding.toolbar.title = "图标搜索"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 7))
        binding.rv.layoutManager = GridLayoutManager(context, 3)
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<HashMap<String, Any>> {
            override fun onItemClick(v: View, item: HashMap<String, Any>, position: Int) {
                // The icon's name becomes the maker's title and its SVG markup what it draws.
                val intent = Intent(context, IconMakeActivity::class.java)
                // A missing key yields the literal text null rather than failing.
                intent.putExtra("title", item["name"].toString())
                intent.putExtra("svg", item["show_svg"].toString())
                startActivity(intent)
            }
        })
        binding.srl.setOnRefreshListener(MultiDispatcher(16, this))
        binding.srl.setOnLoadMoreListener(ListenerAdapter(16, this))
        binding.button.setOnClickListener(GenerateClickListener(this, 6))
    }

    /**
     * Forwards unchanged to loadData.
     */
    fun searchIcons(page: Int, keyword: String?, isRefresh: Boolean) {
        loadData(page, keyword, isRefresh)
    }

    /**
     * Loads one page of results. A refresh replaces the list; otherwise the page is appended.
     */
    fun loadData(page: Int, keyword: String?, isRefresh: Boolean) {
        // A null keyword is sent as empty text. Uri.encode escapes the rest, so "a b" goes out as
        // a%20b.
        val url = "https://www.iconfont.cn/api/icon/search.json?q=" + Uri.encode(keyword ?: "") +
            "&sortType=updated_at&page=" + page + "&pageSize=54&fromCollection=-1"
        (GetRequestBuilder().url(url) as GetRequestBuilder).build().execute(object : StringNetworkRequest() {
            override fun onResponse(response: Any?, id: Int) {
                // The matching refresh or load-more indicator is finished first, before parsing
                // can fail.
                if (isRefresh) binding.srl.finishRefresh() else binding.srl.finishLoadMore()
                try {
                    val gson = GsonFactory.getSingletonGson()
                    val root: HashMap<String, Any> =
                        gson.fromJson(response as String, object : TypeToken<HashMap<String, Any>>() {}.type)
                    // data is turned back into JSON and parsed again to get it as a HashMap. A
                    // missing data field parses to null and throws into the catch below.
                    val data: HashMap<String, Any> =
                        gson.fromJson(gson.toJson(root["data"]), object : TypeToken<HashMap<String, Any>>() {}.type)
                    // A missing icons field parses to null and gives an empty page instead.
                    val found: ArrayList<HashMap<String, Any>> = gson.fromJson(
                        gson.toJson(data["icons"]), object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    ) ?: ArrayList()
                    if (isRefresh) {
                        icons.clear()
                        icons.addAll(found)
                        adapter.notifyDataSetChanged()
                    } else {
                        val start = icons.size
                        icons.addAll(found)
                        // For example, with 54 icons shown and 54 more found, rows 54 to 107 are
                        // inserted.
                        adapter.notifyItemRangeInserted(start, found.size)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed refresh empties the list so stale results do not stay. A failed
                    // load-more lowers page by one.
                    if (isRefresh) {
                        icons.clear()
                        adapter.notifyDataSetChanged()
                    } else this@IconSearchActivity.page--
                    Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                // Both indicators are finished because this path does not choose by isRefresh.
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
                // Unlike a parse failure, a network error leaves the list unchanged and shows no
                // toast.
                if (!isRefresh) this@IconSearchActivity.page--
            }
        })
    }
}
