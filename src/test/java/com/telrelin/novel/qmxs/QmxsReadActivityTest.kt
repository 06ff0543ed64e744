/*
 * Opens QmxsReadActivity with a book's id, name and empty cover, and checks chapter paging, the
 * catalog order button and the read history against chapters.txt. Chapters are the book's rows in
 * file order: book id [0], chapter id [1], title [2] and text [3]. The first ';'-separated part of
 * the text is expected on the first page. The history test then builds QmxsMainActivity in the
 * same test to check that the saved place opens again.
 */
package com.telrelin.novel.qmxs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.novel.reader.ReadHistoryStore
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationBarView
import com.telrelin.novel.qmxs.fragment.QmxsHistoryFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 七猫小说: the reader pages a book's chapters (api-ks.wtzw.com, served by NovelHost) and the read history keeps the place. */
@RunWith(RobolectricTestRunner::class)
class QmxsReadActivityTest {
    /**
     * A book with at least two chapters is needed to page into a second one; first() throws if no
     * book has two.
     */
    private val book = NovelData.table("books.txt").first { b -> NovelData.table("chapters.txt").count { it[0] == b[0] } >= 2 }
    private val chapters = NovelData.table("chapters.txt").filter { it[0] == book[0] }

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), QmxsReadActivity::class.java)
        .putExtra("id", book[0]).putExtra("bookName", book[2]).putExtra("coverUrl", "")

    /** The texts of the page on screen. */
    private fun page(activity: QmxsReadActivity): List<String> {
        // The pager's first child is its inner RecyclerView. The shown page is looked up there by
        // the current item, and the !! throws until that page is laid out.
        val pages = activity.pager!!.getChildAt(0) as RecyclerView
        return NovelData.texts(pages.layoutManager!!.findViewByPosition(activity.pager!!.currentItem)!!)
    }

    @Test
    fun theBookOpensAtItsFirstChapterAndPagesOnIntoTheNext() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QmxsReadActivity::class.java, intent()).setup().get()
        // runCatching covers the moments before the page exists.
        ScreenDriver.await { activity.chapters.size >= chapters.size && chapters[0][2] in (runCatching { page(activity) }.getOrNull() ?: emptyList()) }
        assertEquals(chapters.map { it[2] }, activity.chapters.map { it.title })
        assertEquals(chapters.size, activity.catalogAdapter!!.itemCount)
        val firstPages = activity.pages.filter { it.chapterId == chapters[0][1] }
        assertTrue("${activity.pages.size} pages", firstPages.isNotEmpty())
        val shown = page(activity)
        assertTrue("$shown", shown.contains(chapters[0][2]) && shown.any { it.contains(chapters[0][3].split(';')[0]) })

        // Jumping to the last page of the first chapter is what makes the reader load the next
        // chapter into pages.
        activity.pager!!.setCurrentItem(firstPages.size - 1, false)
        ScreenDriver.await { activity.pages.any { it.chapterId == chapters[1][1] } }
        assertTrue(activity.pages.any { it.chapterId == chapters[1][1] })
        // With N pages in the first chapter, index N is the first page of the second.
        activity.pager!!.setCurrentItem(firstPages.size, false)
        ScreenDriver.settle(500)
        assertTrue(page(activity).toString(), page(activity).contains(chapters[1][2]))
    }

    @Test
    fun theCatalogOrderButtonNamesTheOrderItSwitchesTo() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QmxsReadActivity::class.java, intent()).setup().get()
        ScreenDriver.await { activity.catalogAdapter!!.itemCount >= chapters.size }
        // A depth-first search over the whole window for the MaterialButton labelled 倒序, returning
        // the first match.
        fun find(v: View): MaterialButton? = (v as? MaterialButton)?.takeIf { it.text.toString() == "倒序" } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val order = find(activity.window.decorView)!!
        order.performClick()
        assertTrue(activity.catalogAdapter!!.reversed)
        assertEquals("正序", order.text.toString())
        order.performClick()
        assertEquals("倒序", order.text.toString())
    }

    @Test
    fun theHistoryKeepsTheChapterReadAndReopensIt() {
        stubs.StubServers.start()
        val reader = Robolectric.buildActivity(QmxsReadActivity::class.java, intent()).setup()
        ScreenDriver.await { reader.get().pages.any { it.chapterId == chapters[0][1] } }
        // The history is read only after pause and stop, by which point the place must have been
        // saved.
        reader.pause().stop()
        val saved = ReadHistoryStore.getHistory(reader.get()).first()
        assertEquals(book[0], saved.novelId)
        assertEquals(chapters[0][1], saved.lastChapterId)

        val hub = Robolectric.buildActivity(QmxsMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        val nav = hub.findViewById<NavigationBarView>(R.id.bottom_nav_qmxs_main)
        nav.findViewById<View>((0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "历史" }.itemId).performClick()
        ScreenDriver.settle(1_000)
        val page = hub.supportFragmentManager.fragments.filterIsInstance<QmxsHistoryFragment>().single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.category_recycler)
        // Exactly one entry is expected: the one the reader just saved.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(NovelData.texts(list).toString(), NovelData.texts(list).any { it.contains(book[2]) })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val again = shadowOf(hub).nextStartedActivity
        assertEquals(book[0], again.getStringExtra("id"))
        // The reopen intent carries the saved chapter id as lastChapterId.
        assertEquals(chapters[0][1], again.getStringExtra("lastChapterId"))
    }
}
