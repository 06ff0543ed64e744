/*
 * Stores reading history as one JSON list in a private SharedPreferences file. getHistory parses
 * that list, and addHistory reads it, changes it and writes all of it back. The list is kept
 * newest first, with at most one entry per novelId.
 */
package app.novel.reader

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.content.edit
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.novel.qmxs.bean.ReadHistoryBean

// 阅读历史本地记录（SP 持久化）
object ReadHistoryStore {

    private const val SP_NAME = "sp_novel_read_history"
    private const val KEY_HISTORY = "key_history_list"

    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun getHistory(context: Context): MutableList<ReadHistoryBean> {
        val json = getPreferences(context).getString(KEY_HISTORY, "")
        // A missing or empty key yields a new empty list rather than null.
        if (TextUtils.isEmpty(json)) return mutableListOf()
        return try {
            val type = object : TypeToken<MutableList<ReadHistoryBean>>() {}.type
            GsonFactory.getSingletonGson().fromJson<MutableList<ReadHistoryBean>>(json, type) ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    fun addHistory(context: Context, bean: ReadHistoryBean) {
        // Entries with a null or empty novelId are never stored.
        if (TextUtils.isEmpty(bean.novelId)) return
        val list = getHistory(context)
        // 同一本小说只保留最新一条（无论哪一章）
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (bean.novelId == iterator.next().novelId) {
                iterator.remove()
                // Stopping at the first match is enough because every write already removes
                // duplicates.
                break
            }
        }
        // Example: with stored [B, A], adding a new A removes the old A and gives [A, B].
        list.add(0, bean)
        // The KTX edit helper applies the change asynchronously by default.
        getPreferences(context).edit {
            putString(KEY_HISTORY, GsonFactory.getSingletonGson().toJson(list))
        }
    }

    fun clearHistory(context: Context) {
        getPreferences(context).edit { remove(KEY_HISTORY) }
    }
}
