/*
 * Plays an audiobook chapter with a MediaPlayer and keeps a lyrics view, a seek slider and two
 * time labels in step with it. onCreate wires the views, requests the album's chapter list, and
 * loads the first chapter when that list is non-empty. loadChapter records the index and posts
 * separate requests for audio and captions. A runnable on a main-looper handler reposts itself
 * every 500 ms and, while isPlaying is set, reads the player position to drive the UI. The slider
 * listener sets isSeeking during drags so the ticker leaves the slider alone, and onDestroy
 * removes the ticker before releasing the player.
 */
package com.telrelin.novel.qmxs

import adapter.ChapterAdapter
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.click.ViewClickDispatcher
import app.novel.reader.NovelApi
import ui.AudioCompletionListener
import app.reader.ui.AudioDetailClickListener
import ui.AudioErrorListener
import app.reader.ui.AudioPreparedListener
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import androidx.activity.enableEdgeToEdge
import com.velmetra.libs.subtitle.Cue
import com.telrelin.music.view.lrcview.LyricsView
import com.telrelin.novel.qmxs.bean.ChapterBean
import com.telrelin.toolbox.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray

class QmxsAudioDetailActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Created in onCreate and set to null in onDestroy after release. This is why the ticker and
     * the slider listener check it for null.
     */
    var mediaPlayer: MediaPlayer? = null
    var albumId: String? = null
    var chapters: ArrayList<ChapterBean?>? = null
    /**
     * The ticker reads the player and refreshes the UI only while this is true.
     */
    var isPlaying = false
    /**
     * True between the start and the end of a slider touch. While it is set, the ticker does not
     * move the slider, so the thumb does not jump back under the finger.
     */
    var isSeeking = false
    /**
     * Index of the chapter last passed to loadChapter. It is set before that chapter's requests go
     * out.
     */
    var chapterIndex = 0
    var handler: Handler? = null
    var playbackTicker: Runnable? = null
    var lyricsView: LyricsView? = null
    var gson: Gson? = null
    /**
     * Starts at 1.0x, matching the text the speed button is given in onCreate.
     */
    var playbackSpeedText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        getWindow().setStatusBarColor(0)

        val immersionBar = ImmersionBar.with(this)
        // Dark status-bar text and dark navigation icons are requested unless this night check
        // matches.
        val isNightMode = resources.getConfiguration().uiMode == 33
        immersionBar.statusBarDarkFont(!isNightMode)
        immersionBar.navigationBarDarkIcon(!isNightMode)
        immersionBar.init()

        setContentView(R.layout.activity_qmxs_audio_detail)

        val toolbar = findViewById<Toolbar?>(R.id.toolbar_audio_detail)
        setSupportActionBar(toolbar)
        val supportActionBar = getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        this.setTitle(getIntent().getStringExtra("title"))

        val btnBack = findViewById<View?>(R.id.btn_back_audio_detail)
        if (btnBack != null) {
            btnBack.setOnClickListener(ClickDispatcher(3, this))
        }

        this.playbackSpeedText = "1.0x"
        val btnSpeed = findViewById<TextView?>(R.id.btn_speed_audio_detail)
        if (btnSpeed != null) {
            btnSpeed.setText("1.0x")
            btnSpeed.setOnClickListener(AudioDetailClickListener(this, 0))
        }

        // The id extra is required. The chapter request and loadChapter both use it with a
        // non-null assertion, so a missing extra throws.
        this.albumId = getIntent().getStringExtra("id")
        this.gson = Gson()
        // Main-looper handler, so the ticker and the error toast run on the UI thread.
        this.handler = Handler(Looper.getMainLooper())

        // The prepared, completion and error listeners all receive this activity. They are
        // attached before any data source is set.
        this.mediaPlayer = MediaPlayer()
        this.mediaPlayer!!.setOnPreparedListener(AudioPreparedListener(this))
        this.mediaPlayer!!.setOnCompletionListener(AudioCompletionListener(this))
        this.mediaPlayer!!.setOnErrorListener(AudioErrorListener(this))

        // Every 500 ms: highlight the lyric lines at the play position and refresh slider and times
        this.playbackTicker = object : Runnable {
            override fun run() {
                if (isPlaying && mediaPlayer != null) {
                    var currentPosition = mediaPlayer!!.getCurrentPosition()
                    val lv = lyricsView
                    if (lv != null) {
                        val lines = lv.lyricLines
                        // With no lyric lines the highlight work is skipped, but the slider and
                        // time labels below still update.
                        if (!lines.isEmpty()) {
                            // spareLines is reused as this tick's scratch list of matching
                            // indices, so it is cleared first.
                            val newSpare = lv.spareLines
                            newSpare.clear()

                            val numLines = lines.size
                            for (i in 0..<numLines) {
                                val line = lines.get(i)
                                // Translation lines get no time window of their own. Later they
                                // take the state of the line above them.
                                if (line.isTranslation) {
                                    continue
                                }

                                val start = line.startTime
                                // End of the line: its own end time, the next timed line's start,
                                // or the latest cue end when timed per cue
                                var end: Long = 0
                                if (i >= 0 && i < lines.size) {
                                    val cur = lines.get(i)
                                    if (cur.isLineTimed) {
                                        val endTime = cur.endTime
                                        // Example: an endTime of 5000 gives an end of 4750. An
                                        // endTime of 0, with the next untranslated line starting
                                        // at 6200, gives 6200. With no such line, a start of 3000
                                        // gives 4000.
                                        if (endTime <= 0) {
                                            var found = false
                                            var j = i + 1
                                            while (j < lines.size) {
                                                val next = lines.get(j)
                                                if (!next.isTranslation) {
                                                    end = next.startTime.toLong()
                                                    found = true
                                                    break
                                                }
                                                j++
                                            }
                                            if (!found) {
                                                end = cur.startTime + 1000L
                                            }
                                        } else {
                                            end = endTime - 250L
                                        }
                                    } else {
                                        // A per-cue line ends at its largest cue end. An empty cue
                                        // list leaves the end at 0, so such a line cannot match
                                        // once playback is past 0.
                                        val cueList = cur.cues
                                        var maxEnd: Long = 0
                                        for (o in cueList) {
                                            val cue = o as Cue
                                            maxEnd = max(maxEnd, cue.getEnd().toLong())
                                        }
                                        end = maxEnd
                                    }
                                }

                                val playTime = currentPosition.toLong()
                                // Both bounds are inclusive. When an end comes from the next
                                // line's start, a position exactly on that start matches both
                                // lines.
                                if (playTime >= start && playTime <= end) {
                                    newSpare.add(i)
                                }
                            }

                            // Between lines, keep the previously highlighted ones
                            if (newSpare.isEmpty()) {
                                val active = lv.activeIndices
                                if (!active.isEmpty()) {
                                    newSpare.addAll(active)
                                }
                            }

                            // auxLines and activeIndices receive the same set. activeIndices is
                            // the fallback for the next tick and the set the redraw check below
                            // walks.
                            val displayIndices = lv.auxLines
                            displayIndices.clear()
                            displayIndices.addAll(newSpare)
                            lv.activeIndices.clear()
                            lv.activeIndices.addAll(newSpare)

                            val factories = lv.lineViews
                            var i = 0
                            // Each line view is paired with the lyric line at the same index.
                            while (i < factories.size) {
                                val lineView = factories.get(i)
                                val timedLine = lines.get(i)

                                // A translation line follows the state of the line above it
                                val isCurrent: Boolean
                                if (timedLine.isTranslation) {
                                    isCurrent = i > 0 && displayIndices.contains(i - 1)
                                } else {
                                    isCurrent = displayIndices.contains(i)
                                }

                                // setCurrent runs only when a line's state changes, while progress
                                // is pushed to current lines on every tick.
                                if (lineView.isCurrent != isCurrent) {
                                    lineView.setCurrent(isCurrent, i)
                                }

                                if (isCurrent) {
                                    lineView.setCurrentProgress(currentPosition)
                                }
                                i++
                            }

                            val scrollY = lv.getScrollY()
                            val viewHeight = lv.getHeight()
                            val lineTops = lv.lineTops
                            val lineTopsSize = lineTops.size
                            val lineViewsSize = factories.size
                            val activeIndices = lv.activeIndices
                            val indexIterator = activeIndices.iterator()

                            // Schedule a frame redraw if any active line is on screen
                            while (true) {
                                if (indexIterator.hasNext()) {
                                    val index = indexIterator.next()
                                    // Indices outside lineTops or the line views are skipped, not
                                    // read.
                                    if (index < 0 || index >= lineTopsSize || index >= lineViewsSize) {
                                        continue
                                    }

                                    val viewTop = lineTops[index]
                                    val viewBottom =
                                        viewTop + factories.get(index).getMeasuredHeight()
                                    // A line counts as visible if any part of it overlaps the
                                    // window from scrollY to scrollY plus the view height.
                                    if (viewBottom < scrollY || viewTop > scrollY + viewHeight) {
                                        continue
                                    }

                                    val frameTick = lv.frameTick
                                    // Removing before posting keeps at most one pending frameTick,
                                    // even when several active lines are visible.
                                    lv.removeCallbacks(frameTick)
                                    lv.postOnAnimation(frameTick)
                                }

                                // Runs once, after every active index has been checked, whether or
                                // not a redraw was posted.
                                lv.scrollToActiveLine()
                                break
                            }
                        }
                    }

                    val duration = mediaPlayer!!.getDuration()
                    // During a drag the slider is left alone, but the time labels below still
                    // update.
                    if (duration > 0 && !isSeeking) {
                        val slider = findViewById<Slider?>(R.id.slider_audio_detail)
                        if (slider != null) {
                            // The position is clamped to the duration, and valueTo is set before
                            // the value, so the value always lies within the slider's range.
                            currentPosition = min(currentPosition, duration)
                            slider.setValueTo(duration.toFloat())
                            slider.setValue(currentPosition.toFloat())
                        }
                    }

                    // Example: a position of 125000 ms is 125 s, shown as 2:05. Minutes are not
                    // wrapped into hours.
                    val currentTimeText: String =
                        String.format(
                            Locale.getDefault(),
                            "%d:%02d",
                            currentPosition / 1000 / 60,
                            currentPosition / 1000 % 60
                        )
                    val tvCurrent = findViewById<TextView?>(R.id.tv_time_current_audio_detail)
                    if (tvCurrent != null) {
                        tvCurrent.setText(currentTimeText)
                    }

                    val durationText: String =
                        String.format(
                            Locale.getDefault(),
                            "%d:%02d",
                            duration / 1000 / 60,
                            duration / 1000 % 60
                        )
                    val tvDuration = findViewById<TextView?>(R.id.tv_time_total_audio_detail)
                    if (tvDuration != null) {
                        tvDuration.setText(durationText)
                    }
                }
                // Reposted outside the isPlaying check, so once started the ticker keeps polling
                // while paused until onDestroy removes it.
                handler!!.postDelayed(this, 500)
            }
        }

        val btnChapter = findViewById<View?>(R.id.btn_chapter_audio_detail)
        if (btnChapter != null) {
            btnChapter.setOnClickListener(AudioDetailClickListener(this, 1))
        }

        val btnPlay = findViewById<View?>(R.id.btn_play_audio_detail)
        if (btnPlay != null) {
            btnPlay.setOnClickListener(ViewClickDispatcher(5, this))
        }

        val btnPrev = findViewById<View?>(R.id.btn_prev_audio_detail)
        if (btnPrev != null) {
            btnPrev.setOnClickListener(ClickHandler(2, this))
        }

        val slider = findViewById<Slider?>(R.id.slider_audio_detail)
        if (slider != null) {
            // One object serves both interfaces, so seeking and the drag flag are handled
            // together.
            val listener = SliderListener()
            slider.addOnChangeListener(listener)
            slider.addOnSliderTouchListener(listener)
        }

        val lyricsView = findViewById<LyricsView?>(R.id.lyrics_view_qmxs)
        if (lyricsView != null) {
            this.lyricsView = lyricsView
        }

        val chapterReq = HashMap<String?, String?>()
        chapterReq.put("action", "chapters")
        chapterReq.put("platform", "torlebex")
        chapterReq.put("id", this.albumId!!)
        NovelApi.init()
        NovelApi.post(
            "https://audio.example/api/audiobook.php",
            chapterReq,
            false,
            object : NovelApi.ResponseCallback<Any?> {
                override fun onError(message: String) {
                    // Posted through the main-looper handler so the toast is shown on the UI
                    // thread.
                    handler?.post {
                        Toast.makeText(this@QmxsAudioDetailActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onSuccess(responseBody: String?) {
                    // The top-level map's data entry is serialized back to JSON and parsed again
                    // as a map. Its chapters entry is then serialized again and read as a
                    // JSONArray.
                    val root =
                        gson!!.fromJson<HashMap<String, Any?>>(responseBody as String, DetailMapToken().getType())
                    val body = root.get("data")
                    val inner =
                        gson!!.fromJson<HashMap<String, Any?>>(
                            gson!!.toJson(body),
                            ResponseMapToken().getType()
                        )
                    // A null data map ends the callback without touching chapters or loading
                    // anything.
                    if (inner == null) {
                        return
                    }
                    val chaptersList = inner.get("chapters")
                    val arr = JSONArray(gson!!.toJson(chaptersList))

                    val chapterList = ArrayList<ChapterBean?>()
                    val count = arr.length()
                    for (i in 0..<count) {
                        // Each entry needs id and title fields, because getString throws when a
                        // key is missing.
                        val o = arr.getJSONObject(i)
                        chapterList.add(
                            ChapterBean(
                                o.getString("id"), o.getString("title"),
                                null, false
                            )
                        )
                    }
                    this@QmxsAudioDetailActivity.chapters = chapterList

                    // An empty list leaves the player idle. Otherwise the first chapter starts
                    // loading at index 0.
                    if (!chapterList.isEmpty()) {
                        this@QmxsAudioDetailActivity.loadChapter(
                            0,
                            chapterList[0]!!.chapterId
                        )
                    }
                }
            })
    }

    /**
     * Sets chapterIndex before the network calls, so it already names the requested chapter while
     * audio and captions are in flight. The play and caption requests are posted independently,
     * and nothing here orders their callbacks.
     */
    fun loadChapter(index: Int, chapterId: String) {
        this.chapterIndex = index

        val audioReq = HashMap<String?, String?>()
        audioReq.put("action", "play")
        audioReq.put("platform", "torlebex")
        audioReq.put("album_id", this.albumId!!)
        audioReq.put("chapter_id", chapterId)
        NovelApi.init()
        NovelApi.post(
            "https://audio.example/api/audiobook.php",
            audioReq,
            false,
            AudioUrlCallback(this)
        )

        val lrcReq = HashMap<String?, String?>()
        lrcReq.put("action", "caption")
        lrcReq.put("platform", "torlebex")
        lrcReq.put("album_id", this.albumId!!)
        lrcReq.put("chapter_id", chapterId)
        NovelApi.init()
        NovelApi.post(
            "https://audio.example/api/audiobook.php",
            lrcReq,
            false,
            LyricsCallback(this)
        )
    }

    override fun onDestroy() {
        // Removing all callbacks first stops the ticker, so it cannot read the player after it is
        // released.
        handler?.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    inner class SliderListener : Slider.OnChangeListener, Slider.OnSliderTouchListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            // Only user-driven changes seek, so the ticker's own setValue calls do not feed back
            // into seekTo.
            if (fromUser && mediaPlayer != null) {
                mediaPlayer!!.seekTo(value.toInt())
            }
        }

        override fun onStartTrackingTouch(slider: Slider) {
            isSeeking = true
        }

        /**
         * A final seek to the released thumb position follows the drag.
         */
        override fun onStopTrackingTouch(slider: Slider) {
            isSeeking = false
            if (mediaPlayer != null) {
                mediaPlayer!!.seekTo(slider.getValue().toInt())
            }
        }
    }

    /**
     * Loads the picked chapter with its list index, then closes the sheet. Both constructor
     * arguments must be non-null by the time a chapter is clicked.
     */
    class ChapterPickListener(
        private val activity: QmxsAudioDetailActivity?,
        private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog?
    ) : ChapterAdapter.ChapterClickListener {
        override fun onChapterClick(chapter: ChapterBean, index: Int) {
            activity!!.loadChapter(index, chapter.chapterId)
            dialog!!.dismiss()
        }
    }
}
