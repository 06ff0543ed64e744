/*
 * Drives QmxsMainActivity under Robolectric and compares what its pages show with the NovelData
 * tables. Each test starts the stub servers, builds the activity and switches pages through the
 * bottom navigation. It then waits with ScreenDriver for the asynchronous answers. Columns used:
 * books id [0], category [1], title [2]; categories group [0], id [1], tab title [3]; albums id
 * [0], title [2]. A row click is checked through the intent the shadow records as the next started
 * activity, which is not launched.
 */
package com.telrelin.novel.qmxs

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.telrelin.novel.qmxs.fragment.QmxsAudioFragment
import com.telrelin.novel.qmxs.fragment.QmxsOneFragment
import com.telrelin.novel.qmxs.fragment.QmxsOneListFragment
import com.telrelin.novel.qmxs.fragment.QmxsTwoFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.novel.reader.ReadHistoryStore
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import com.telrelin.novel.qmxs.fragment.QmxsHistoryFragment

/** 七猫小说: the hub's home, category and audiobook pages show what the novel stand-ins (NovelHost, AudiobookHost) serve; the history page deletes and clears. */
@RunWith(RobolectricTestRunner::class)
class QmxsMainActivityTest {
    private fun rv(v: View): RecyclerView = v.findViewById(R.id.rv)

