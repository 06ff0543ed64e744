package app.support

import android.content.Context
import androidx.core.content.edit
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory

object FavoriteUtils {
    private const val COLLECTION_PREFS = "recipe_collection"
    private const val KEY_COLLECTED = "collected_recipes"

    /**
     * Ids are compared by their string form, so an item with no id matches any stored item that
     * also lacks one.
     */
    fun isFavorite(ctx: Context, item: HashMap<String, Any?>): Boolean {
        return getCollectedRecipes(ctx).any { it["id"].toString() == item["id"].toString() }
    }

    /**
     * Returns true if the item was added, false if it was removed. The whole list is rewritten on
     * every call.
     */
    fun toggle(ctx: Context, item: HashMap<String, Any?>): Boolean {
        val list = getCollectedRecipes(ctx)
        val id = item["id"].toString()
        val index = list.indexOfFirst { it["id"].toString() == id }
        val result = if (index != -1) {
            list.removeAt(index)
            false // 移除了
        } else {
            list.add(item)
            true // 添加了
        }
        val prefs = ctx.getSharedPreferences(COLLECTION_PREFS, Context.MODE_PRIVATE)
        prefs.edit {
            putString(KEY_COLLECTED, GsonFactory.getSingletonGson().toJson(list))
        }
        return result
    }

    /**
     * Removes every stored item with the same id (compared as strings, as in isFavorite) and
     * writes the list back.
     */
    fun remove(ctx: Context, item: HashMap<String, Any?>) {
        val list = getCollectedRecipes(ctx)
        val id = item["id"].toString()
        list.removeAll { it["id"].toString() == id }
        val prefs = ctx.getSharedPreferences(COLLECTION_PREFS, Context.MODE_PRIVATE)
        prefs.edit {
            putString(KEY_COLLECTED, GsonFactory.getSingletonGson().toJson(list))
        }
    }

    fun getCollectedRecipes(ctx: Context): ArrayList<HashMap<String, Any?>> {
        val prefs = ctx.getSharedPreferences(COLLECTION_PREFS, Context.MODE_PRIVATE)
        // With nothing stored yet, "[]" yields an empty list.
        val json = prefs.getString(KEY_COLLECTED, "[]")
        // Each call returns a freshly parsed list, so changing it does not touch storage until it
        // is written back.
        return GsonFactory.getSingletonGson().fromJson(json, object : TypeToken<ArrayList<HashMap<String, Any?>>>() {}.type)
    }

}
