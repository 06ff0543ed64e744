package favorites

import com.velmetra.libs.model.SongInfo

/** Matches the favourites stored under [url] (their album), to remove them. */
class FavoriteSorter(private val url: String?, private val kind: Int) : (SongInfo) -> Boolean {
    override fun invoke(song: SongInfo): Boolean = song.album == url
}
