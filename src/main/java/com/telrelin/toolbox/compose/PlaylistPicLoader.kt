package com.telrelin.toolbox.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 歌单封面加载逻辑。
 *
 * 封装缓存查询和异步获取歌手图片的逻辑。
 *
 * 使用方式：
 * ```kotlin
 * LaunchedEffect(song.id, song.name) {
 *     PlaylistPicLoader.load(kwPicCache, song, currentCover)
 * }
 * ```
 */
internal object PlaylistPicLoader {

    /**
     * 加载指定歌曲的封面图片。
     *
     * 加载策略：
     * 1. 如果 [picState] 已有值，直接返回
     * 2. 查缓存（`kwPicCache`），命中即更新 [picState]
     * 3. 未命中时在 IO 线程调用 [MusicApiClient.fetchArtistPic] 获取并缓存
     *
     * @param kwPicCache 内存封面缓存（songId → picUrl）。
     * @param song       目标歌曲。
     * @param picState   封面 URL 状态，用于触发 recomposition。
     */
    @Suppress("unused")
    suspend fun load(
        kwPicCache: SnapshotStateMap<String, String>,
        song: MusicRankSong,
        picState: MutableState<String>,
    ) {
        // 已有封面，跳过
        if (picState.value.isNotEmpty()) return

        // 缓存命中
        kwPicCache[song.id]?.let {
            // A cache hit skips the IO fetch; the return keeps the network call from running.
            picState.value = it
            return
        }

        // 异步获取
        val pic = withContext(Dispatchers.IO) {
            // The network call runs on the IO dispatcher, never on the caller's thread.
            MusicApiClient.fetchArtistPic(song)
        }
        // A null result leaves cache and state empty, so the next launch retries the fetch.
        if (pic != null) {
            kwPicCache[song.id] = pic
            picState.value = pic
        }
    }
}
