/*
 * Renders the full-screen now-playing view for one song. It has a top bar with collapse, playlist
 * and overflow buttons, a main area that switches between cover art and lyrics, the title and
 * artist, a seek slider with time labels, and previous, play-pause and next controls. The caller
 * owns all state and passes it in as state holders, which this composable reads and writes
 * directly. While the slider is dragged, the thumb and elapsed label follow progress; otherwise
 * both are derived from positionMs and durationMs. Seeking calls MusicPlayer.seekTo, while the
 * transport buttons send system media key events.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.ModelTraining
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.QueryStats
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/**
 * 正在播放内容
 */
@Composable
fun NowPlayingContent(
    song: MusicPlaylistSong,
    durationMs: Long,
    positionMs: Long,
    onCollapse: () -> Unit,
    showSheet: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
    context: Context,
    isMuted: Boolean,
    selectedTab: MutableIntState,
    isSeeking: MutableState<Boolean>,
    playbackController: PlayMode,
    sessionId: Long,
    isLiked: MutableState<Boolean>,
    isDownloaded: MutableState<Boolean>,
    showLyrics: MutableState<Boolean>,
    lyrics: List<LyricLine>,
    lyricsAutoScroll: Boolean,
    useRemoteDuration: MutableState<Boolean>,
    progress: MutableFloatState,
    isPlaying: Boolean,
) {
    // Status bar and navigation bar padding keep the content clear of the system bars. Children
    // that use weight share only the height left after the fixed-height rows and spacers are laid
    // out.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = Dp(20f))
    ) {
        // 顶栏：收起按钮、歌单、更多
        Row(
            modifier = Modifier.fillMaxWidth().height(Dp(52f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 收起按钮
            IconButton(onClick = onCollapse) {
                Icon(
                    Icons.Filled.KeyboardArrowDown,
                    contentDescription = "收起"
                )
            }
            // The weighted spacer takes all free width, so collapse stays at the left and the
            // playlist and more buttons sit at the right. The playlist button only sets showSheet
            // to true; nothing in this composable sets it back.
            Spacer(Modifier.weight(1f))
            // 歌单按钮
            IconButton(onClick = remember { { showSheet.value = true } }) {
                Icon(
                    Icons.AutoMirrored.Filled.QueueMusic,
                    contentDescription = "歌单"
                )
            }
            // 更多按钮（菜单）
            Box {
                // Without keys, remember caches this lambda across recompositions, so the
                // IconButton gets the same instance each time; it opens the menu by writing
                // menuExpanded.
                IconButton(onClick = remember { { menuExpanded.value = true } }) {
                    Icon(
                        Icons.Filled.MoreVert,
                        contentDescription = "更多"
                    )
                }

                // Visibility is read from menuExpanded. A tap outside calls onDismissRequest,
                // which clears it, and each item also clears it in its own onClick, so the menu
                // closes after any selection.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = remember { { menuExpanded.value = false } }
                ) {
                    DropdownMenuItem(
                        text = { Text("睡眠时间", fontFamily = FontFamily.SansSerif) },
                        onClick = {
                            menuExpanded.value = false
                        },
                        leadingIcon = {
                            Icon(
                                Icons.Filled.ModelTraining,
                                contentDescription = null,
                                modifier = Modifier.size(Dp(18f))
                            )
                        }
                    )
                    DropdownMenuItem(
                        text = { Text("哆啦A梦", fontFamily = FontFamily.SansSerif) },
                        onClick = {
                            menuExpanded.value = false
                        },
                        leadingIcon = {
                            Icon(
                                Icons.Filled.QueryStats,
                                contentDescription = null,
                                modifier = Modifier.size(Dp(18f))
                            )
                        }
                    )
                }
            }
        }

        // 主体：封面或歌词
        /*下面 Box 用 Modifier.weight(1f) 占满剩余空间
        在 Compose 中，param.weight(1f) 等价于告诉该子项“占用剩余空间的 100%”，
        当父是 Column 时表现就是“该子项垂直拉伸把剩余高度吃满”，父是 Row 时则是水平拉伸把剩余宽度吃满。*/
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .then(
                    if (showLyrics.value) Modifier
                        .clip(RoundedCornerShape(Dp(20f)))
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh, RectangleShape)
                    else Modifier
                )
                .clickable(onClick = remember { { showLyrics.value = !showLyrics.value } }),
            contentAlignment = Alignment.Center
        ) {
            // The outer Box's click toggles showLyrics, so one tap on the cover shows the lyrics
            // and another tap returns to the cover; the rounded background is only applied in
            // lyrics mode.
            if (showLyrics.value) {
                // Lyrics receive positionMs, not the dragged slider value, so during a drag they
                // keep tracking the reported playback position until the seek takes effect.
                LyricsComponent(
                    lyrics = lyrics,
                    currentTimeMs = positionMs,
                    autoScroll = lyricsAutoScroll,
                    null
                )
            } else {
                // aspectRatio(1f) keeps the cover square and fitted inside the weighted area.
                // Clipping before the background gives both the fill and the image rounded
                // corners.
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(Dp(20f)))
                        .background(
                            MaterialTheme.colorScheme.surfaceContainerHigh,
                            shape = RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // 显示封面
                    if (song.coverUrl.isNotEmpty()) {
                        // Crop fills the square and trims the edges of non-square art; an empty
                        // coverUrl takes the else branch and shows a placeholder note icon
                        // instead.
                        AsyncImage(
                            model = song.coverUrl,
                            contentDescription = song.title,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Filled.MusicNote,
                            contentDescription = null,
                            modifier = Modifier.size(Dp(96f)),
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(Dp(18f)))

        // Long titles stay on one line and end with an ellipsis, so the layout height below does
        // not shift between songs.
        Text(
            text = song.title,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(Dp(4f)))
        // An empty artist string is replaced by a fixed placeholder label rather than leaving a
        // blank line.
        Text(
            text = song.artist.ifEmpty { "未知歌手" },
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth()
        )

        // 进度区域（拖动时使用本地进度）
        Spacer(Modifier.height(Dp(12f)))
        // The zero check avoids dividing by zero before the duration is known, and the clamp keeps
        // the value in the slider's range. For example, 90000 of 180000 gives 0.5, and a position
        // past the end gives 1.
        val serverProgressNorm = if (durationMs > 0L) (positionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f) else 0f
        val useRemote = useRemoteDuration.value
        // While useRemoteDuration is true the thumb shows the locally held progress fraction;
        // otherwise it shows the fraction computed from the reported position.
        val sliderValue = if (useRemote) progress.floatValue else serverProgressNorm

        // The drag flag is set on every value change and cleared on release, which seeks to the
        // dragged fraction. After release the thumb is driven by positionMs again.
        Slider(
            value = sliderValue,
            onValueChange = remember {
                { value: Float ->
                    // 拖动时切换到本地进度
                    useRemoteDuration.value = true
                    // The raw fraction is stored in the range 0 to 1, which is the Slider's
                    // default range. It is read by the release handler for the seek target and by
                    // the elapsed-time label.
                    progress.floatValue = value
                }
            },
            modifier = Modifier.fillMaxWidth(),
            onValueChangeFinished = remember(durationMs) {
                {
                    // 松手后退出拖动模式
                    MusicPlayer.seekTo((progress.floatValue * durationMs).toLong())
                    // The lambda is remembered with durationMs as its key, so the seek uses the
                    // current length: a progress of 0.25 with durationMs 200000 seeks to 50000.
                    // Clearing the flag after the seek returns the thumb to serverProgressNorm,
                    // which shows the previous position until the caller passes an updated
                    // positionMs.
                    useRemoteDuration.value = false
                }
            }
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // During a drag with a known duration, the label shows the dragged time, for example
            // 0.5 × 240000 = 120000. Otherwise, including when durationMs is 0, it falls back to
            // positionMs.
            Text(
                formatDuration(
                    if (useRemoteDuration.value && durationMs > 0)
                        (progress.floatValue * durationMs).toLong()
                    else positionMs
                ),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The total is passed to formatDuration as is, so a duration that is not yet known
            // goes through as 0.
            Text(
                formatDuration(durationMs),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // 控制区
        Spacer(Modifier.height(Dp(8f)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // One press is sent as an ACTION_DOWN event followed by an ACTION_UP event through
            // AudioManager, so it reaches whichever media session receives media buttons. The
            // AudioManager is looked up on each click, and remember(context) rebuilds the handler
            // only if the context changes.
            IconButton(
                onClick = remember(context) {
                    {
                        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                    }
                },
                modifier = Modifier.size(Dp(64f))
            ) {
                Icon(
                    Icons.Filled.SkipPrevious,
                    contentDescription = "上一首"
                )
            }
            Spacer(Modifier.width(Dp(24f)))
            // The 80 dp primary-colored circle is larger than the 64 dp skip buttons. Clipping
            // before clickable keeps the ripple inside the circle.
            Surface(
                modifier = Modifier
                    .size(Dp(80f))
                    .clip(CircleShape)
                    .clickable(onClick = remember(context) {
                        {
                            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                        }
                    }),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary,
            ) {
                // The icon comes only from the isPlaying parameter; a click does not change it
                // here, so it updates only when the caller passes a new value.
                Icon(
                    if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (isPlaying) "暂停" else "播放"
                )
            }
            Spacer(Modifier.width(Dp(24f)))
            // This button mirrors the previous-track button but sends KEYCODE_MEDIA_NEXT, again as
            // a down event followed by an up event.
            IconButton(
                onClick = remember(context) {
                    {
                        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
                        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
                    }
                },
                modifier = Modifier.size(Dp(64f))
            ) {
                Icon(
                    Icons.Filled.SkipNext,
                    contentDescription = "下一首"
                )
            }
        }
        // Fixed bottom spacing below the controls; the weighted cover or lyrics area absorbs any
        // remaining height.
        Spacer(Modifier.height(Dp(29f)))
    }
}
