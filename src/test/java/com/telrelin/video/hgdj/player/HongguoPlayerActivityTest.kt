/*
 * Tests the Hongguo swipe player against one series row of the drama data file. Opened with the
 * extras the list passes, the player must show the row's title and episode count, list that many
 * episodes and play episode 1. Moving the pager to episode 3 must play that episode and write it
 * to the history preferences. open() runs the activity through setup and returns only once
 * episodes are listed and a media item is playing, so both tests start from episode 1.
 */
package com.telrelin.video.hgdj.player

import android.content.Intent
import com.google.gson.JsonParser
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** 短剧合集: the Hongguo swipe player gets the series' episodes and plays the first; swiping to an episode records it in its history. */
@RunWith(RobolectricTestRunner::class)
class HongguoPlayerActivityTest {
    /**
     * This is the fourth non-blank, non-# row, split on '|': field 0 is the id and file stem, 1
     * the title, 2 the episode count, 3 the content extra.
     */
    private val series = File(System.getProperty("stubs.dir", "stubs"), "data/drama/hongguo.txt").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }[3]

    @Before
    fun servers() = stubs.StubServers.start()

    /** Opened with the extras the Hongguo list gives. */
    private fun open(): HongguoPlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HongguoPlayerActivity::class.java)
            .putExtra("id", series[0]).putExtra("title", series[1]).putExtra("cover", "").putExtra("content", series[3])
        return Robolectric.buildActivity(HongguoPlayerActivity::class.java, intent).setup().get().also { a ->
            ScreenDriver.await { (a.episodeAdapter?.itemCount ?: 0) > 0 && runCatching { playing(a) }.isSuccess }
        }
    }

    /**
     * Each !! throws while the player or its current item is not ready yet, and the waits wrap the
     * call in runCatching.
     */
    private fun playing(a: HongguoPlayerActivity) = a.playerHolder!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun thePlayerGetsTheEpisodesAndPlaysTheFirst() {
        val a = open()
        assertEquals(series[1], a.binding.title.text.toString())
        assertEquals("${series[2]}集", a.binding.subtitle.text.toString())
        assertEquals(series[2].toInt(), a.episodeAdapter!!.itemCount)
        assertEquals("全集 · 选集(1/${series[2]})", a.binding.jsTv.text.toString())
        assertTrue(playing(a), playing(a).endsWith("/${series[0]}-1.mp4"))
    }

    @Test
    fun swipingToAnEpisodeRecordsItInTheHistory() {
        val a = open()
        a.binding.viewPager.currentItem = 2
        ScreenDriver.await { runCatching { playing(a) }.getOrNull()?.endsWith("/${series[0]}-3.mp4") == true }
        assertEquals("全集 · 选集(3/${series[2]})", a.binding.jsTv.text.toString())
        assertTrue(playing(a), playing(a).endsWith("/${series[0]}-3.mp4"))
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("hongguo_history_pref", 0).getString("history_list", "[]")
        val first = JsonParser.parseString(saved).asJsonArray[0].asJsonObject
        assertEquals(series[0], first["id"].asString)
        // lastPosition is the zero-based pager index, so it is 2 here, while the chapter name
        // counts from 1.
        assertEquals(2, first["lastPosition"].asInt)
        assertEquals("第3集", first["lastChapterName"].asString)
    }
}
