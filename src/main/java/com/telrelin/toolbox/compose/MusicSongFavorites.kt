/*
 * Stores favourite songs in one private preferences file and shares a song as plain text.
 * setFavorite writes the key set and the JSON song list in a single edit, so the quick set lookup
 * in isFavorite and the list from loadFavoriteSongs stay in step. Each change reads the current
 * list back through loadFavoriteSongs and then rewrites it whole.
 */
@file:JvmName("MusicSongFavoritesKt")

package com.telrelin.toolbox.compose

import android.content.Context
import android.content.Intent
import org.json.JSONArray
import org.json.JSONObject

// Favourite songs: prefs "music_song_fav", the keys "source|id" in "ids" for the quick check and
// the songs in "song_json" for the list, in the order they were added (as the singer favourites).

private fun songKey(source: String, id: String) = "$source|$id"

fun isFavorite(context: Context, source: String, id: String): Boolean =
    context.getSharedPreferences("music_song_fav", Context.MODE_PRIVATE)
        .getStringSet("ids", emptySet())?.contains(songKey(source, id)) == true

fun isFavoriteSong(context: Context, source: String, id: String): Boolean = isFavorite(context, source, id)

fun setFavorite(context: Context, song: MusicPlaylistSong, favorite: Boolean) = setFavorite(context, song.toSong(), favorite)

fun setFavorite(context: Context, song: Song, favorite: Boolean) {
    val prefs = context.getSharedPreferences("music_song_fav", Context.MODE_PRIVATE)
    val key = songKey(song.source, song.id)
    // The stored set is copied before it is changed, since a set returned by SharedPreferences
    // must not be edited in place.
    val ids = prefs.getStringSet("ids", emptySet())?.toMutableSet() ?: LinkedHashSet()
    // Any entry with the same key is dropped first, so a song appears at most once; favouriting a
    // saved song moves it to the front, e.g. [A, B] plus B gives [B, A].
    val songs = loadFavoriteSongs(context).filter { songKey(it.source, it.id) != key }.toMutableList()
    if (favorite) {
        ids.add(key)
        // New favourites go first, so the list reads newest first.
        songs.add(0, song)
    } else {
        ids.remove(key)
    }
    val array = JSONArray()
    for (s in songs) {
        array.put(
            JSONObject().put("title", s.title).put("artist", s.artist).put("pic", s.pic)
                .put("id", s.id).put("source", s.source)
        )
    }
    // Both keys go into one edit so they change together; apply() writes them asynchronously.
    prefs.edit().putStringSet("ids", ids).putString("song_json", array.toString()).apply()
}

fun loadFavoriteSongs(context: Context): List<Song> {
    val array = try {
        // A missing or unparsable value yields an empty list rather than an error.
        JSONArray(context.getSharedPreferences("music_song_fav", Context.MODE_PRIVATE).getString("song_json", "[]") ?: "[]")
    } catch (e: Exception) {
        JSONArray()
    }
    val list = ArrayList<Song>()
    for (i in 0 until array.length()) {
        // Entries that are not objects are skipped, and missing fields read as empty strings
        // through optString.
        val o = array.optJSONObject(i) ?: continue
        list.add(Song(o.optString("title"), o.optString("artist"), o.optString("pic"), o.optString("id"), o.optString("source")))
    }
    return list
}

/** Opens the system share sheet with "title - artist". */
fun shareSong(context: Context, title: String, artist: String) {
    // With an empty artist only the title is shared, without a dangling " - ".
    val text = if (artist.isEmpty()) title else "$title - $artist"
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    val chooser = Intent.createChooser(intent, "\u5206\u4eab")
    // This flag is needed when context is not an Activity.
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
