package com.telrelin.toolbox.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.LibraryMusic
import androidx.compose.ui.graphics.vector.ImageVector
import com.telrelin.music.bean.CommonMusic

/** A singer as the rankings, singer lists and favourites hold it (name, pic, id, play count). */
typealias ArtistItem = MusicSingerItem

/** An online playlist (name, cover, play count, id, source, intro, creator). */
typealias PlaylistItem = MusicPlaylistItem

/** A song of the favourites and the player session; the same five fields as [MusicPlaylistSong]. */
data class Song(
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val pic: String,
    @JvmField val id: String,
    @JvmField val source: String
)

fun Song.toMusicPlaylistSong(): MusicPlaylistSong = MusicPlaylistSong(title, artist, pic, id, source)

fun MusicPlaylistSong.toSong(): Song = Song(title, artist, pic, id, source)

/** A song as the local playlists store it. */
fun toPlaylistSong(title: String, artist: String, pic: String, id: String, source: String): CommonMusic =
    CommonMusic(title, artist, pic, id, source)

fun createCommonMusic(title: String, artist: String, pic: String, id: String, source: String): CommonMusic =
    CommonMusic(title, artist, pic, id, source)

fun MusicPlaylistSong.toCommonMusic(): CommonMusic = CommonMusic(title, artist, pic, id, source)

fun CommonMusic.toMusicPlaylistSong(): MusicPlaylistSong =
    MusicPlaylistSong(title.orEmpty(), artist.orEmpty(), pic.orEmpty(), id.orEmpty(), type.orEmpty())

/** Cover of the playing song, as the now-playing page names it. */
val MusicPlaylistSong.coverUrl: String get() = pic

/** A song of a singer's page (kuwo artist music). */
data class SingerSong(
    @JvmField val name: String,
    @JvmField val artist: String,
    @JvmField val pic: String,
    @JvmField val id: String
) {
    @JvmField val title: String = name
}

/** A named group of songs (one row of a song-group list). */
data class SongGroup(val name: String, val songs: List<MusicPlaylistSong>)

/** A song of an imported playlist, as the check list shows it. */
data class PlaylistSong(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val coverUrl: String
)

/** The two pages of the music screen: discovery (charts, playlists, singers) and mine. */
enum class TabDestination(val title: String, val icon: ImageVector, val selectedIcon: ImageVector) {
    DISCOVER("\u53d1\u73b0", Icons.Outlined.Explore, Icons.Filled.Explore),
    MINE("\u6211\u7684", Icons.Outlined.LibraryMusic, Icons.Filled.LibraryMusic)
}

/** The platform of a song is its source. */
val Song.platform: String get() = source

/** The key of a song in lists and selections: its source and id (one id may exist on several platforms). */
fun buildSongKey(source: String, id: String): String = "$source|$id"
