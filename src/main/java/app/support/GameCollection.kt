/*
 * Keeps favourite games as one JSON array string in the private preferences file game_collection,
 * under the key collected_games. Each call reads and parses the whole list and matches entries by
 * the text of their "link" value. toggleCollection writes the edited list back; isCollected and
 * contains only read it.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences
import com.hjq.gson.factory.GsonFactory

/**
 * 游戏收藏功能的工具类。
 * 管理收藏夹（添加/移除）并持久化存储。
 */
object GameCollection {

    /**
     * 收藏/取消收藏游戏。
     * @param context 上下文
     * @param info 游戏基本信息映射
     * @return 是否为新收藏（true=新增收藏，false=取消收藏）
     */
    @JvmStatic
    fun toggleCollection(context: Context, info: HashMap<String, Any>): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences("game_collection", Context.MODE_PRIVATE)
        // The "[]" default applies only when the key is absent, so the first call starts from an
        // empty list.
        val json = prefs.getString("collected_games", "[]")
        val gson = GsonFactory.getSingletonGson()
        val listType = GameListTypeToken().type
        val list: ArrayList<HashMap<String, Any>> = gson.fromJson(json, listType)

        // 查找是否已收藏
        val targetLink = info["link"].toString()
        // Only the first match is removed. A missing link prints as "null", so entries that lack
        // one match each other.
        val existIndex = list.indexOfFirst { it["link"].toString() == targetLink }

        val isNewCollect: Boolean
        // For example, a stored [{link:a}] toggled with link a becomes [] and the call returns
        // false.
        if (existIndex != -1) {
            // 已收藏 → 取消收藏
            list.removeAt(existIndex)
            isNewCollect = false
        } else {
            // 未收藏 → 新增收藏
            list.add(info)
            isNewCollect = true
        }

        // 持久化保存（SharedPreferences 持久化）
        val editor = prefs.edit()
        editor.putString("collected_games", gson.toJson(list))
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isCollected already sees the change.
        editor.apply()

        return isNewCollect
    }

    /** [isCollected] for a game row as the game list binds it. */
    @Suppress("UNCHECKED_CAST")
    fun contains(context: Context, game: HashMap<String?, Any?>): Boolean = isCollected(context, game as HashMap<String, Any>)

    /**
     * 是否已收藏：按 "link" 的文本值查找。
     */
    @JvmStatic
    fun isCollected(context: Context, info: HashMap<String, Any>): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences("game_collection", Context.MODE_PRIVATE)
        val json = prefs.getString("collected_games", "[]")
        val list: ArrayList<HashMap<String, Any>> = GsonFactory.getSingletonGson().fromJson(json, GameListTypeToken().type)
        val targetLink = info["link"].toString()
        return list.any { it["link"].toString() == targetLink }
    }

}
