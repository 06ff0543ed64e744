/*
 * Parses music search responses in one of four response formats into MusicSongItem lists and hands
 * them on. OkHttp calls either onFailure or onResponse when the request completes. onResponse
 * reads the body, picks a parser by the platform string fixed at construction, and builds items
 * that each carry a platform label, id, name, artist, album and cover address. Both paths end in a
 * single ApiUtils.deliver call with a SearchResultUpdate that holds the request id, the list and
 * the shared MutableState holders. This class never writes those holders itself.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Holds the state holders only so it can pass them into SearchResultUpdate; platform decides which
 * branch of onResponse parses the body.
 */
class MusicSearchCallback(
    val requestId: Int,
    val loading: MutableState<Boolean>,
    val songs: MutableState<List<MusicSongItem>>,
    val tabIndex: MutableState<Int>,
    val failed: MutableState<Boolean>,
    val platform: String,
) : Callback {
    /**
     * A network failure delivers an empty result with requestId, the same way a malformed
     * response does.
     */
    override fun onFailure(call: Call, e: IOException) {
        ApiUtils.deliver(SearchResultUpdate(requestId, emptyList(), songs, tabIndex, loading, failed))
    }

    /**
     * Only one parser runs per response, and exactly one delivery follows, whether parsing
     * succeeds, finds nothing or throws.
     */
    override fun onResponse(call: Call, response: Response) {
        // A missing body becomes empty text, which cannot parse as a JSON object, so that case
        // ends in the catch and delivers an empty list.
        var body: String
        val responseBody = response.body
        if (responseBody != null) {
            body = responseBody.string()
        } else {
            body = ""
        }
        // The list starts empty, so any path that never assigns it (missing array or caught
        // exception) delivers an empty result.
        var list: List<MusicSongItem> = emptyList()
        try {
            // The platform string is compared exactly; any value other than the first three labels
            // falls through to the last branch.
            when (platform) {
                "QQ" -> {
                    // The response may be wrapped in a JSONP callback; keep only the JSON inside
                    val indexOf: Int = body.indexOf('{')
                    // Example: for "cb({...})", '(' is at 2 and '{' at 3. Because 2 lies in 0
                    // until 3, the text between '(' and the last ')' is kept.
                    val openParen: Int = body.indexOf('(')
                    val closeParen: Int = body.lastIndexOf(')')
                    // Plain JSON starting with '{' gives the empty range 0 until 0, and a body
                    // with no '{' gives 0 until -1, so in both cases the body is left as is.
                    if (openParen in 0 until indexOf && closeParen > openParen) {
                        body = body.substring(openParen + 1, closeParen)
                    }
                    // A root that is not an object makes asJsonObject throw, which the catch below
                    // turns into an empty list.
                    val songInfo: JsonObject? =
                        JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
                    val song: JsonObject? = songInfo?.getAsJsonObject("song")
                    val songList: JsonArray? = song?.getAsJsonArray("list")
                    // Results are collected in list2 and assigned only after the loop, so one
                    // element that is not an object throws and discards every item, not just that
                    // one.
                    if (songList != null) {
                        val list2 = ArrayList<MusicSongItem>()
                        for (songElem in songList) {
                            val songObject: JsonObject = songElem.asJsonObject
                            val qqSingerArray: JsonArray? = songObject.getAsJsonArray("singer")
                            val qqAlbumMid: String = ApiUtils.getString(songObject, "albummid")
                            val qqSongMid: String = ApiUtils.getString(songObject, "songmid")
                            val qqSongName: String = ApiUtils.getString(songObject, "songname")
                            val qqSingerName: String
                            // Only the first singer's name is used; an absent or empty singer
                            // array gives an empty name.
                            if (qqSingerArray != null && qqSingerArray.size() > 0) {
                                qqSingerName =
                                    ApiUtils.getString(
                                        qqSingerArray.get(0).asJsonObject, "name"
                                    )
                            } else {
                                qqSingerName = ""
                            }
                            val qqAlbumName: String = ApiUtils.getString(songObject, "albumname")
                            var qqCoverUrl: String = ""
                            // The cover address is formed by splicing the album mid into a fixed
                            // image path; without a mid the cover stays empty.
                            if (qqAlbumMid.length > 0) {
                                qqCoverUrl =
                                    "https://y.gtimg.cn/music/photo_new/T002R300x300M000$qqAlbumMid.jpg"
                            }
                            // The item's id is the song mid, and it is labelled with the same
                            // string that selected this branch.
                            list2.add(MusicSongItem("QQ", qqSongMid, qqSongName, qqSingerName, qqAlbumName, qqCoverUrl))
                        }
                        list = list2
                    }
                }

                "网易云" -> {
                    val resultNet: JsonObject? =
                        JsonParser.parseString(body).asJsonObject.getAsJsonObject("result")
                    val songListNet: JsonArray? = resultNet?.getAsJsonArray("songs")
                    if (songListNet != null) {
                        val list2 = ArrayList<MusicSongItem>()
                        for (songElem in songListNet) {
                            val songNet: JsonObject = songElem.asJsonObject
                            // Artist comes from the first entry of ar; album name and cover both
                            // come from al and are empty when al is absent.
                            val netArArray: JsonArray? = songNet.getAsJsonArray("ar")
                            val netAlObj: JsonObject? = songNet.getAsJsonObject("al")
                            val netSongId: String = ApiUtils.getString(songNet, "id")
                            val netSongName: String = ApiUtils.getString(songNet, "name")
                            val netArtistName: String
                            if (netArArray != null && netArArray.size() > 0) {
                                netArtistName =
                                    ApiUtils.getString(
                                        netArArray.get(0).asJsonObject, "name"
                                    )
                            } else {
                                netArtistName = ""
                            }
                            val netAlbumName: String
                            if (netAlObj != null) {
                                netAlbumName = ApiUtils.getString(netAlObj, "name")
                            } else {
                                netAlbumName = ""
                            }
                            val netCoverUrl: String
                            if (netAlObj != null) {
                                netCoverUrl = ApiUtils.getString(netAlObj, "picUrl")
                            } else {
                                netCoverUrl = ""
                            }
                            list2.add(
                                MusicSongItem(
                                    "网易云", netSongId, netSongName,
                                    netArtistName, netAlbumName, netCoverUrl
                                )
                            )
                        }
                        list = list2
                    }
                }

                "酷狗" -> {
                    val data: JsonObject? =
                        JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
                    // A missing data object or lists array leaves the result empty, without an
                    // exception.
                    val listArray: JsonArray? = data?.getAsJsonArray("lists")
                    if (listArray != null) {
                        val list2 = ArrayList<MusicSongItem>()
                        for (item in listArray) {
                            val song: JsonObject = item.asJsonObject
                            val fileHash: String = ApiUtils.getString(song, "FileHash")
                            val songName: String = ApiUtils.getString(song, "SongName")
                            val singerName: String = ApiUtils.getString(song, "SingerName")
                            val albumName: String = ApiUtils.getString(song, "AlbumName")
                            var coverUrl: String = ApiUtils.getString(song, "Image")
                            // The size placeholder is filled with 240; for example
                            // ".../{size}/a.jpg" becomes ".../240/a.jpg". An address without the
                            // placeholder is unchanged.
                            coverUrl = coverUrl.replace("{size}", "240")
                            list2.add(
                                MusicSongItem(
                                    "酷狗", fileHash, songName, singerName, albumName,
                                    coverUrl
                                )
                            )
                        }
                        list = list2
                    }
                }

                else -> {
                    // This branch reads abslist from the root, and every item is labelled "酷我"
                    // whatever platform value reached this branch.
                    val listArray: JsonArray? =
                        JsonParser.parseString(body).asJsonObject.getAsJsonArray("abslist")
                    if (listArray != null) {
                        val list2 = ArrayList<MusicSongItem>()
                        for (item in listArray) {
                            val song: JsonObject = item.asJsonObject
                            val albumPicShort: String =
                                ApiUtils.getString(song, "web_albumpic_short")
                            val hdMvpic: String = ApiUtils.getString(song, "hts_MVPIC")
                            val mvpic: String = ApiUtils.getString(song, "MVPIC")
                            val kuwoSongId: String =
                                ApiUtils.getString(song, "MUSICRID").removePrefix("MUSIC_")
                            val kuwoSongName: String = ApiUtils.getString(song, "SONGNAME")
                            val kuwoArtistName: String = ApiUtils.getString(song, "ARTIST")
                            val kuwoAlbumName: String = ApiUtils.getString(song, "ALBUM")
                            var coverUrl: String = ""
                            // The cover is chosen in order: web_albumpic_short spliced onto a
                            // fixed album-cover path, then hts_MVPIC used as is, then MVPIC
                            // spliced onto a fixed path, otherwise empty.
                            if (albumPicShort.length > 0) {
                                coverUrl = "https://img2.kuwo.cn/star/albumcover/$albumPicShort"
                            } else if (hdMvpic.length > 0) {
                                coverUrl = hdMvpic
                            } else if (mvpic.length > 0) {
                                coverUrl = "https://img2.kuwo.cn/wmvpic/$mvpic"
                            }
                            list2.add(
                                MusicSongItem(
                                    "酷我",
                                    kuwoSongId,
                                    kuwoSongName,
                                    kuwoArtistName,
                                    kuwoAlbumName,
                                    coverUrl
                                )
                            )
                        }
                        list = list2
                    }
                }
            }
        } catch (e: Exception) {
            // A malformed response leaves the result list empty
        }
        // This is reached after a successful parse and after any caught exception, so a malformed
        // response and a search with no hits both deliver an empty list under the same requestId.
        ApiUtils.deliver(SearchResultUpdate(requestId, list, songs, tabIndex, loading, failed))
    }
}
