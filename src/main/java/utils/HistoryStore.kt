/*
 * Stores viewing-history entries as one Gson JSON array under a single key in private
 * SharedPreferences. Removal loads the whole list, drops one match and writes the list back.
 */
package utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.video.hmdj.bean.HistoryBean

object HistoryStore {
    fun removeHistory(context: Context?, id: String?) {
        // A null context or an empty id makes this a no-op.
        if (context == null || TextUtils.isEmpty(id)) return
        val list = loadHistory(context)
        if (list.isEmpty()) return
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item != null && id == item.id) {
                iterator.remove()
                val prefs = context.getSharedPreferences("torlebex_history_pref", Context.MODE_PRIVATE)
                // The whole remaining list is rewritten with apply(), which saves asynchronously.
                prefs.edit().putString("history_list", GsonFactory.getSingletonGson().toJson(list)).apply()
                // Only the first entry with a matching id is removed; duplicates stay.
                break
            }
        }
    }

    fun loadHistory(context: Context?): MutableList<HistoryBean?> {
        if (context == null) return ArrayList()
        val prefs = context.getSharedPreferences("torlebex_history_pref", Context.MODE_PRIVATE)
        val json = prefs.getString("history_list", "")
        // A missing key gives the "" default and so an empty list.
        if (TextUtils.isEmpty(json)) return ArrayList()
        return try {
            GsonFactory.getSingletonGson().fromJson(json, object : TypeToken<List<HistoryBean>>() {
            }.type) ?: ArrayList()
        } catch (e: Exception) {
            // Malformed JSON is treated as no history instead of failing.
            ArrayList()
        }
    }
}
