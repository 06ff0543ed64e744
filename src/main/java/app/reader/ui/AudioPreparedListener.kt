/*
 * Runs when the activity's player finishes preparing: it starts playback, shows the playing icon,
 * splits the chapter title into its two labels, reapplies the chosen speed and starts the
 * activity's ticker.
 */
package app.reader.ui

import com.telrelin.toolbox.R
import android.media.MediaPlayer
import android.media.PlaybackParams
import androidx.appcompat.widget.AppCompatImageView
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity

class AudioPreparedListener(
    val activity: QmxsAudioDetailActivity,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        activity.mediaPlayer?.start()
        activity.isPlaying = true
        activity.findViewById<AppCompatImageView>(R.id.ivPlay)
            ?.setImageResource(R.drawable.tool_icon_410)

        activity.chapters?.get(activity.chapterIndex)?.title?.let { title ->
            val separatorIndex = title.indexOf(" ")
            // Splits at the first space, so "Ch1 The Start" shows "The Start" as the title and
            // "Ch1" as the chapter; with no space, both views get the whole title.
            val rawTitle = if (separatorIndex >= 0) title.substring(separatorIndex + 1) else title
            val numberText = if (separatorIndex >= 0) title.substring(0, separatorIndex) else title
            activity.findViewById<android.widget.TextView>(R.id.tvAudioTitle)?.text = rawTitle
            activity.findViewById<android.widget.TextView>(R.id.tvAudioChapter)?.text = numberText
        }

        activity.playbackSpeedText?.let { speedText ->
            val playbackParams = PlaybackParams().setSpeed(
                when (speedText) {
                    "1.25x" -> 1.25f
                    "1.5x" -> 1.5f
                    "2.0x" -> 2.0f
                    "0.75x" -> 0.75f
                    else -> 1.0f
                },
            )
            activity.mediaPlayer?.setPlaybackParams(playbackParams)
        }

        // Both handler and playbackTicker must be set before preparation completes, or the !!
        // throws.
        activity.handler!!.post(activity.playbackTicker!!)
    }
}
