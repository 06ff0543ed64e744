package com.telrelin.novel.qmxs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** 七猫小说 在线听书: the player gets the album's chapters, a chapter's stream and its captions, lights the caption at the play position as far as it is sung, steps and picks chapters and speed by its labelled buttons, shows the chapter playing (title and number), and pauses (audio.example, served by AudiobookHost). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QmxsAudioDetailActivityTest {
    private val album = NovelData.table("albums.txt").first { a -> NovelData.table("audio_chapters.txt").count { it[0] == a[0] } >= 2 }
    private val chapters = NovelData.table("audio_chapters.txt").filter { it[0] == album[0] }

    /** Opens the player as the audiobook list does and waits for the chapters, the first chapter playing and its captions. */
    private fun open(): QmxsAudioDetailActivity {
        stubs.StubServers.start()
        // The caption view redraws itself every frame while shown; with frames on the clock (not run as soon as
        // they are asked for) each idle ends.
        ShadowChoreographer.setPaused(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), QmxsAudioDetailActivity::class.java)
            .putExtra("title", album[2]).putExtra("id", album[0]).putExtra("cover", "")
        val activity = Robolectric.buildActivity(QmxsAudioDetailActivity::class.java, intent).setup().get()
        assertTrue(ScreenDriver.await { activity.isPlaying && activity.lyricsView?.lyricLines?.isNotEmpty() == true })
        return activity
    }

    /**
     * Lets the player run [ms] on the clock in 100 ms steps. The player's 500 ms ticker reposts itself from the time it
     * runs: one long jump runs at most one tick, which may come before a seek completes.
     */
    private fun play(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** AudiobookHost answers a chapter's address as /media/<album>/<chapter>.mp3 on its host. */
    private fun stream(chapter: List<String>) = DataSource.toDataSource("https://audio.example/media/${album[0]}/${chapter[1]}.mp3")

    private fun captions(chapter: List<String>) = chapter[3].split(';').map { it.substringAfter(' ') }

    @Test
    fun thePlayerLoadsTheChaptersAndLightsTheCaptionAtThePlayPosition() {
        val activity = open()
        assertEquals(album[2], activity.title)
        assertEquals(chapters.map { it[2] }, activity.chapters!!.map { it!!.title })
        assertEquals(stream(chapters[0]), shadowOf(activity.mediaPlayer!!).dataSource)
        val captions = chapters[0][3].split(';').map { c -> c.substringBefore(' ').split('-').map { it.toInt() } to c.substringAfter(' ') }
        assertEquals(captions.map { it.second }, activity.lyricsView!!.lyricLines.map { it.text.toString() })

        // The player reports a position inside the second caption: that line alone is lit.
        val (start, end) = captions[1].first
        activity.mediaPlayer!!.seekTo(start + 200)
        play(600)
        assertTrue(activity.mediaPlayer!!.currentPosition in start..end)
        assertEquals(captions.indices.map { it == 1 }, activity.lyricsView!!.lineViews.map { it.isCurrent })
        val shown = activity.findViewById<TextView>(R.id.tv_time_current_audio_detail).text.toString()
        assertEquals(String.format("%d:%02d", (start + 200) / 60_000, (start + 200) / 1000 % 60), shown)
    }

    @Test
    fun theChapterSheetListsTheChaptersAndPlaysThePickedOne() {
        val activity = open()
        assertTrue(ScreenDriver.click(activity, "目录"))
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.rv_chapters)
        assertEquals(chapters.map { it[2] }, NovelData.rows(list).map { it.first() })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The captions and the stream link are two answers that come in either order: wait for both.
        assertTrue(ScreenDriver.await {
            activity.lyricsView!!.lyricLines.map { it.text.toString() } == captions(chapters[1]) &&
                activity.mediaPlayer?.let { shadowOf(it).dataSource } == stream(chapters[1])
        })
        assertFalse(sheet.isShowing)
        assertEquals(1, activity.chapterIndex)
        assertEquals(stream(chapters[1]), shadowOf(activity.mediaPlayer!!).dataSource)
        assertEquals(captions(chapters[1]), activity.lyricsView!!.lyricLines.map { it.text.toString() })
    }

    /** The chapter's title and number ("第2集 旧航图" shows 旧航图 and 第2集) show once its stream is ready. */
    @Test
    fun theChapterButtonsStepToTheChapterTheirLabelsNameAndShowItsTitle() {
        val activity = open()
        for ((label, index) in listOf("下一章" to 1, "上一章" to 0)) {
            val (number, title) = chapters[index][2].split(' ', limit = 2)
            assertTrue(ScreenDriver.click(activity, label))
            assertTrue(ScreenDriver.awaitText(activity, title))
            assertEquals(index, activity.chapterIndex)
            assertEquals(stream(chapters[index]), shadowOf(activity.mediaPlayer!!).dataSource)
            assertTrue(number in ScreenDriver.texts(activity))
        }
    }

    @Test
    fun aPickedSpeedShowsOnTheSpeedLabel() {
        val activity = open()
        assertTrue(ScreenDriver.click(activity, "1.0x"))
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet).getChildAt(0) as ViewGroup
        (0 until options.childCount).map { options.getChildAt(it) }.first { it is TextView && it.text.toString() == "1.5x" }.performClick()
        assertFalse(sheet.isShowing)
        assertEquals("1.5x", activity.findViewById<TextView>(R.id.btn_speed_audio_detail).text.toString())
    }

    /** The lit caption is drawn fully opaque as far as it has been sung, dimmed beyond: more of it just before its end than at its start. */
    @Test
    fun theLitCaptionShowsHowFarItHasBeenSung() {
        val activity = open()
        val (start, end) = chapters[0][3].split(';')[1].substringBefore(' ').split('-').map { it.toInt() }
        fun opaquePixels(position: Int): Int {
            activity.mediaPlayer!!.seekTo(position)
            play(600)
            val line = activity.lyricsView!!.lineViews[1]
            assertTrue(line.isCurrent)
            val bmp = Bitmap.createBitmap(line.measuredWidth, line.measuredHeight, Bitmap.Config.ARGB_8888)
            line.draw(Canvas(bmp))
            val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
            return px.count { Color.alpha(it) > 200 }
        }
        val atStart = opaquePixels(start)
        val atEnd = opaquePixels(end - 900)
        assertTrue("$atStart $atEnd", atStart * 2 < atEnd)
    }

    /** Leaving the player frees its audio: nothing plays on once the screen is gone. */
    @Test
    fun leavingThePlayerReleasesItsAudio() {
        stubs.StubServers.start()
        ShadowChoreographer.setPaused(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), QmxsAudioDetailActivity::class.java)
            .putExtra("title", album[2]).putExtra("id", album[0]).putExtra("cover", "")
        val screen = Robolectric.buildActivity(QmxsAudioDetailActivity::class.java, intent).setup()
        assertTrue(ScreenDriver.await { screen.get().isPlaying })
        val player = shadowOf(screen.get().mediaPlayer!!)
        screen.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    @Test
    fun thePlayButtonPausesAndResumesThePlayer() {
        val activity = open()
        val player = shadowOf(activity.mediaPlayer!!)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        activity.findViewById<View>(R.id.btn_play_audio_detail).performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        assertFalse(activity.isPlaying)
        activity.findViewById<View>(R.id.btn_play_audio_detail).performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
    }
}
