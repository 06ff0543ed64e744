/*
 * Provides a tool search screen that filters the preset tool list by name and keeps a persisted
 * history of searches. initContent wires insets, the toolbar and a list adapter bound to
 * searchResults, then loads the function groups, the history and the hot words before the first
 * filter runs. filterTools refills searchResults in place and refreshes the adapter.
 * saveSearchHistory keeps the history newest-first, writes it to SharedPreferences as JSON and
 * redraws the history chips. Tapping a chip only fills the text field; a search runs only from the
 * search button or from a "keyword" intent extra.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.ToolSearchAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.tool.FunctionGroup
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.bean.tool.ToolDataFactory
import com.telrelin.toolbox.databinding.ActivityToolSearchBinding
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale
import kotlin.math.max

class ToolSearchActivity: BaseActivity<ActivityToolSearchBinding>() {

    /**
     * Stays null until initContent reads the preset data; while it is null, filterTools leaves the
     * results empty.
     */
    private var functionGroups: List<FunctionGroup>? = null
    private var searchAdapter: ToolSearchAdapter? = null
    /**
     * This same list instance is handed to ToolSearchAdapter, so filterTools clears and refills it
     * instead of replacing it.
     */
    private val searchResults = ArrayList<FunctionItem>()
    /**
     * Kept newest first and capped at 10 entries by saveSearchHistory.
     */
    private val searchHistory = ArrayList<String>()
    private val gson = Gson()

    override fun initContent() {
        // 设置窗口边衬区
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val systemGestures: Insets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The bottom inset is the largest of the bars, the gesture area and the keyboard. For
            // example, bars 48 and keyboard 800 give 800, which keeps the list end above an open
            // keyboard.
            val finalBottom = max(
                systemBars.bottom,
                max(systemGestures.bottom, imeInsets.bottom)
            )
            // The listener is attached to binding.rv, so v is the list itself, and the next call
            // replaces this zero bottom with the inset plus a 12dp margin.
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right, bottom = 0)
            binding.rv.updatePadding(bottom = finalBottom + dp(12))
            // Returns the insets unconsumed so other views still receive them.
            insets
        }
        //设置顶部工具栏
        binding.toolbar.title = "工具搜索"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.rv.layoutManager = LinearLayoutManager(this)
        searchAdapter = ToolSearchAdapter(this, searchResults)
        binding.rv.adapter = searchAdapter
        // The groups have to be set before the filterTools call below, which otherwise finds
        // nothing to list.
        functionGroups = ToolDataFactory.presetToolData.groupList
        loadSearchHistory()
        showHotSearchWords()
        // An empty query matches every item, so the screen opens showing all tools.
        filterTools("")
        setupSearchBox()

        // The optional "keyword" extra pre-fills the field, runs the search and records it in the
        // history.
        val keyword = intent?.getStringExtra("keyword")
        if (!keyword.isNullOrEmpty()) {
            binding.textInputEditText.setText(keyword)
            // 光标移动到末尾
            binding.textInputEditText.setSelection(binding.textInputEditText.length())
            filterTools(keyword)
            saveSearchHistory(keyword)
        }
    }

    /**
     * Reads the history saved as a JSON array. A missing or malformed value leaves searchHistory
     * as it was. If an element fails to read, the entries read before it are kept.
     */
    private fun loadSearchHistory() {
        val sp = getSharedPreferences("search_history", MODE_PRIVATE)
        val history = sp.getString("history", null)
        val ja = if (history != null) {
            try {
                JSONArray(history)
            } catch (e: JSONException) {
                null
            }
        } else null
        if (ja != null) {
            // The list is cleared only once the JSON has parsed, so a bad value never wipes the
            // list in memory.
            searchHistory.clear()
            try {
                for (i in 0..<ja.length()) {
                    searchHistory.add(ja.getString(i))
                }
            } catch (_: JSONException) {

            }
        }
        // Chips are redrawn even when nothing was loaded, leaving the group empty in that case.
        refreshHistoryChips()
    }

    /**
     * The hot words come from one comma-separated config string, and blank pieces are skipped. For
     * example, "a, ,b" yields chips "a" and "b". Tapping one only sets the field text.
     */
    private fun showHotSearchWords() {
        val hotChips = findViewById<ChipGroup>(R.id.hot_chip)
        hotChips.removeAllViews()
        val hotSearchWords = FirstActivity.appConfig?.otherConfig?.hotSearchWords
        if (!hotSearchWords.isNullOrEmpty()) {
            for (word in hotSearchWords.split(",")) {
                val keyword = word.trim()
                if (keyword.isEmpty()) continue
                val chip = LayoutInflater.from(this)
                    .inflate(R.layout.item_search_chip, hotChips, false) as Chip
                chip.text = keyword
                chip.setOnClickListener {
                    binding.textInputEditText.setText(keyword)
                }
                hotChips.addView(chip)
            }
        }
    }

    /**
     * Rebuilds every history chip from scratch in list order, so the newest search appears first.
     */
    fun refreshHistoryChips() {
        val historyChips = findViewById<ChipGroup>(R.id.history_chip)
        historyChips.removeAllViews()
        for (keyword in searchHistory) {
            val chip = LayoutInflater.from(this)
                .inflate(R.layout.item_search_chip, historyChips, false) as Chip
            chip.text = keyword
            chip.setOnClickListener { 
                binding.textInputEditText.setText(keyword)
            }
            historyChips.addView(chip)
        }
    }

    /**
     * An existing keyword is moved to the front rather than duplicated, using an exact,
     * case-sensitive match. For example, [b, a] plus "a" gives [a, b]. With 10 entries, a new
     * keyword makes 11, and the oldest is dropped.
     */
    fun saveSearchHistory(keyword: String) {
        if (keyword.isEmpty()) return
        val existingIndex = searchHistory.indexOf(keyword)
        if (existingIndex >= 0) {
            searchHistory.removeAt(existingIndex)
        }
        searchHistory.add(0, keyword)
        // 最多保留 10 条，移除最旧的一条
        if (searchHistory.size > 10) {
            searchHistory.removeAt(searchHistory.size - 1)
        }
        // Gson writes the list as a JSON array of strings, which loadSearchHistory reads back with
        // JSONArray. apply() saves in the background.
        getSharedPreferences("search_history", MODE_PRIVATE)
            .edit().putString("history", gson.toJson(searchHistory)).apply()
        refreshHistoryChips()
    }

    private fun setupSearchBox() {
        // All three callbacks are empty, so typing alone never filters the list.
        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        // 清空按钮
        findViewById<View>(R.id.clear).setOnClickListener { v ->
            binding.textInputEditText.setText("")
            filterTools("")
        }
        // 工具搜索按钮
        findViewById<View>(R.id.search).setOnClickListener { _ ->
            val query = binding.textInputEditText.text.toString().trim()
            if (query.isNotEmpty()) {
                filterTools(query)
                saveSearchHistory(query)
            }
        }
    }

    /**
     * Matches by case-insensitive substring on the item name. Groups with a null itemList are
     * skipped, and items with a null name match only the empty query. For example, "qr" matches
     * "QR扫码". The query is not trimmed here, so callers trim it first.
     */
    fun filterTools(query: String) {
        searchResults.clear()
        val groups = functionGroups
        if (groups != null) {
            for (group in groups) {
                val items = group.itemList
                if (items == null) continue
                for (item in items) {
                    if (query.isEmpty()) {
                        searchResults.add(item)
                        continue
                    }
                    val name = item.name
                    if (name != null) {
                        // Lowercasing with Locale.ROOT keeps matches the same on every device
                        // locale, such as a Turkish one.
                        if (name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                            searchResults.add(item)
                        } 
                    }
                }
            }
        }
        // 结果区域过渡动画
        val emptyView = findViewById<View>(R.id.tv_empty)
        // With results, the empty view fades out and is then set GONE. Otherwise it is made
        // visible and faded back in.
        if (searchResults.isNotEmpty()) {
            emptyView.animate().alpha(0f).setDuration(200)
                .withEndAction { findViewById<View>(R.id.tv_empty).visibility = View.GONE }.start()
        } else {
            emptyView.visibility = View.VISIBLE
            emptyView.animate().alpha(1f).setDuration(200).start()
        }
        // Refreshes the whole list, because the results are rebuilt from scratch each time.
        searchAdapter?.notifyDataSetChanged()
    }

    /** dp to whole pixels on this screen's display. */
    private fun dp(value: Int): Int =
        android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        const val DEFAULT_INDEX=0
    }
}
