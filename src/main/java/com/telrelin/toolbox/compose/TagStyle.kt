/*
 * Reads saved search keywords: the history_list entry is parsed by Gson as a list of maps, and
 * each map's keyword value is returned as a string.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

/**
 * 搜索历史存储：从 SharedPreferences 读取已保存的搜索关键词列表。
 */
class TagStyle(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
    val gson = Gson()
    /**
     * The subclass keeps the generic list-of-maps type so Gson can parse into it.
     */
    class SearchHistoryTypeToken : TypeToken<ArrayList<HashMap<String, Any>>>()
    fun getSearchHistory(): List<String> {
        // A missing entry gives an empty list.
        val json = prefs.getString("history_list", null) ?: return emptyList()
        return try {
            val list: ArrayList<HashMap<String, Any>> = gson.fromJson(
                json, SearchHistoryTypeToken().type
            )
            // Maps without a keyword are skipped. Malformed JSON yields an empty list instead of
            // throwing.
            list.mapNotNull { it["keyword"]?.toString() }
        } catch (_: Exception) { emptyList() }
    }
}
