package com.telrelin.novel.qmxs

import android.content.Intent
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** 七猫小说 在线听书: the player gets the first chapter's stream and its captions (audio.example, served by AudiobookHost). */
@RunWith(RobolectricTestRunner::class)
class QmxsAudioDetailActivityTest {
    @Test
    fun thePlayerLoadsTheFirstChapterWithItsCaptions() {
        stubs.StubServers.start()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val album = NovelData.table("albums.txt").first { a -> NovelData.table("audio_chapters.txt").any { it[0] == a[0] } }
        val chapters = NovelData.table("audio_chapters.txt").filter { it[0] == album[0] }
        val intent = Intent(RuntimeEnvironment.getApplication(), QmxsAudioDetailActivity::class.java)
            .putExtra("title", album[2]).putExtra("id", album[0]).putExtra("cover", "")
        val activity = Robolectric.buildActivity(QmxsAudioDetailActivity::class.java, intent).setup().get()
        ScreenDriver.settle(3_000)
        assertEquals(album[2], activity.title)
        assertEquals(chapters.map { it[2] }, activity.chapters!!.map { it!!.title })
        val source = shadowOf(activity.mediaPlayer!!).dataSource.toString()
        assertTrue(source, source.contains(album[0]) && source.contains(chapters[0][1]))
        val captions = chapters[0][3].split(';').map { it.substringAfter(' ') }
        assertEquals(captions, activity.lyricsView!!.lyricLines.map { it.text.toString() })
    }
}
