package favorites

import android.content.Context
import app.common.FavoriteStore
import com.velmetra.libs.model.SongInfo

/** The video favourites (`video_favorites`/`favorite_list`), newest first; kept by FavoriteStore. */
object VideoFavoriteRepository {
    @JvmStatic
    fun loadFavorites(context: Context): ArrayList<SongInfo> = FavoriteStore.loadFavorites(context)
}
