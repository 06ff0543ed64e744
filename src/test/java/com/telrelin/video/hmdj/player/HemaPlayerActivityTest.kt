/*
 * Tests the Hema swipe player with the second data row of the drama file, opened with only its id.
 * The title, episode count and selector label must come from what the player loads, and episode 1
 * must play. Moving the pager to index 2 must play episode 3 and save id, title, position and
 * chapter name to the history preferences.
 */
package com.telrelin.video.hmdj.player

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

/** 短剧合集: the Hema swipe player gets the drama's episodes and plays the first; swiping to an episode records it in its history. */
@RunWith(RobolectricTestRunner::class)
class HemaPlayerActivityTest {
    /**
     * The fields used are 0 for the id, 2 for the title and 3 for the episode count.
     */
    private val drama = File(System.getProperty("stubs.dir", "stubs"), "data/drama/hema.txt").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }[1]

    @Before
    fun servers() = stubs.StubServers.start()

    private fun open(): HemaPlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HemaPlayerActivity::class.java).putExtra("id", drama[0])
        return Robolectric.buildActivity(HemaPlayerActivity::class.java, intent).setup().get().also { a ->
            ScreenDriver.await { (a.episodeAdapter?.itemCount ?: 0) > 0 && runCatching { playing(a) }.isSuccess }
        }
    }

    private fun playing(a: HemaPlayerActivity) = a.playerHelper!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun thePlayerGetsTheEpisodesAndPlaysTheFirst() {
        val a = open()
        assertEquals(drama[2], a.binding.title.text.toString())
        assertEquals(drama[3].toInt(), a.episodeAdapter!!.itemCount)
        assertEquals("全集 · 选集(1/${drama[3]})", a.binding.jsTv.text.toString())
        // Episode files are named by the id plus a three-digit episode number, so episode 1 of id
        // X ends in /X001.mp4 and episode 3 in /X003.mp4.
        assertTrue(playing(a), playing(a).endsWith("/${drama[0]}001.mp4"))
    }

    @Test
    fun swipingToAnEpisodeRecordsItInTheHistory() {
        val a = open()
        a.binding.viewPager.currentItem = 2
        ScreenDriver.await { runCatching { playing(a) }.getOrNull()?.endsWith("/${drama[0]}003.mp4") == true }
        assertEquals("全集 · 选集(3/${drama[3]})", a.binding.jsTv.text.toString())
        assertTrue(playing(a), playing(a).endsWith("/${drama[0]}003.mp4"))
        // A missing history_list gives the "[]" default, an empty array, and indexing [0] on it
        // then fails the test.
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("hema_history_pref", 0).getString("history_list", "[]")
        val first = JsonParser.parseString(saved).asJsonArray[0].asJsonObject
        assertEquals(drama[0], first["id"].asString)
        assertEquals(drama[2], first["title"].asString)
        assertEquals(2, first["lastPosition"].asInt)
        assertEquals("第3集", first["lastChapterName"].asString)
    }
}
