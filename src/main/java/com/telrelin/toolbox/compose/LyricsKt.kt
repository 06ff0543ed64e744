/*
 * Draws a full-screen player from the shared MusicPlayer object's state: a header, a middle area
 * that switches between the song title and a synced lyric list, a seek bar with time labels, and a
 * row of playback controls. The speed, sleep-timer, more-actions and add-to-playlist overlays are
 * each opened by a remembered Boolean flag. Slider drags stay in local state and reach
 * MusicPlayer.seekTo only on release. LyricsContent derives the highlighted line from the playback
 * position and scrolls to it, and formatTime renders every time label as mm:ss.
 */
@file:JvmName("LyricsKt")

package com.telrelin.toolbox.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

/**
 * Shows lyric lines with the line at the playback position in the primary color, or a centered
 * placeholder while loading or when there are no lines.
 */
@Composable
fun LyricsContent(
    lines: List<LyricLine>,
    positionMs: Long,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Last line of the leading run that has already started, -1 before the first line
    val currentIndex = if (lines.isEmpty()) -1 else {
        // Relies on lines being sorted by timeMs ascending. With times 1000, 5000, 9000: at 6000
        // the first later line is index 2, giving 1; at 10000 no line is later, giving lastIndex
        // 2; at 500 index 0 is later, giving -1.
        lines.indexOfFirst { it.timeMs > positionMs }.let { if (it < 0) lines.lastIndex else it - 1 }
    }
    val listState = rememberLazyListState()
    // Keyed on the index rather than positionMs, so a scroll is launched only when the highlighted
    // line changes, and a new key cancels a running animation; nothing scrolls before the first
    // line starts.
    LaunchedEffect(currentIndex) {
        if (currentIndex >= 0) listState.animateScrollToItem(currentIndex)
    }
    // Loading is checked first, so the loading text shows even when lines is non-empty.
    if (isLoading) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "歌词加载中…",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    } else if (lines.isEmpty()) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "暂无歌词",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    } else {
        LazyColumn(
            state = listState,
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Rows are addressed by index so each can compare i with currentIndex; at -1 no row is
            // highlighted.
            items(lines.size) { i ->
                val line = lines[i]
                Text(
                    text = line.text,
                    color = if (i == currentIndex) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                )
            }
        }
    }
}

