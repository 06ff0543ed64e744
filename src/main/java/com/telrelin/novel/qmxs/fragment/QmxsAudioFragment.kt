/*
 * Shows an audiobook listing screen with a category tab bar, three sort labels, a total-count line
 * and a refreshable list. Every load goes through loadBooks, which sends the current rankId,
 * categoryId and categoryType and hands the reply to AudioDataCallback. That callback replaces
 * categories, ranks and bookList, rebuilds or reselects the tabs, renames the sort labels and
 * refills the adapter. Picking a different category tab updates categoryId and categoryType and
 * loads again. suppressTabSelect stops the callback's own tab changes from starting another load.
 */
package com.telrelin.novel.qmxs.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.click.ClickHandler2
import app.click.ViewClickDispatcher
import app.novel.reader.NovelApi
import adapter.VideoListAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telrelin.toolbox.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 在线听书
 */
class QmxsAudioFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var categoryTabs: TabLayout? = null
    var sortTab0: TextView? = null
    var sortTab1: TextView? = null
    var sortTab2: TextView? = null
    var totalCountView: TextView? = null

    /**
     * Created in onViewCreated and null until then, so a reply that arrives earlier skips the list
     * refill.
     */
    var rankAdapter: VideoListAdapter? = null
    val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Parsed JSON with no fixed types. Each entry is read as a Map: categories need id, name and
     * type, and ranks need id and name. Each successful reply replaces these lists as whole
     * objects.
     */
    var categories = ArrayList<Any>()
    var ranks = ArrayList<Any>()
    var bookList = ArrayList<Any>()
    /**
     * The query that loadBooks sends. A category tab only triggers a reload when its id differs
     * from categoryId.
     */
    var rankId = "rec_list"
    var categoryId = "0"
    var categoryType = "0"
    /**
     * True while the reply handler adds or selects tabs, so onTabSelected returns early instead of
     * starting a new load.
     */
    var suppressTabSelect = false

    /**
     * Expects a reply of the form {data: {categories, ranks, list, total}}.
     */
    private inner class AudioDataCallback : NovelApi.ResponseCallback<String> {
        override fun onSuccess(response: String?) {
            // The spinner is stopped before parsing, so it also stops when parsing throws.
            refreshLayout?.finishRefresh()
            try {
                // Each nested value goes through toJson and then fromJson to get a typed Map or
                // ArrayList. An exception is only printed, so fields assigned before the failing
                // step stay replaced while the later steps are skipped.
                val wrapper = gson.fromJson<Map<String, Any>>(
                    response as String, object : TypeToken<Map<String, Any>>() {}.type
                )
                val data = gson.fromJson<Map<String, Any>>(
                    gson.toJson(wrapper["data"]), object : TypeToken<Map<String, Any>>() {}.type
                )
                categories = gson.fromJson(
                    gson.toJson(data["categories"]),
                    object : TypeToken<ArrayList<Any>>() {}.type
                )
                ranks = gson.fromJson(
                    gson.toJson(data["ranks"]),
                    object : TypeToken<ArrayList<Any>>() {}.type
                )
                bookList = gson.fromJson(
                    gson.toJson(data["list"]),
                    object : TypeToken<ArrayList<Any>>() {}.type
                )
                // total must be present. The label then reads, for example, "<rank name>·共35部",
                // with the rank name looked up in the ranks just parsed.
                setTotalText(currentRankName(), data["total"]!!.toString())

                val tabs = categoryTabs
                if (tabs != null) {
                    // Tabs are rebuilt only when the count changes, so with an equal count the old
                    // tab texts stay. During the rebuild the first added tab is selected, because
                    // tabCount is 0 at that moment.
                    if (tabs.tabCount != categories.size) {
                        suppressTabSelect = true
                        tabs.removeAllTabs()
                        for (j in categories.indices) {
                            val tab = tabs.newTab()
                            val catMap = categories[j] as Map<*, *>
                            tab.setText(catMap["name"]!!.toString())
                            tabs.addTab(tab, tabs.tabCount == 0)
                        }
                    }
                    // Set again because the rebuild branch may have been skipped. The selection
                    // below must not reload.
                    suppressTabSelect = true
                    if (categories.isNotEmpty()) {
                        var found = false
                        for (j in categories.indices) {
                            val catMap = categories[j] as Map<*, *>
                            val id = catMap["id"]!!.toString()
                            // Matches by id. For example, categoryId "3" at position 2 selects tab
                            // 2, and the posted selectTab repeats this later on the UI thread. By
                            // then suppressTabSelect is false, but the id equals categoryId, so
                            // onTabSelected does not reload.
                            if (id == categoryId) {
                                found = true
                                val tab = categoryTabs!!.getTabAt(j)
                                if (tab != null) {
                                    tab.select()
                                    categoryTabs?.post { categoryTabs?.selectTab(categoryTabs!!.getTabAt(j)) }
                                }
                                break
                            }
                        }
                        // When categoryId is not in the new list, tab 0 is selected while
                        // suppressed, so categoryId keeps its old value and no request is made.
                        if (!found) {
                            val firstTab = categoryTabs!!.getTabAt(0)
                            firstTab?.select()
                        }
                    }
                }
                suppressTabSelect = false

                updateRankTabs()

                val adapter = rankAdapter
                if (adapter != null) {
                    // adapter.items is the list object assigned in onViewCreated. bookList was
                    // just replaced by a new object, so the old list is cleared and refilled in
                    // place.
                    adapter.items?.run {
                        clear()
                        (this as ArrayList<Any>).addAll(bookList)
                        adapter.notifyDataSetChanged()
                    }

                    // The entry animation replays after every successful load, and each row starts
                    // 0.12 of the animation length after the one before it.
                    val ctx = context!!
                    val gut = AnimationUtils.loadAnimation(ctx, R.anim.apptheme_anim_grid_cell_in)
                    val ctrl = LayoutAnimationController(gut, 0.12f)
                    recyclerView?.run {
                        layoutAnimation = ctrl
                        scheduleLayoutAnimation()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Only the spinner stops. The list and tabs keep what they were showing.
         */
        override fun onError(message: String) {
            refreshLayout?.finishRefresh()
        }
    }

    /**
     * Labels only the first three ranks. Any further ranks are ignored, and a label keeps its old
     * text when its rank or name is missing.
     */
    fun updateRankTabs() {
        if (ranks.size > 0) (ranks[0] as Map<*, *>)["name"]?.let { sortTab0!!.text = it.toString() }
        if (ranks.size > 1) (ranks[1] as Map<*, *>)["name"]?.let { sortTab1!!.text = it.toString() }
        if (ranks.size > 2) (ranks[2] as Map<*, *>)["name"]?.let { sortTab2!!.text = it.toString() }
    }

    /**
     * Returns the name of the rank whose id equals rankId. When nothing matches, for example
     * before any ranks have loaded, it returns rankId itself.
     */
    fun currentRankName(): String {
        for (j in ranks.indices) {
            val r = ranks[j] as Map<*, *>
            if (r["id"]!!.toString() == rankId) return r["name"]!!.toString()
        }
        return rankId
    }

    /**
     * Resets all three labels, then makes at most one bold. Any tab value other than 0, 1 or 2
     * leaves them all normal. Returns early if the views are not bound yet.
     */
    fun highlightTab(tab: Int) {
        val first = sortTab0 ?: return
        first.setTypeface(null, Typeface.NORMAL)
        sortTab1!!.setTypeface(null, Typeface.NORMAL)
        sortTab2!!.setTypeface(null, Typeface.NORMAL)
        when (tab) {
            0 -> {
                sortTab0!!.setTypeface(null, Typeface.BOLD)
            }

            1 -> {
                sortTab1!!.setTypeface(null, Typeface.BOLD)
            }

            2 -> {
                sortTab2!!.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    /**
     * Starts the refresh indicator and calls NovelApi.reset before each request. Every request
     * gets its own AudioDataCallback.
     */
    fun loadBooks() {
        refreshLayout?.autoRefresh()
        val params = HashMap<String, String>()
        params["action"] = "home"
        params["platform"] = "torlebex"
        params["rank"] = rankId
        params["category"] = categoryId
        params["category_type"] = categoryType
        NovelApi.reset()
        NovelApi.get("https://api.example/api/audiobook.php", params, false, AudioDataCallback())
    }

    fun setTotalText(rankName: String, total: String) {
        val tv = totalCountView ?: return
        tv.text = "$rankName·共${total}部"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_audio, container, false)
    }

    /**
     * Views are bound first and the first loadBooks comes last, so the adapter already exists when
     * the reply tries to refill it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setTitle("在线听书")
        toolbar.setNavigationOnClickListener(ViewClickDispatcher(6, this))

        categoryTabs = view.findViewById(R.id.tab_bar)
        categoryTabs!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reads selectedTabPosition rather than the tab argument. A position past the end of
            // categories, or the category already loaded, does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (suppressTabSelect) return
                val idx = categoryTabs!!.selectedTabPosition
                if (idx >= categories.size) return
                val catMap = categories[idx] as Map<*, *>
                val id = catMap["id"]!!.toString()
                val type = catMap["type"]!!.toString()
                if (id == categoryId) return
                categoryId = id
                categoryType = type
                loadBooks()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        sortTab0 = view.findViewById(R.id.sort_tab_0)
        sortTab0!!.setOnClickListener(ClickHandler(4, this))
        sortTab1 = view.findViewById(R.id.sort_tab_1)
        sortTab1!!.setOnClickListener(ClickDispatcher(5, this))
        sortTab2 = view.findViewById(R.id.sort_tab_2)
        sortTab2!!.setOnClickListener(ClickHandler2(6, this))
        totalCountView = view.findViewById(R.id.total_count)

        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.category_refresh_layout)
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadBooks()
            }
        })

        recyclerView = view.findViewById<RecyclerView>(R.id.category_recycler)
        recyclerView!!.layoutManager = LinearLayoutManager(context!!)
        val ctx = context!!
        val adapter = VideoListAdapter()
        adapter.context = ctx
        // The adapter keeps this first bookList object, and later loads refill it in place.
        adapter.items = bookList
        rankAdapter = adapter
        recyclerView!!.adapter = adapter

        loadBooks()
    }
}
