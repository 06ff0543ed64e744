/*
 * Tests the Qimao playlet swipe player with the fifth data row of the drama file, opened with only
 * its id. The player must show the row's title, list as many episodes as the row gives and play
 * episode 1. Moving the pager to index 2 must play episode 3 and write it into
 * torlebex_history_pref.
 */
package com.telrelin.video.qmdj.player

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

/** 短剧合集: the Qimao playlet swipe player gets the playlet's episodes and plays the first; swiping to an episode records it in its history. */
@RunWith(RobolectricTestRunner::class)
class TorlebexPlayerActivityTest {
    /**
     * The fields used are 0 for the id and file stem, 1 for the title and 3 for the episode count.
     */
    private val playlet = File(System.getProperty("stubs.dir", "stubs"), "data/drama/qimao.txt").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }[4]

    @Before
    fun servers() = stubs.StubServers.start()

    private fun open(): TorlebexPlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TorlebexPlayerActivity::class.java).putExtra("id", playlet[0])
        return Robolectric.buildActivity(TorlebexPlayerActivity::class.java, intent).setup().get().also { a ->
            ScreenDriver.await { (a.episodeAdapter?.itemCount ?: 0) > 0 && runCatching { playing(a) }.isSuccess }
        }
    }

    /**
     * This throws until the player has a current item with a URI, and the waits catch that.
     */
    private fun playing(a: TorlebexPlayerActivity) = a.playerManager!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun thePlayerGetsTheEpisodesAndPlaysTheFirst() {
        val a = open()
        assertEquals(playlet[1], a.binding.title.text.toString())
        assertEquals(playlet[3].toInt(), a.episodeAdapter!!.itemCount)
        assertEquals("全集 · 选集(1/${playlet[3]})", a.binding.jsTv.text.toString())
        assertTrue(playing(a), playing(a).endsWith("/${playlet[0]}-1.mp4"))
    }

    @Test
    fun swipingToAnEpisodeRecordsItInTheHistory() {
        val a = open()
        a.binding.viewPager.currentItem = 2
        // The wait lasts until the URI ends in -3.mp4, because pager index 2 is episode 3.
        ScreenDriver.await { runCatching { playing(a) }.getOrNull()?.endsWith("/${playlet[0]}-3.mp4") == true }
        assertEquals("全集 · 选集(3/${playlet[3]})", a.binding.jsTv.text.toString())
        assertTrue(playing(a), playing(a).endsWith("/${playlet[0]}-3.mp4"))
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("torlebex_history_pref", 0).getString("history_list", "[]")
        val first = JsonParser.parseString(saved).asJsonArray[0].asJsonObject
        assertEquals(playlet[0], first["id"].asString)
        assertEquals(playlet[1], first["title"].asString)
        assertEquals(2, first["lastPosition"].asInt)
        // Here the chapter name is stored as the bare episode number, so pager index 2 gives "3"
        // rather than the 第3集 form the Hongguo and Hema players save.
        assertEquals("3", first["lastChapterName"].asString)
    }
}
