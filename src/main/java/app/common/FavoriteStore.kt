/*
 * Reads the favorite-song list, stored as Gson JSON in private preferences, and answers
 * album-membership queries against it. Every call re-reads and re-parses storage, with no caching.
 */
package app.common

import android.content.Context
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.model.SongInfo

object FavoriteStore {

    @JvmStatic
    fun loadFavorites(context: Context): ArrayList<SongInfo> {
        val prefs = context.getSharedPreferences("video_favorites", Context.MODE_PRIVATE)
        val json = prefs.getString("favorite_list", "")
        if (!json.isNullOrEmpty()) {
            try {
                val listType = FavoriteListTypeToken().type
                return GsonFactory.getSingletonGson().fromJson<ArrayList<SongInfo>>(json, listType) ?: ArrayList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ArrayList()
    }

    @JvmStatic
    fun containsFavorite(context: Context, album: String): Boolean {
        for (song in loadFavorites(context)) {
            if (album == song.album) return true
        }
        return false
    }
}
