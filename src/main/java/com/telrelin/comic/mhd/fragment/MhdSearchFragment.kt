/*
 * Searches a remote endpoint by keyword and shows the hits in a three-column grid whose cells open
 * MhdReadActivity. A keyword can come from the search button, from the fragment's arguments, or
 * from a value left on MhdMainActivity. Each of these stores it in keyword and calls search, which
 * sends a GET request whose reply is handled by SearchCallback. A pull-to-refresh runs the stored
 * keyword again. Every path that touches binding needs the view that onCreateView creates.
 */
package com.telrelin.comic.mhd.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding

import adapter.MultiTypeAdapter
import app.adapter.BaseBindingAdapter
import app.adapter.BindingItemAdapter

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MhdSearchFragment : Fragment() {
    private var _binding: ActivityRecipeSearchBinding? = null
    /**
     * Casting a null _binding to the non-null type throws, so this getter must not be read before
     * onCreateView has inflated the view.
     */
    val binding: ActivityRecipeSearchBinding
        get() = _binding as ActivityRecipeSearchBinding
    var pageNumber = 0
    var bottomInset = 0

    /**
     * Holds the last keyword submitted from any source. It is null until the first search and is
     * read again by the refresh listener and by the posted search at the end of onViewCreated.
     */
    var keyword: String? = null
    private val items: MutableList<Any> = mutableListOf()
    private val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Both outcomes call binding.srl.finishRefresh() first, so the refresh layout is signalled whether the
     * request fails or succeeds.
     */
    private inner class SearchCallback : StringNetworkRequest() {
        override fun onError(call: okhttp3.Call?, e: Exception?, id: Int) {
            binding.srl.finishRefresh()
        }

        override fun onResponse(response: Any?, id: Int) {
            val str = response as String
            val gson = gson
            binding.srl.finishRefresh()
            try {
                // Any parse failure, including a body that is not a JSON object, drops into the
                // catch below. The catch makes binding.layout visible again and shows a toast.
                val map =
                    gson.fromJson<Any>(
                        str,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    ) as HashMap<*, *>
                // The value under "list" is sent through toJson and fromJson again to turn Gson's
                // loosely typed value into a list of string-keyed maps. If the key is missing,
                // toJson gives the text null, fromJson returns null and the non-null cast throws,
                // which takes the failure path.
                val itemsAdapter =
                    gson.fromJson<Any>(
                        gson.toJson(map["list"]),
                        object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                    ) as ArrayList<HashMap<String, Any>>

                // A fresh adapter replaces whatever the RecyclerView held, so each search shows
                // only its own results instead of appending to earlier ones.
                val adapter = BindingItemAdapter(itemsAdapter)
                adapter.itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, data: Any?) {
                        val item = data as HashMap<*, *>
                        val fragment = this@MhdSearchFragment
                        val context = fragment.context!!
                        val intent = Intent(context, MhdReadActivity::class.java)
                        // Values are passed as strings, so a key missing from the item arrives as
                        // the text "null" through Kotlin's nullable toString.
                        intent.putExtra("bookName", item["title"].toString())
                        intent.putExtra("id", item["comicid"].toString())
                        intent.putExtra("coverUrl", item["image"].toString())
                        fragment.startActivity(intent)
                    }
                }

                // Replaces the linear layout set in onViewCreated with a three-column grid once
                // results have been parsed.
                binding.rv.layoutManager = GridLayoutManager(context!!, 3)
                binding.rv.adapter = adapter
            } catch (e: Exception) {
                e.printStackTrace()
                binding.layout.visibility = View.VISIBLE
                Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Uri.encode percent-escapes the keyword, so "one piece" is sent as one%20piece in the query
     * string.
     */
    private fun search(keyword: String) {
        // Stays hidden while a request is pending; within this class only the failure branch of
        // SearchCallback shows it again.
        binding.layout.visibility = View.INVISIBLE
        // url() hands back the base builder type, build() lives on the GET builder
        (GetRequestBuilder().url("https://api.comic-search.example/bqgmh/bqgmh.php?type=search&text=" + Uri.encode(keyword)) as GetRequestBuilder)
            .build().execute(SearchCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityRecipeSearchBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null && activity is MhdMainActivity) {
            val mainActivity = activity
            // A keyword handed over by the main activity is searched once, then cleared
            val searchKeyword = mainActivity.searchKeyword
            if (searchKeyword != null && searchKeyword.isNotEmpty()) {
                binding.textInputEditText.setText(searchKeyword)
                keyword = searchKeyword
                search(searchKeyword)
                // Clearing it keeps a later resume, such as returning from MhdReadActivity, from
                // running the same search again.
                mainActivity.searchKeyword = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom padding follows the system bar inset so the last row is not drawn under the
        // navigation bar. Returning insets unconsumed lets other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.setTitle("漫画搜索")
        binding.toolbar.setNavigationOnClickListener { (activity as AppCompatActivity).onBackPressed() }

        // An empty placeholder adapter and a linear layout stay in place until the first parsed
        // response replaces both.
        binding.rv.adapter = MultiTypeAdapter(ArrayList<Any>(), false)
        // Keeps up to 300 off-screen item views cached instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = LinearLayoutManager(context)

        binding.srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Without a keyword set, a refresh just ends.
                val current = keyword
                if (current != null) search(current) else refreshLayout.finishRefresh()
            }
        })

        // Only a footer view is installed; no load-more listener is set in this class.
        binding.srl.setRefreshFooter(FalsifyFooter(context))

        binding.button.setOnClickListener {
            val text = binding.textInputEditText.text
            val input = text?.toString() ?: ""
            // The check is on length only, so input made of spaces passes and is searched.
            if (input.isNotEmpty()) {
                keyword = input
                search(input)
            } else {
                Toast.makeText(context, "请输入关键字", Toast.LENGTH_SHORT).show()
            }
        }

        // A keyword passed in the arguments fills the input box and is searched at once.
        arguments?.let { bundle ->
            val input = bundle.getString("keyword")
            if (input != null && input.isNotEmpty()) {
                binding.textInputEditText.setText(input)
                keyword = input
                search(input)
            }
        }

        // Runs from the RecyclerView's message queue after onViewCreated returns and searches
        // whatever keyword is set by then. A keyword from the arguments is therefore requested
        // again here.
        binding.rv.post { keyword?.let { search(it) } }
    }
}
