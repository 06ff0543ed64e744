/*
 * Offers quality choices for downloading one song or a batch, and turns each choice into a queued
 * download. Tapping a quality row calls downloadSong, which resolves a stream URL asynchronously
 * from the song's source, id and quality code. Only when a URL comes back does saveSongFile build
 * the file extension, a safe file name and JSON metadata, then hand them to the download utility.
 * The dialogs close at the tap, before any URL resolves.
 */
@file:JvmName("SongDialogKt")

package com.telrelin.toolbox.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velmetra.libs.media2.DownloadUtils
import org.json.JSONObject

/** 单首歌曲弹窗 */
@Composable
fun SongDetailDialog(song: MusicPlaylistSong, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The options depend only on the source text, so an unknown source offers only 128k.
    val quality = qualityOptions(song.source)
    // 构造歌曲信息字符串
    val songInfo = "${song.title} - ${song.artist.ifEmpty { "未知歌手" }}"
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onDismiss) { Text("取消") } },
        title = { Text("下载", fontWeight = FontWeight.Bold) },
        text = {
            Column {
                Text(
                    songInfo,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(8.dp))
                // Each row starts the download and closes the dialog in the same click.
                quality.forEach { q ->
                    Text(
                        q.label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { downloadSong(context, song, q); onDismiss() }
                            .padding(vertical = 12.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    )
}

/** 按所选音质解析播放地址后加入下载 */
fun downloadSong(context: Context, song: MusicPlaylistSong, q: QualityOption) {
    // A null URL is dropped silently, with no download and no toast. The second callback argument
    // is ignored.
    MusicUrlResolver2.fetchSongUrlAsync(song.source, song.id, q.code) { url, _ -> if (url != null) saveSongFile(context, song, url) }
}

fun saveSongFile(context: Context, song: MusicPlaylistSong, url: String) {
    try {
        // The extension comes from the URL suffix, ignoring case: "a.FLAC" gives flac and ".mp4"
        // gives m4a. "a.flac?t=1" ends in "=1" and falls to mp3.
        val ext = when {
            url.endsWith(".flac", true) -> "flac"
            url.endsWith(".m4a", true) || url.endsWith(".mp4", true) -> "m4a"
            url.endsWith(".ogg", true) -> "ogg"
            url.endsWith(".aac", true) -> "aac"
            url.endsWith(".wav", true) -> "wav"
            else -> "mp3"
        }
        val artist = song.artist.ifEmpty { "未知歌手" }
        val raw = "${song.title} - $artist"
        // Each of \ / : * ? " < > | becomes an underscore, so "A/B: C - X" becomes "A_B_ C - X".
        val nameCleaned = raw.replace(Regex("""[\\/:*?"<>|]"""), "_")
        val fileName = "$nameCleaned.$ext"
        // The metadata keeps the raw artist, which may be empty, unlike the file name. The album
        // is always an empty string.
        val userInfo = JSONObject()
            .put("type", "音乐")
            .put("name", song.title)
            .put("artist", song.artist)
            .put("album", "")
            .put("id", song.id)
        val userInfoStr = userInfo.toString()
        DownloadUtils.startDownload(context, url, fileName, "音乐", userInfoStr, ext)
        Toast.makeText(context, "已加入下载：$fileName", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        // Any exception while building the name or queueing the download is shown in a toast
        // instead of propagating.
        Toast.makeText(context, "下载失败：${e.message}", Toast.LENGTH_SHORT).show()
    }
}

/**
 * A substring match, so any source containing one of these names gets four options, and anything
 * else, including an empty source, gets 128k only.
 */
fun qualityOptions(source: String): List<QualityOption> = if (source.contains("酷我") || source.contains("QQ") || source.contains("网易云") || source.contains("酷狗") || source.contains("咪咕")) {
        listOf(
            QualityOption("标准 128k", "128k"),
            QualityOption("高品 320k", "320k"),
            QualityOption("无损 FLAC", "flac"),
            QualityOption("Hi-Res", "hires"),
        )
    } else listOf(QualityOption("标准 128k", "128k"))

@Composable
fun SongListDialog(list: List<MusicPlaylistSong>, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The text slot calls list.last(), which throws on an empty list, so callers must pass at
    // least one song.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onDismiss) { Text("取消") } },
        title = { Text("批量下载", fontWeight = FontWeight.Bold) },
        text = {
            val song = list.last()
            // 构造歌曲信息字符串
            val songInfo = "共 ${list.size} 首 · ${song.title}" + (if (list.size > 1) " 等" else "")
            Column {
                // For 3 songs whose last title is "Foo", this reads "共 3 首 · Foo 等". A single song
                // drops the trailing "等".
                Text(
                    songInfo,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(8.dp))
                // The last song's source decides the options for the whole batch, and every song
                // is requested with the chosen code.
                qualityOptions(song.source).forEach { q ->
                    Text(
                        q.label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { list.forEach { downloadSong(context, it, q) }; onDismiss() }
                            .padding(vertical = 12.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    )
}
