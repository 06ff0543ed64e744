package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The player as the now-playing page and the session restore name it. It holds no state of its
 * own apart from the speed and the restore flag: every value is [MusicPlayback]'s.
 */
object MusicPlayer {
    @JvmField var isRestored: Boolean = false
    @JvmField var pauseAfterCurrent: Boolean = false
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val playbackSpeedState: MutableFloatState = mutableFloatStateOf(1f)

    var appContext: Context?
        get() = MusicPlayback.appContext
        set(value) { MusicPlayback.appContext = value }

    val songState: MutableState<Song?> = MappedState(MusicPlayback.currentSong, { it?.toSong() }, { it?.toMusicPlaylistSong() })
    val queueState: MutableState<List<Song>> =
        MappedState(MusicPlayback.playlist, { list -> list.map { it.toSong() } }, { list -> list.map { it.toMusicPlaylistSong() } })
    val positionState: MutableLongState get() = MusicPlayback.position
    val durationState: MutableLongState get() = MusicPlayback.duration
    val playModeState: MutableState<PlayMode> get() = MusicPlayback.playMode
    val volumeState: MutableFloatState get() = MusicPlayback.volume
    val lyricsState: MutableState<List<LyricLine>> get() = MusicPlayback.lyrics

    val currentSong: MusicPlaylistSong? @JvmName("currentSongValue") get() = MusicPlayback.currentSong.value
    val isPlaying: Boolean get() = MusicPlayback.isPlaying.value
    val position: Long get() = MusicPlayback.position.longValue
    val duration: Long get() = MusicPlayback.duration.longValue
    val playMode: PlayMode get() = MusicPlayback.playMode.value
    val playbackSpeed: Float get() = playbackSpeedState.floatValue
    val sleepTimerRemaining: Long get() = MusicPlayback.sleepTimerRemaining.longValue
    val lyrics: List<LyricLine> get() = MusicPlayback.lyrics.value
    val lyricsLoading: Boolean get() = MusicPlayback.lyricsLoading.value

    @JvmStatic
    fun getCurrentSong(): MusicPlaylistSong? = MusicPlayback.getCurrentSong()

    @JvmStatic
    fun setIndex(index: Int) = MusicPlayback.setQueueIndex(index)

    @JvmStatic
    fun seekTo(positionMs: Long) {
        MusicPlayback.player?.seekTo(positionMs)
        MusicPlayback.position.longValue = positionMs
    }

    @JvmStatic
    fun togglePlayPause() = MusicPlayback.togglePlayPause()

    /** Pauses after [minutes]; 0 cancels a running timer. */
    @JvmStatic
    fun startSleepTimer(minutes: Int) {
        MusicPlayback.mainHandler.removeCallbacks(MusicPlayback.sleepTimerTask)
        MusicPlayback.setSleepTimerRemaining(minutes * 60_000L)
        MusicPlayback.sleepTimerActive = minutes > 0
        if (minutes > 0) MusicPlayback.mainHandler.postDelayed(MusicPlayback.sleepTimerTask, 1000)
    }

    @JvmStatic
    fun setPlaybackSpeed(speed: Float) {
        playbackSpeedState.floatValue = speed
        MusicPlayback.player?.setPlaybackSpeed(speed)
    }

    /** Stops the playback and forgets the session. */
    @JvmStatic
    fun stop(context: Context) {
        MusicPlayback.appContext = context.applicationContext
        MusicPlayback.stopAndClearSession()
    }
}

// MusicPlayback under the names the player listener uses.
val MusicPlayback.context: Context? get() = appContext
val MusicPlayback.isPlayingState: MutableState<Boolean> get() = isPlaying
fun MusicPlayback.playMode(): PlayMode = getPlayMode()
fun MusicPlayback.playlist(): List<MusicPlaylistSong> = getPlaylist()
fun MusicPlayback.stop() = stopPlayback()

/** Pause once the current song ends (a one-shot flag, cleared when used). */
var MusicPlayback.pauseAfterCurrent: Boolean
    get() = MusicPlayer.pauseAfterCurrent
    set(value) { MusicPlayer.pauseAfterCurrent = value }

/** The handler and progress task that [PlayUrlAction] starts after preparing a player. */
val MusicPlayback.handler: Handler get() = mainHandler
val MusicPlayback.progressRunnable: Runnable get() = progressUpdater

/** Releases the player after a failed start; the queue stays. */
fun MusicPlayback.stopPlayback() {
    releasePlayer()
    lyricsLoading.value = false
}

/** A state seen through a two-way conversion (songs of one type shown as another). */
private class MappedState<S, T>(
    private val source: MutableState<S>,
    private val read: (S) -> T,
    private val write: (T) -> S
) : MutableState<T> {
    override var value: T
        get() = read(source.value)
        set(v) { source.value = write(v) }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
