/*
 * Searches novels by keyword and lists the matches, using pull-to-refresh for the first page and
 * load-more for later ones. initContent wires the listeners. When the screen opens with a
 * non-empty keyword extra, it fills the input, hides the entry layout and starts a refresh by
 * itself. searchBooks sends the page and word parameters. The inner SearchCallback, picked by its
 * own flag, either replaces books with a new adapter or appends newBooks and reports the inserted
 * range. page is lowered again whenever a load-more attempt fails or cannot be parsed.
 */
package com.telrelin.novel.qmxs

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MultiTypeAdapter
import adapter.QmxsOneAdapter
import app.novel.reader.NovelApi
import app.click.ClickDispatcher
import app.click.ClickHandler2
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import app.dispatch.ReaderHolder
import app.dispatch.SwitchCallback
import app.dispatch2.EventDispatcher
import ui.ItemKeyFilter
import app.reader.ui.ItemKeyFunction
import app.reader.ui.ViewStateFunction

class QmxsSearchActivity : BaseActivity<ActivityRecipeSearchBinding>() {

    var keyword: String? = null
    /**
     * The list the current adapter shows. A refresh replaces it, and load-more appends to it.
     */
    var books: ArrayList<HashMap<String, Any>> = ArrayList()
    /**
     * Holds only the most recent page of results, so the inserted range can be computed.
     */
    var newBooks: ArrayList<HashMap<String, Any>> = ArrayList()
    /**
     * The page number of the latest load. Failed load-more replies take one off it.
     */
    var page = 1
    val gson: Gson = GsonFactory.getSingletonGson()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, SwitchCallback(7, this))
        binding.toolbar.title = "小说搜索"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(4, this))
        binding.rv.adapter = MultiTypeAdapter(books, false)
        // A cache of 300 item views keeps scrolled-away rows from being rebound.
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.srl.setOnRefreshListener(ReaderHolder(5, this))
        binding.srl.setOnLoadMoreListener(EventDispatcher(1, this))
        binding.button.setOnClickListener(ClickHandler2(5, this))

        val intent = getIntent()
        if (intent != null) {
            val keyword2 = intent.getStringExtra("keyword")
            if (!keyword2.isNullOrEmpty()) {
                binding.textInputEditText.setText(keyword2)
                keyword = keyword2
                binding.layout.setVisibility(View.GONE)

                // 带关键词进入时自动刷新
                val srl: SmartRefreshLayout = binding.srl
                // If the layout is not yet attached, a 400 ms delay lets it attach before the
                // refresh starts.
                val delay = if (srl.isAttachedToWindow) 0 else 400
                srl.autoRefresh(delay)
            }
        }
    }

    /**
     * Without a keyword (nothing searched yet) the pull just ends, and no request is sent. own
     * picks which branch of SearchCallback handles the reply.
     */
    fun searchBooks(page2: Int, keyword2: String?, own: Boolean) {
        NovelApi.prepare()
        // A null keyword returns through onError, which ends both the refresh and load-more
        // animations. An empty keyword is still sent.
        val word = keyword2 ?: return SearchCallback(own).onError("")
        val page2Str = page2.toString()
        val callback = SearchCallback(own)
        val params = HashMap<String, String>()
        params["extend"] = ""
        params["tab"] = "0"
        params["page"] = page2Str
        params["wd"] = word
        NovelApi.request("https://api-bc.wtzw.com/search/v1/words", params, true, callback)
    }

    /** 搜索回调 */
    inner class SearchCallback(val own: Boolean) : NovelApi.ResponseCallback<String> {
        override fun onSuccess(str: String?) {
            val body = str as String

            if (own) {
                binding.srl.finishRefresh()
                try {
                    // The reply is decoded step by step: body to map, then "data" to map, then
                    // "books" to a list. If a key is missing, toJson gives "null", which parses to
                    // null, and the cast throws. The catch then shows an empty list.
                    var hashMap2 = gson.fromJson<Any>(body, SearchResponseToken().type) as HashMap<String, Any>
                    var hashMap = gson.fromJson<Any>(gson.toJson(hashMap2["data"]), SearchDataToken().type) as HashMap<String, Any>
                    books = gson.fromJson<Any>(gson.toJson(hashMap["books"]), BooksListToken().type) as ArrayList<HashMap<String, Any>>
                    // Removes each entry for which the ItemKeyFilter predicate holds, before the
                    // adapter sees the list.
                    books.removeIf(ItemKeyFilter(0, ItemKeyFunction(0)))
                    val adapter = QmxsOneAdapter(books)
                    adapter.itemClickListener = BookClickListener(this@QmxsSearchActivity)
                    binding.rv.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                    books = ArrayList()
                    val adapter = QmxsOneAdapter(books)
                    adapter.itemClickListener = BookClickListener(this@QmxsSearchActivity)
                    binding.rv.adapter = adapter
                }
            } else {
                binding.srl.finishLoadMore()
                try {
                    var hashMap2 = gson.fromJson<Any>(body, SearchErrorToken().type) as HashMap<String, Any>
                    var hashMap = gson.fromJson<Any>(gson.toJson(hashMap2["data"]), SearchPageDataToken().type) as HashMap<String, Any>
                    newBooks = gson.fromJson<Any>(gson.toJson(hashMap["books"]), SearchBooksListToken().type) as ArrayList<HashMap<String, Any>>
                    // Entries for which the ViewStateFunction returns true are dropped before they
                    // are appended.
                    newBooks.removeIf { ViewStateFunction(0).invoke(it) as Boolean }
                    books.addAll(newBooks)
                    val adapter = binding.rv.adapter
                    // The range starts at the old size. With 20 books and 10 new ones, 10 items
                    // are inserted at position 20.
                    adapter!!.notifyItemRangeInserted(books.size - newBooks.size, newBooks.size)
                } catch (e: Exception) {
                    // A parse failure lowers page even though finishLoadMore already ran.
                    page--
                    e.printStackTrace()
                }
            }
        }

        override fun onError(str: String) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            // Only a load-more lowers page; a failed refresh leaves it as it is.
            if (!own) page--
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}
