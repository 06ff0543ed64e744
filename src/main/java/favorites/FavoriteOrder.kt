package favorites

import com.velmetra.libs.model.SongInfo

/** Matches an older entry of [song] (same album), so that it is stored once, at the front. */
class FavoriteOrder(private val kind: Int, private val song: SongInfo) : (SongInfo) -> Boolean {
    override fun invoke(other: SongInfo): Boolean = other.album == song.album
}