/**
 * ModalBottomSheet below needs the Material3 experimental opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlayerScreen(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no current song the screen composes nothing, so everything below can use song as
    // non-null.
    val song = MusicPlayer.currentSong ?: return
    val context = LocalContext.current
    val view = LocalView.current
    // Each flag opens one overlay or panel and survives recomposition.
    var showLyrics by remember { mutableStateOf(false) }
    var showMoreSheet by remember { mutableStateOf(false) }
    var showSpeedDialog by remember { mutableStateOf(false) }
    var showSleepTimerDialog by remember { mutableStateOf(false) }
    var showSongInfo by remember { mutableStateOf(false) }
    var showPlaylistDialog by remember { mutableStateOf(false) }
    // Never displayed; it only serves as a remember key, so bumping it forces isFavoriteSong to be
    // read again.
    var favoriteVersion by remember { mutableIntStateOf(0) }

    val isPlaying = MusicPlayer.isPlaying
    val position = MusicPlayer.position
    val duration = MusicPlayer.duration
    val playMode = MusicPlayer.playMode
    val playbackSpeed = MusicPlayer.playbackSpeed
    val sleepTimerRemaining = MusicPlayer.sleepTimerRemaining
    val lyrics = MusicPlayer.lyrics
    val lyricsLoading = MusicPlayer.lyricsLoading

    // Re-read whenever the song changes or the favorite state may have been changed
    val isFavorite = remember(favoriteVersion, song.id, song.source) {
        isFavoriteSong(context, song.source, song.id)
    }

    // While a drag is in progress the slider and elapsed label show seekFraction instead of the
    // player position, so incoming position updates do not pull the thumb back.
    var isSeeking by remember { mutableStateOf(false) }
    var seekFraction by remember { mutableFloatStateOf(0f) }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                // Tapping the title block toggles an extra line with the song's source and id.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { showSongInfo = !showSongInfo },
                ) {
                    Text(text = song.title, style = MaterialTheme.typography.titleMedium, maxLines = 1)
                    Text(
                        text = song.artist,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                    )
                    if (showSongInfo) {
                        Text(text = "${song.source} · ${song.id}", style = MaterialTheme.typography.bodySmall)
                    }
                }
                // The heart does not toggle the favorite itself: it bumps favoriteVersion and
                // opens the add-to-playlist dialog.
                IconButton(onClick = {
                    favoriteVersion++
                    showPlaylistDialog = true
                }) {
                    Icon(
                        if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                    )
                }
                IconButton(onClick = { showMoreSheet = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
            }
            // weight(1f) gives this area all height left after the header, slider and controls;
            // tapping it swaps the title for the lyrics and back.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clickable { showLyrics = !showLyrics },
                contentAlignment = Alignment.Center,
            ) {
                if (showLyrics) {
                    LyricsContent(lines = lyrics, positionMs = position, isLoading = lyricsLoading)
                } else {
                    Text(text = song.title, style = MaterialTheme.typography.headlineSmall)
                }
            }
            // Example: position 30000 and duration 120000 give 0.25. A zero or negative duration
            // gives 0 instead of dividing by it, and coerceIn caps the value at 1 when position
            // runs past duration.
            val sliderValue = when {
                isSeeking -> seekFraction
                duration > 0L -> (position.toFloat() / duration).coerceIn(0f, 1f)
                else -> 0f
            }
            // onValueChange only updates local state; the seek is sent once on release, e.g.
            // fraction 0.5 of 200000 ms seeks to 100000, and isSeeking is cleared afterwards so
            // the slider follows the player again.
            Slider(
                value = sliderValue,
                onValueChange = {
                    isSeeking = true
                    seekFraction = it
                },
                onValueChangeFinished = {
                    MusicPlayer.seekTo((seekFraction * duration).toLong())
                    isSeeking = false
                },
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // During a drag the elapsed label previews the target, e.g. 0.25 of 240000 ms
                // shows 01:00.
                Text(
                    text = formatTime(if (isSeeking) (seekFraction * duration).toLong() else position),
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(text = formatTime(duration), style = MaterialTheme.typography.bodySmall)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = playMode.toString())
                TextButton(onClick = { MusicPlayer.togglePlayPause() }) {
                    Text(if (isPlaying) "暂停" else "播放")
                }
                TextButton(onClick = { showSpeedDialog = true }) {
                    Text("${playbackSpeed}x")
                }
                TextButton(onClick = { showSleepTimerDialog = true }) {
                    // Shows the remaining sleep time while a timer is running, otherwise a fixed
                    // label.
                    Text(if (sleepTimerRemaining > 0L) formatTime(sleepTimerRemaining) else "定时")
                }
            }
        }
    }

    // Displays the current speed only; both the confirm button and dismissal just clear the flag.
    if (showSpeedDialog) {
        AlertDialog(
            onDismissRequest = { showSpeedDialog = false },
            confirmButton = {
                TextButton(onClick = { showSpeedDialog = false }) { Text("确定") }
            },
            title = { Text("播放速度") },
            text = { Text("${playbackSpeed}x") },
        )
    }

    if (showSleepTimerDialog) {
        // Choices are passed to startSleepTimer as whole minutes; picking one starts the timer and
        // closes the dialog, while the confirm-slot button closes it without starting a timer.
        val options = listOf(10, 20, 30, 60)
        AlertDialog(
            onDismissRequest = { showSleepTimerDialog = false },
            confirmButton = {
                TextButton(onClick = { showSleepTimerDialog = false }) { Text("取消") }
            },
            title = { Text("定时关闭") },
            text = {
                Column {
                    if (sleepTimerRemaining > 0L) {
                        Text("剩余 ${formatTime(sleepTimerRemaining)}")
                    }
                    options.forEach { minutes ->
                        TextButton(onClick = {
                            MusicPlayer.startSleepTimer(minutes)
                            showSleepTimerDialog = false
                        }) {
                            Text("$minutes 分钟")
                        }
                    }
                }
            },
        )
    }

    if (showMoreSheet) {
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at half height.
        ModalBottomSheet(
            onDismissRequest = { showMoreSheet = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                TextButton(onClick = {
                    showMoreSheet = false
                    MusicPlayer.stop(context)
                }) {
                    Text("停止播放")
                }
            }
        }
    }

    if (showPlaylistDialog) {
        // The dialog takes a list, so the current song is passed as one converted entry.
        val songs = listOf(toPlaylistSong(song.title, song.artist, song.pic, song.id, song.source))
        AddToPlaylistDialog(context, songs, {
            showPlaylistDialog = false
            // Bumping the counter on close makes isFavorite recompute, so the heart reflects any
            // change made in the dialog.
            favoriteVersion++
        })
    }
}

/**
 * Converts milliseconds to mm:ss, dropping the sub-second part; zero or negative gives 00:00.
 * Minutes are not folded into hours: 61500 gives 01:01 and 3725000 gives 62:05.
 */
fun formatTime(ms: Long): String {
    if (ms <= 0L) return "00:00"
    val totalSeconds = ms / 1000
    return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}

/** Writes [value] into a dialog's or a toggle's visibility [state]. */
fun setToggleValue(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