    /** Taps the bottom navigation's item of that title, as a user does. */
    private fun tap(activity: QmxsMainActivity, title: String) {
        // The item is found by its title, not its index, and first() throws when no item carries
        // that title.
        val nav = activity.findViewById<NavigationBarView>(R.id.bottom_nav_qmxs_main)
        val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == title }
        // The navigation bar's item views carry their menu item's id, so clicking that view runs
        // the same listener a finger would.
        nav.findViewById<View>(item.itemId).performClick()
        ScreenDriver.settle(300)
    }

    @Test
    fun theHomeBannerShowsTheFirstBooksOfTheBoard() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QmxsMainActivity::class.java).setup().get()
        val labels = activity.findViewById<View>(R.id.bottom_nav_qmxs_main).allViews.filterIsInstance<TextView>().toList()
        for (title in listOf("首页", "分类", "书库", "听书", "历史")) assertTrue(title, labels.any { it.text.toString() == title && it.isShown })
        val tabOne = NovelData.table("categories.txt").filter { it[0] == "1" }.map { it[1] }
        val board = NovelData.table("books.txt").filter { it[1] in tabOne }.map { it[2] }
        fun shown() = ScreenDriver.texts(activity).filter { t -> NovelData.table("books.txt").any { it[2] == t } }
        // The await result is ignored here; the assertion below fails with the shown titles if
        // nothing came.
        ScreenDriver.await { shown().isNotEmpty() }
        val shown = shown()
        // Each shown title must be among the board's first three, in file order: with a board of
        // A,B,C,D, showing D fails.
        assertTrue("$shown", shown.isNotEmpty() && board.take(3).containsAll(shown))
        ScreenDriver.click(activity, shown[0])
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(QmxsReadActivity::class.java.name, reader.component!!.className)
        // The expected id comes from the first books row with that title, so a duplicate title
        // resolves to its earliest row.
        assertEquals(NovelData.table("books.txt").first { it[2] == shown[0] }[0], reader.getStringExtra("id"))
    }

    @Test
    fun theCategoryPagesShowTheServedCategoriesAsTabs() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QmxsMainActivity::class.java).setup().get()
        // Settling first lets the home page's own loads finish before the page switch.
        ScreenDriver.settle(1_000)
        val cats = NovelData.table("categories.txt")
        tap(activity, "分类")
        // single() fails when no QmxsOneFragment, or more than one, is attached.
        val one = activity.supportFragmentManager.fragments.filterIsInstance<QmxsOneFragment>().single()
        ScreenDriver.await { one.titles.size >= cats.count { it[0] == "1" } }
        // The pager index follows the tapped item: 1 for 分类, 2 for 书库.
        assertEquals(1, activity.viewPager!!.currentItem)
        // The tabs must match column [3] of group "1" exactly, in file order.
        assertEquals(cats.filter { it[0] == "1" }.map { it[3] }, one.titles)
        tap(activity, "书库")
        val two = activity.supportFragmentManager.fragments.filterIsInstance<QmxsTwoFragment>().single()
        ScreenDriver.await { two.titles.size >= cats.count { it[0] == "2" } }
        assertEquals(2, activity.viewPager!!.currentItem)
        assertEquals(cats.filter { it[0] == "2" }.map { it[3] }, two.titles)
    }

    @Test
    fun aCategoryTabListsTheBooksOfItsCategory() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QmxsMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "分类")
        val cats = NovelData.table("categories.txt").filter { it[0] == "1" }
        // single() throws while the tab's list fragment does not exist yet; awaitBooks wraps it in
        // runCatching for that reason.
        fun list(id: String) = rv(activity.supportFragmentManager.fragments.filterIsInstance<QmxsOneFragment>().single().childFragmentManager.fragments.filterIsInstance<QmxsOneListFragment>().single { it.categoryId == id }.requireView())
        // Each row is reduced to its first text that is a book title; a row with none makes
        // first() throw.
        fun shown(id: String) = NovelData.rows(list(id)).map { row -> row.first { t -> NovelData.table("books.txt").any { it[2] == t } } }
        fun awaitBooks(id: String) = ScreenDriver.await { runCatching { shown(id) }.getOrNull() == NovelData.booksOf(id) }
        awaitBooks(cats[0][1])
        assertEquals(NovelData.booksOf(cats[0][1]), shown(cats[0][1]))
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<QmxsOneFragment>().single().requireView().findViewById<TabLayout>(R.id.tab)
        // Tab 1 is the group's second category in file order.
        tabs.getTabAt(1)!!.select()
        awaitBooks(cats[1][1])
        assertEquals(NovelData.booksOf(cats[1][1]), shown(cats[1][1]))
        list(cats[1][1]).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(QmxsReadActivity::class.java.name, reader.component!!.className)
        // The first row of a category must open that category's first book in books.txt order.
        assertEquals(NovelData.table("books.txt").first { it[1] == cats[1][1] }[0], reader.getStringExtra("id"))
    }

    @Test
    fun theAudiobookPageListsTheAlbumsAndOpensThePlayer() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(QmxsMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "听书")
        val albums = NovelData.table("albums.txt")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<QmxsAudioFragment>().single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.category_recycler)
        // The wait needs both the full adapter count and the first album's title bound on the
        // page.
        ScreenDriver.await { (list.adapter?.itemCount ?: 0) >= albums.size && albums[0][2] in NovelData.texts(page) }
        assertEquals(albums.size, list.adapter!!.itemCount)
        val shown = NovelData.texts(page)
        // The header text counts the albums: with 4 albums it reads 推荐·共4部.
        assertTrue("$shown", shown.contains("推荐·共${albums.size}部") && shown.contains(albums[0][2]))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(QmxsAudioDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(albums[0][0], intent.getStringExtra("id"))
        assertEquals(albums[0][2], intent.getStringExtra("title"))
    }

    @Test
    fun theHistoryDeletesOneBookOnLongPressKeepingTheOrderAndClearsAll() {
        stubs.StubServers.start()
        val app = RuntimeEnvironment.getApplication()
        val books = NovelData.table("books.txt").take(3)
        // The store is seeded before the activity is built, so the history page finds the entries
        // on its first load.
        books.forEach { ReadHistoryStore.addHistory(app, ReadHistoryBean(it[0], it[2], "", it[0] + "01", "第一章", 0, 0L)) }
        val activity = Robolectric.buildActivity(QmxsMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "历史")
        val list = activity.supportFragmentManager.fragments.filterIsInstance<QmxsHistoryFragment>().single().requireView().findViewById<RecyclerView>(R.id.category_recycler)
        fun shown() = NovelData.rows(list).map { row -> row.first { t -> books.any { it[2] == t } } }
        // The history lists the newest first: books A, B, C added in that order show as C, B, A.
        assertEquals(books.reversed().map { it[2] }, shown())
        // Position 1 is the middle book, books[1]; the long press opens a confirm dialog.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        ScreenDriver.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenDriver.settle(300)
        val left = listOf(books[2], books[0])
        // The store keeps newest-first order after the delete: C, A.
        assertEquals(left.map { it[0] }, ReadHistoryStore.getHistory(app).map { it.novelId })
        assertEquals(left.map { it[2] }, shown())

        // This sends the activity a selected menu item of id 0. The clear only happens once the
        // following confirm dialog is accepted.
        shadowOf(activity).clickMenuItem(0)
        ScreenDriver.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenDriver.settle(300)
        assertTrue(ReadHistoryStore.getHistory(app).isEmpty())
        // The adapter is checked as well as the store, so the list must be refreshed, not just the
        // data cleared.
        assertEquals(0, list.adapter!!.itemCount)
    }
}
