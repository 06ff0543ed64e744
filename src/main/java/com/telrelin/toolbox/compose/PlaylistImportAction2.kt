/*
 * Acts as a click handler for a playlist dialog, and its behaviour depends on mode. Mode 0 reads
 * the text in inputState as a shared playlist link, finds a platform key and a numeric id in it,
 * and starts loading that playlist. Any other mode creates a local playlist named after the text.
 * Both paths refuse blank input with a toast. Both hand their outcome to callback objects that
 * hold the same MutableState instances, so results reach the dialog through loadingState,
 * resultState, inputState and dialogState.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import ui.input.compat.CompositeHolder
import com.velmetra.libs.task.CreatePlaylistTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import playlist.PlaylistManager
import com.telrelin.music.bean.PlaylistEntity

/**
 * Because it is a () -> Unit, an instance can be passed where an onClick lambda is expected. The
 * state holders are read each time it is invoked, not when it is built.
 */
class PlaylistImportAction2(
    val context: Context,
    val inputState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>,
    val dialogState: MutableState<List<*>>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Blank means empty or only whitespace, so input such as "   " is rejected here
                // and nothing is loaded.
                if (inputState.value.isBlank()) {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    // Loading is switched on before the link is parsed. Because of this, even an
                    // unsupported link has to end in loadResultHandler.onResult, the same handler
                    // the network paths report to.
                    loadingState.value = true
                    val input = inputState.value.trim()
                    val loadResultHandler = LoadResultHandler(
                        context,
                        loadingState,
                        resultState,
                        inputState,
                        dialogState
                    )
                    // Detect the music platform from the link and extract the playlist id
                    val link = input.trim()
                    val keyValuePair: Pair<String, String>?
                    if (link.contains("kuwo")) {
                        // For example, "…/playlist_detail/123456?x=1" yields "123456". Without
                        // that path segment, the first run of five or more digits is used, and
                        // with neither the link counts as unsupported.
                        val id = Regex("playlist_detail/(\\d+)").find(link)?.groupValues?.get(1)
                            ?: Regex("\\d{5,}").find(link)?.value
                        keyValuePair = if (id.isNullOrEmpty()) null else Pair("酷我", id)
                    } else if (link.contains("163.com") || link.contains("music.163")) {
                        // Only the first run of at least five digits counts, so shorter numbers
                        // earlier in the link are skipped.
                        keyValuePair = Regex("\\d{5,}").find(link)?.let { Pair("网易云", it.value) }
                    } else if (link.contains("kugou")) {
                        keyValuePair = Regex("\\d{5,}").find(link)?.let { Pair("酷狗", it.value) }
                    } else if (link.contains("qq.com")) {
                        // The id= query value is preferred, so a longer digit run elsewhere in the
                        // link does not win over it.
                        val id = Regex("id=(\\d{5,})").find(link)?.groupValues?.get(1)
                            ?: Regex("\\d{5,}").find(link)?.value
                        keyValuePair = if (id != null) Pair("QQ", id) else null
                    } else if (Regex("\\d{5,}").matches(link)) {
                        keyValuePair = Pair("酷狗", link)
                    } else {
                        keyValuePair = null
                    }
                    // The substring checks run in order and the first match wins, so a link
                    // containing both "kuwo" and "qq.com" is parsed by the kuwo branch.
                    if (keyValuePair == null) {
                        loadResultHandler.onResult(false, "不支持的歌单链接")
                    } else {
                        val (platform, id) = keyValuePair
                        // Only four keys can reach this point, so the else branch handles the "酷我"
                        // key alone.
                        when (platform) {
                            "网易云" -> PlaylistScreen.loadNeteasePlaylist(
                                id,
                                ComposeCallback(
                                    id,
                                    loadResultHandler,
                                    context,
                                    platform
                                )
                            )
                            "酷狗" -> {
                                val kugouResultHandler = ComposeActionLambda(
                                    loadResultHandler,
                                    context,
                                    platform
                                )
                                // In this branch the id always comes from a digits-only match, and
                                // it is concatenated into the data field of the JSON request body.
                                val json =
                                    "{\"appid\":YOUR_APP_ID,\"clientver\":9020,\"mid\":\"YOUR_MID\",\"clienttime\":640244255,\"key\":\"YOUR_API_KEY\",\"data\":\"" + id + "\"}"
                                val builder = Request.Builder()
                                builder.url("http://t.kugou.com/command/")
                                builder.post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                                builder.header(
                                    "User-Agent",
                                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36"
                                )
                                // A new OkHttpClient is created for this single call, and the
                                // request runs asynchronously. CompositeHolder receives the reply
                                // together with the id and the handler that wraps
                                // loadResultHandler.
                                OkHttpClient().newCall(builder.build()).enqueue(
                                    CompositeHolder(
                                        11,
                                        kugouResultHandler,
                                        id
                                    )
                                )
                            }
                            "QQ" -> PlaylistScreen.loadQqPlaylist(
                                id,
                                ListHeadHandler(
                                    id,
                                    loadResultHandler,
                                    context,
                                    platform
                                )
                            )
                            else -> PlaylistScreen.loadKuwoPlaylist(
                                id,
                                ListHeadHandler(
                                    id,
                                    loadResultHandler,
                                    context,
                                    platform
                                )
                            )
                        }
                    }
                }
            }
            else ->
                if (inputState.value.isBlank()) {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    // Unlike mode 0, this path does not set loadingState itself. The trimmed input
                    // becomes the playlist name. The callback gets the same state holders, with
                    // dialogState viewed as a list of PlaylistEntity, and the task is queued on
                    // PlaylistManager.executor.
                    val playlistManager = PlaylistManager.getInstance(context)
                    val name = inputState.value.trim()
                    val createPlaylistCallback = CreatePlaylistCallback(
                        context,
                        loadingState,
                        inputState,
                        resultState,
                        dialogState as MutableState<List<PlaylistEntity>>
                    )
                    PlaylistManager.executor.execute(
                        CreatePlaylistTask(playlistManager, name, "", createPlaylistCallback)
                    )
                }
        }
    }
}
