/*
 * Robolectric tests for the comic reader MhdReadActivity, each started with an intent for the
 * first comic in chapters.txt. They cover a chapter's pages in order and the next chapter appended
 * at the list's end, and a catalogue pick made while the next chapter is loading. They also cover
 * the history entry written on leaving and reopened from the hub, and back closing the catalogue
 * sheet before finishing. In chapters.txt, column 0 is the comic id, 1 the chapter id, 2 the
 * chapter title and 3 its page count.
 */
package com.telrelin.comic.mhd

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.comic.mhd.utils.MhdHistoryManager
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
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 漫画岛: the reader shows a chapter's pages and the next chapter's on scrolling (api.comicsource.example, ComicHost); the history keeps the place. */
@RunWith(RobolectricTestRunner::class)
class MhdReadActivityTest {
    /**
     * Reads the table the same way the hub test does: blank and # lines are dropped and columns
     * are split on '|'.
     */
    private val chapters = File(System.getProperty("stubs.dir", "stubs"), "data/comic/chapters.txt").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }
    /**
     * The comic of the first row; own holds its chapter rows in file order, which these tests take
     * as chapter order.
     */
    private val comicId = chapters[0][0]
    private val own = chapters.filter { it[0] == comicId }

    /**
     * bookName is 漫画 plus the id, checked again in the saved history; coverUrl is empty.
     */
    private fun intent() = Intent(RuntimeEnvironment.getApplication(), MhdReadActivity::class.java)
        .putExtra("id", comicId).putExtra("bookName", "漫画$comicId").putExtra("coverUrl", "")

    @Test
    fun aChapterShowsItsPagesInOrderAndTheNextFollowsOnScrolling() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdReadActivity::class.java, intent()).setup().get()
        // Waits for the full catalogue and for at least every page of the first chapter.
        ScreenDriver.await { activity.chapters.size >= own.size && activity.pages.count { it.getName() == own[0][1] } >= own[0][3].toInt() }
        assertEquals(own.map { it[2] }, activity.chapters.map { it.title })
        val first = activity.pages.takeWhile { it.getName() == own[0][1] }
        assertEquals(own[0][3].toInt(), first.size)
        // Pages of the first chapter carry 1-based numbers in getStart and values ending in
        // -1.png, -2.png and so on. E.g. a three-page chapter gives 1, 2, 3.
        assertEquals((1..first.size).toList(), first.map { it.getStart() })
        assertTrue(first.map { it.getValue().toString() }.toString(), first.mapIndexed { i, p -> p.getValue().toString().endsWith("-${i + 1}.png") }.all { it })

        val reader = activity.readRecycler!!
        // Scrolls to the last item; the wait below then expects all pages of the second chapter.
        reader.scrollToPosition(reader.adapter!!.itemCount - 1)
        ScreenDriver.await { activity.pages.count { it.getName() == own[1][1] } >= own[1][3].toInt() }
        // The second chapter's pages come right after the first chapter's, at index first.size.
        assertEquals(own[1][1], activity.pages[first.size].getName())
        // Together the two chapters give exactly their page counts, e.g. 3 + 4 = 7, so no page is
        // added twice.
        assertEquals(own[0][3].toInt() + own[1][3].toInt(), activity.pages.count { it.getName() in listOf(own[0][1], own[1][1]) })
    }

    /** A chapter picked in the catalogue while the next one is still loading is shown alone: the late answer is not added to it. */
    @Test
    fun aChapterPickedWhileTheNextLoadsIsShownAlone() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdReadActivity::class.java, intent()).setup().get()
        assertTrue(ScreenDriver.await { activity.pages.count { it.getName() == own[0][1] } == own[0][3].toInt() })
        // The end of the list asks for the next chapter (as scrolling there does); the pick comes before its answer.
        activity.loadNextChapter()
        activity.catalogAdapter!!.listener!!.onChapterClick(activity.chapters[2], 2)
        // Waits for no running OkHttpUtils calls and an idle main looper, so the late next-chapter
        // answer has arrived and been handled before the check.
        val http = com.zhy.http.okhttp.OkHttpUtils.getInstance().okHttpClient.dispatcher
        assertTrue(ScreenDriver.await { http.runningCallsCount() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle && activity.pages.size >= own[2][3].toInt() })
        // Every page must belong to the picked chapter.
        assertEquals(List(own[2][3].toInt()) { own[2][1] }, activity.pages.map { it.getName() })
    }

    @Test
    fun theHistoryKeepsTheComicAndReopensItsChapter() {
        stubs.StubServers.start()
        val reader = Robolectric.buildActivity(MhdReadActivity::class.java, intent()).setup()
        // The reader saves the first page shown: the pages served and laid out.
        ScreenDriver.await { reader.get().pages.any { it.getName() == own[0][1] } && (reader.get().readRecycler?.childCount ?: 0) > 0 }
        // Pause and stop, without destroy, are enough for the entry read next.
        reader.pause().stop()
        // The first stored entry must be this comic, with the first chapter as its last chapter.
        val saved = MhdHistoryManager.getHistories(reader.get()).first()
        assertEquals(comicId, saved.novelId)
        assertEquals(own[0][1], saved.lastChapterId)

        val hub = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        val nav = hub.findViewById<NavigationBarView>(R.id.bottom_nav)
        nav.findViewById<android.view.View>((0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "历史" }.itemId).performClick()
        ScreenDriver.settle(1_000)
        val page = hub.supportFragmentManager.fragments.filterIsInstance<MhdHistoryFragment>().single()
        val list = page.binding.rv
        // Only this comic is listed.
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val again = shadowOf(hub).nextStartedActivity
        assertEquals(MhdReadActivity::class.java.name, again.component!!.className)
        assertEquals(comicId, again.getStringExtra("id"))
        // Reopening passes the saved chapter as lastChapterId.
        assertEquals(own[0][1], again.getStringExtra("lastChapterId"))
    }

    @Test
    fun backClosesTheCatalogueFirstThenLeavesTheReaderAndItsHistoryIsKept() {
        stubs.StubServers.start()
        // Runs once leaving directly and once opening the catalogue first. History is cleared each
        // round, so single() below sees only that round's entry.
        for (catalogue in listOf(false, true)) {
            MhdHistoryManager.clearHistory(RuntimeEnvironment.getApplication())
            val reader = Robolectric.buildActivity(MhdReadActivity::class.java, intent()).setup()
            val activity = reader.get()
            assertTrue(ScreenDriver.await { activity.pages.any { it.getName() == own[0][1] } && (activity.readRecycler?.childCount ?: 0) > 0 })
            if (catalogue) {
                // Clicks the view labelled 目录; click returns whether the view was found.
                assertTrue(ScreenDriver.click(activity, "目录"))
                val sheet = activity.bottomSheet!!
                // Either half or full expansion counts as open.
                assertTrue(ScreenDriver.await { sheet.state == BottomSheetBehavior.STATE_HALF_EXPANDED || sheet.state == BottomSheetBehavior.STATE_EXPANDED })
                assertEquals(View.VISIBLE, activity.shadowView.visibility)
                // The first back closes the catalogue and stays in the reader.
                activity.onBackPressedDispatcher.onBackPressed()
                assertFalse(activity.isFinishing)
                assertTrue("back left the catalogue open", ScreenDriver.await { sheet.state == BottomSheetBehavior.STATE_HIDDEN })
                // shadowView goes from VISIBLE to GONE together with the sheet.
                assertEquals(View.GONE, activity.shadowView.visibility)
            }
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue("back left the reader open (catalogue opened first: $catalogue)", activity.isFinishing)
            // Destroy completes the leaving before the history is read.
            reader.pause().stop().destroy()
            val saved = MhdHistoryManager.getHistories(RuntimeEnvironment.getApplication()).single()
            // The entry keeps the id, the bookName extra and the first chapter.
            assertEquals(listOf(comicId, "漫画$comicId", own[0][1]), listOf(saved.novelId, saved.bookName, saved.lastChapterId))
        }
    }
}
