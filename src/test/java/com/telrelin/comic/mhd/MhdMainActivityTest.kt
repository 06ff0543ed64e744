/*
 * Robolectric tests for the comic hub MhdMainActivity: each test builds the activity, drives it
 * with taps, clicks and ScreenDriver waits, and checks what the hub shows against rows read from
 * text tables under the stubs.dir directory. The covered areas are the home banner, the four
 * bottom-navigation pages, category tabs with a second page, search from its own page and from the
 * home box, back handling, and the history list. In comics.txt, column 0 is the id that
 * MhdReadActivity receives, column 1 the tag id and column 2 the shown title. Tests that never
 * call StubServers.start only check navigation, refresh and back handling.
 */
package com.telrelin.comic.mhd

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.telrelin.comic.mhd.fragment.MhdCategoryFragment
import com.telrelin.comic.mhd.fragment.MhdFragment
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.comic.mhd.fragment.MhdHomeFragment
import com.telrelin.comic.mhd.utils.MhdHistoryManager
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import com.telrelin.comic.mhd.fragment.MhdSearchFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import java.io.File

/** 漫画岛: the hub's home banner, categories (a tag's comics, page by page) and search (from its page or the home's box) show what the comic stand-in (ComicHost) serves; back returns to the home page; the history deletes and clears. */
@RunWith(RobolectricTestRunner::class)
class MhdMainActivityTest {
    /**
     * Reads data/comic/<name> under the stubs.dir system property, or a relative stubs folder when
     * it is unset. Blank lines and lines starting with # are dropped, and each row is split on '|'
     * into its columns; e.g. "a|b|c" becomes [a, b, c].
     */
    private fun table(name: String) = File(System.getProperty("stubs.dir", "stubs"), "data/comic/$name").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }

    /**
     * Loaded when the test instance is built; JUnit creates a new instance for each test, so every
     * test reads the file afresh.
     */
    private val comics = table("comics.txt")

    /**
     * Collects the non-blank text of every visible TextView under v, depth first. A view that
     * isn't VISIBLE is skipped together with its whole subtree, so texts on hidden pages or gone
     * rows don't count.
     */
    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotBlank()) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** Taps the bottom navigation's item of that title, as a user does. */
    private fun tap(activity: MhdMainActivity, title: String) {
        val nav = activity.findViewById<NavigationBarView>(R.id.bottom_nav)
        // Takes the first menu item with a matching title; first throws if no item has that title,
        // which fails the test.
        val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == title }
        // Clicks the item's own view, found by its item id, so the navigation reacts as it does to
        // a real tap.
        nav.findViewById<View>(item.itemId).performClick()
        ScreenDriver.settle(300)
    }

    /**
     * Keeps only texts equal to some title in column 2 of comics.txt, in view order, so labels and
     * other texts are ignored.
     */
    private fun titlesIn(v: View) = texts(v).filter { t -> comics.any { it[2] == t } }

    @Test
    fun theHomeBannerShowsTheFirstComicsOfOneTag() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        // Tag ids, taken from column 0 of tags.txt.
        val tags = table("tags.txt").map { it[0] }
        // The banner shows one page at a time and turns them; each title it has shown is kept.
        val banner = activity.supportFragmentManager.fragments.filterIsInstance<MhdHomeFragment>().single().bannerPager
        val seen = LinkedHashSet<String>()
        // Each call reads the titles shown now and adds them to seen. Titles on banner pages
        // already turned past therefore still count.
        fun shown() = texts(banner).filter { t -> comics.any { it[2] == t } }.also { seen.addAll(it) }
        // True when, for some tag that has comics, that tag's first three comics in file order are
        // all among the titles. E.g. a tag with comics A, B, C, D needs A, B and C, while D is not
        // required; a tag with two comics needs both.
        fun showsATag(shown: Collection<String>) = tags.any { tag -> comics.any { it[1] == tag } && shown.containsAll(comics.filter { it[1] == tag }.take(3).map { it[2] }) }
        // Samples the banner on every check until one tag's leading titles have all been seen.
        ScreenDriver.await { shown(); showsATag(seen) }
        assertTrue("$seen", showsATag(seen))
        val shown = shown()
        // Clicks a title shown now and expects MhdReadActivity to start with that comic's column-0
        // id.
        ScreenDriver.click(activity, shown[0])
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(MhdReadActivity::class.java.name, reader.component!!.className)
        assertEquals(comics.first { it[2] == shown[0] }[0], reader.getStringExtra("id"))
    }

    /** A comic read from the home banner and left is listed on the 历史 page (the reader saves the place it leaves). */
    @Test
    fun aComicReadFromTheHomeBannerIsListedInTheHistory() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        val banner = activity.supportFragmentManager.fragments.filterIsInstance<MhdHomeFragment>().single().bannerPager
        // Ids of comics that have rows in chapters.txt; only these are picked, so the reader has
        // chapters to load.
        val withChapters = table("chapters.txt").map { it[0] }
        fun readable() = texts(banner).filter { t -> comics.any { it[2] == t && it[0] in withChapters } }
        ScreenDriver.await { readable().isNotEmpty() }
        val title = readable().first()
        // The banner's viewPager holds its laid-out pages in a RecyclerView as its first child.
        // The row clicked is the one whose title view shows the chosen title.
        val items = banner.viewPager.getChildAt(0) as RecyclerView
        (0 until items.childCount).map { items.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == title }.performClick()
        // Builds the reader from the intent the hub started, so it receives the same extras as a
        // real start.
        val reader = Robolectric.buildActivity(MhdReadActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Waits until pages are loaded and laid out before leaving, so the reader has a place to
        // save.
        ScreenDriver.await { reader.get().pages.isNotEmpty() && (reader.get().readRecycler?.childCount ?: 0) > 0 }
        // Takes the reader through pause, stop and destroy, as a user leaving it would; the
        // history check below depends on that leaving.
        reader.pause().stop().destroy()
        tap(activity, "历史")
        val history = activity.supportFragmentManager.fragments.filterIsInstance<MhdHistoryFragment>().single()
        ScreenDriver.awaitRows { history.binding.rv }
        // Exactly the one title read is listed, and no other comic.
        assertEquals(listOf(title), titlesIn(history.binding.rv))
    }

    @Test
    fun theNavigationReachesEachPageAndTheCategoriesAreTheServedTags() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        val nav = activity.findViewById<NavigationBarView>(R.id.bottom_nav)
        // allViews walks the navigation's whole view tree, so each label must exist as a TextView
        // and be shown.
        val labels = nav.allViews.filterIsInstance<TextView>().toList()
        for (title in listOf("首页", "分类", "搜索", "历史")) assertTrue(title, labels.any { it.text.toString() == title && it.isShown })
        // Clicks each menu item in menu order and records the hub's ViewPager page after each
        // click. The expected list 0, 1, 2, 3 means menu order matches page order.
        val pages = (0 until nav.menu.size()).map { i ->
            nav.findViewById<View>(nav.menu.getItem(i).itemId).performClick()
            ScreenDriver.settle(200)
            activity.viewPager!!.currentItem
        }
        assertEquals(listOf(0, 1, 2, 3), pages)

        tap(activity, "分类")
        // Categories are expected in the reverse of tags.txt's file order, compared by the names
        // in column 1.
        val tags = table("tags.txt").reversed()
        val category = activity.supportFragmentManager.fragments.filterIsInstance<MhdCategoryFragment>().single()
        // Waits for at least as many titles as there are tags; the next line then requires exactly
        // the same list.
        ScreenDriver.await { category.titles.size >= tags.size }
        assertEquals(tags.map { it[1] }, category.titles)
    }

    @Test
    fun theSearchListsOnlyTheMatchingComics() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "搜索")
        val search = activity.supportFragmentManager.fragments.filterIsInstance<MhdSearchFragment>().single()
        search.binding.textInputEditText.setText("飞")
        search.binding.button.performClick()
        // Every comics.txt title containing 飞, in file order; the search result must equal this
        // list, order included.
        val expected = comics.filter { it[2].contains("飞") }.map { it[2] }
        ScreenDriver.await { titlesIn(search.binding.rv) == expected }
        assertTrue(expected.size >= 2)
        // The adapter count also covers rows not laid out, which titlesIn cannot see because it
        // reads only views.
        assertEquals(expected.size, search.binding.rv.adapter!!.itemCount)
        assertEquals(expected, titlesIn(search.binding.rv))
    }

    /** A pull on the search page before any search just ends the refresh. */
    @Test
    fun aPullOnTheSearchPageBeforeAnySearchEndsTheRefresh() {
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "搜索")
        val search = activity.supportFragmentManager.fragments.filterIsInstance<MhdSearchFragment>().single()
        // No search has run yet; autoRefresh starts a pull, and the layout must fall back to
        // RefreshState.None.
        search.binding.srl.autoRefresh()
        assertTrue(ScreenDriver.await { search.binding.srl.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
    }

    /** The toolbar's arrow goes back as the back key does: on the home page it leaves the hub. */
    @Test
    fun theToolbarArrowLeavesTheHubFromTheHome() {
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        // Clicks the first shown ImageButton in the toolbar, which is taken as its navigation
        // arrow.
        ScreenDriver.firstShown(activity.findViewById(R.id.toolbar), android.widget.ImageButton::class.java)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheSearchOrHistoryPageReturnsToTheHome() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        // Each page is left with back, which must return to page 0 without finishing the hub; a
        // final back on the home finishes it.
        for (page in listOf("搜索", "历史")) {
            tap(activity, page)
            activity.onBackPressed()
            ScreenDriver.settle(300)
            assertEquals(0, activity.viewPager!!.currentItem)
            assertFalse(activity.isFinishing)
        }
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCategoryTabListsItsTagsComicsAndLoadsTheNextPage() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "分类")
        // The tag with the most comics, so that its list needs a second page; on a tie,
        // maxByOrNull returns the first such tag in the file.
        val tag = table("tags.txt").maxByOrNull { t -> comics.count { it[1] == t[0] } }!!
        val own = comics.filter { it[1] == tag[0] }.map { it[2] }
        val category = activity.supportFragmentManager.fragments.filterIsInstance<MhdCategoryFragment>().single()
        // Waits until the tag's name is listed and there is one tab per title, so the index found
        // by name also indexes the tab.
        assertTrue(ScreenDriver.await { tag[1] in category.titles && category.binding!!.tab.tabCount == category.titles.size })
        category.binding!!.tab.getTabAt(category.titles.indexOf(tag[1]))!!.select()
        // The page for this tag is the child MhdFragment whose id argument equals the tag id. It
        // is looked up again on each call because it may not exist yet.
        fun page() = category.childFragmentManager.fragments.filterIsInstance<MhdFragment>().firstOrNull { it.arguments?.getString("id") == tag[0] }
        ScreenDriver.await { page()?.view != null && titlesIn(page()!!.binding.rv).isNotEmpty() }
        val page = page()!!
        val first = titlesIn(page.binding.rv)
        // The first load must be a non-empty, strict prefix of the tag's comics in file order.
        // E.g. with 30 own comics and 20 shown, the shown 20 must be the first 20 of the file.
        assertTrue("$first", first.isNotEmpty() && first.size < own.size && own.take(first.size) == first)
        ScreenDriver.pullUp(page.binding.srl, page.binding.rv)
        // After pulling up, the adapter must reach exactly as many items as the tag has comics.
        ScreenDriver.await { page.binding.rv.adapter!!.itemCount >= own.size }
        assertEquals(own.size, page.binding.rv.adapter!!.itemCount)
        // Scrolling to the last position lays out that row, so its title is the last one visible
        // and its view holder can be found.
        page.binding.rv.scrollToPosition(own.size - 1)
        ScreenDriver.settle(300)
        assertEquals(own.last(), titlesIn(page.binding.rv).last())
        page.binding.rv.findViewHolderForAdapterPosition(own.size - 1)!!.itemView.performClick()
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(MhdReadActivity::class.java.name, reader.component!!.className)
        // The last row opens the last comic of this tag in the file.
        assertEquals(comics.last { it[1] == tag[0] }[0], reader.getStringExtra("id"))
    }

    @Test
    fun theHistoryDeletesOneComicOnLongPressAndClearsAll() {
        stubs.StubServers.start()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Seeds two history entries through MhdHistoryManager for the first two comics of
        // comics.txt, before the hub is built.
        comics.take(2).forEach { MhdHistoryManager.add(app, ReadHistoryBean(it[0], it[2], "", it[0] + "01", "第1话", 0, 0L)) }
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "历史")
        val history = activity.supportFragmentManager.fragments.filterIsInstance<MhdHistoryFragment>().single()
        assertEquals(2, history.binding.rv.adapter!!.itemCount)
        // Long-pressing row 0 and confirming deletes one entry. Only comics[0] remains afterwards,
        // so row 0 showed comics[1], the entry added last.
        history.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ScreenDriver.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenDriver.settle(300)
        // Both the stored list and the shown rows are checked, so the deletion must reach storage
        // and the view.
        assertEquals(listOf(comics[0][0]), MhdHistoryManager.getHistories(app).map { it.novelId })
        assertEquals(listOf(comics[0][2]), texts(history.binding.rv).filter { t -> comics.any { it[2] == t } })

        // Runs the toolbar menu action with id 0; the dialog it opens is confirmed next, and all
        // entries are then expected gone.
        history.binding.toolbar.menu.performIdentifierAction(0, 0)
        ScreenDriver.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenDriver.settle(300)
        assertTrue(MhdHistoryManager.getHistories(app).isEmpty())
        assertEquals(android.view.View.VISIBLE, history.binding.tvEmpty.visibility)
        assertEquals("暂无记录", history.binding.tvEmpty.text.toString())
    }

    /** The history's toolbar arrow goes back as the hub's own back does from that page: to 首页. */
    @Test
    fun theHistoryToolbarBackLeadsToTheHome() {
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        tap(activity, "历史")
        val history = activity.supportFragmentManager.fragments.filterIsInstance<MhdHistoryFragment>().single()
        ScreenDriver.firstShown(history.binding.toolbar, android.widget.ImageButton::class.java)!!.performClick()
        ScreenDriver.settle(300)
        val nav = activity.findViewById<NavigationBarView>(R.id.bottom_nav)
        // Both the selected navigation item and the hub's page must be back at 首页, page 0.
        assertEquals(listOf("首页", 0), listOf(nav.menu.findItem(nav.selectedItemId).title, activity.viewPager!!.currentItem))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theHomeSearchBoxOpensTheSearchPageWithItsResults() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(MhdMainActivity::class.java).setup().get()
        ScreenDriver.settle(1_000)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MhdHomeFragment>().single().requireView()
        // Types 飞 into the home's search box and clicks the byzhiding view. The hub is expected to
        // move to page 2 with the query carried over.
        home.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_layout).editText!!.setText("飞")
        home.findViewById<View>(R.id.byzhiding).performClick()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<MhdSearchFragment>().single()
        val expected = comics.filter { it[2].contains("飞") }.map { it[2] }
        ScreenDriver.await { titlesIn(search.binding.rv) == expected }
        assertEquals(2, activity.viewPager!!.currentItem)
        assertEquals("飞", search.binding.textInputEditText.text.toString())
        assertEquals(expected, titlesIn(search.binding.rv))
    }
}
