/*
 * Starts the stub servers and opens DramaActivity, then drives its pages: the home banner and
 * search boxes, the Hema, Hongguo and Qimao tabs, and the watch-history page. Expected titles, ids
 * and counts come from the stubs directory's data tables, not fixed strings. Lists are found by
 * walking the view tree and loaded by calling the refresh layout's listener directly. They are
 * read as their visible TextView texts, and the activity a tapped row starts is popped from the
 * hub's shadow.
 */
package com.telrelin.video.drama

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.TextInputLayout
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.video.hgdj.HongguoSearchActivity
import com.telrelin.video.hgdj.player.HongguoPlayerActivity
import com.telrelin.video.hmdj.HemaSearchActivity
import com.telrelin.video.hmdj.player.HemaPlayerActivity
import com.telrelin.video.qmdj.TorlebexSearchActivity
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 短剧合集: the hub's home (banner, three search boxes), the three sources' lists and the combined watch history. */
@RunWith(RobolectricTestRunner::class)
class DramaActivityTest {
    /**
     * Runs before every test, so each test's screens get served answers.
     */
    @Before
    fun servers() = stubs.StubServers.start()

    /**
     * Reads data/drama/<name> under the stubs.dir property (default "stubs"), skips blank lines
     * and lines starting with #, and splits each line on '|'. For example, "7|ch1|标题" becomes [7,
     * ch1, 标题].
     */
    private fun table(name: String) = File(System.getProperty("stubs.dir", "stubs"), "data/drama/$name").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }

    /** Opens the hub and idles while it lays out its pages (served answers are awaited by each test). */
    private fun hub(): DramaActivity = Robolectric.buildActivity(DramaActivity::class.java).setup().get().also { ScreenDriver.settle(500) }

    /**
     * single() fails if the activity's top-level fragments hold none, or more than one, of type F.
     */
    private inline fun <reified F> fragment(hub: DramaActivity): F = hub.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Depth-first, in child order. A view that is not VISIBLE drops out together with its whole
     * subtree. Buttons and EditTexts count too, since they are TextViews.
     */
    private fun textsIn(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first RecyclerView. Casting a leaf view to ViewGroup throws, and
     * runCatching turns that into null so the search moves on to the next child. firstNotNullOf
     * throws when no child yields a list.
     */
    private fun list(v: View): RecyclerView = v as? RecyclerView ?: (v as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { list(g.getChildAt(it)) }.getOrNull() } }

    /**
     * What the refresh layout does once its pull-down (or autoRefresh()) has opened: it runs the
     * screen's refresh listener. Under Robolectric the layout's opening never reaches that point.
     * Then idles until [loaded] holds for the list's texts.
     */
    private fun pullToRefresh(srl: com.scwang.smart.refresh.layout.SmartRefreshLayout, loaded: (List<String>) -> Boolean) {
        // Reads the layout's private listener field by reflection, so this breaks if the library
        // renames that field.
        val listener = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
            .apply { isAccessible = true }.get(srl) as com.scwang.smart.refresh.layout.listener.OnRefreshListener
        listener.onRefresh(srl)
        // The texts are re-read on every poll, because rows appear only once the refresh's answer
        // has been bound.
        ScreenDriver.await { loaded(textsIn(list(srl))) }
    }

    /**
     * Same walk as list, looking for the refresh layout instead.
     */
    private fun srlIn(v: View): com.scwang.smart.refresh.layout.SmartRefreshLayout = v as? com.scwang.smart.refresh.layout.SmartRefreshLayout
        ?: (v as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { srlIn(g.getChildAt(it)) }.getOrNull() } }

    /** Taps the row of [list] showing [text] and returns the activity it starts. */
    private fun tap(hub: DramaActivity, list: RecyclerView, text: String) = run {
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in textsIn(it) }.performClick()
        // Only rows currently attached to the RecyclerView are searched. Popping the next started
        // activity also removes it, so each tap is read once.
        shadowOf(hub).nextStartedActivity
    }

    @Test
    fun theHomeBannerShowsTheFirstChannelAndItsBoxesOpenTheSearches() {
        val hub = hub()
        val labels = hub.findViewById<View>(R.id.bottomNav).allViews.filterIsInstance<TextView>().toList()
        for (title in listOf("全部", "日剧", "动漫", "影视", "短剧")) assertTrue(title, labels.any { it.text.toString() == title && it.isShown })
        val home = fragment<DramaHomeFragment>(hub)
        // hema-channels.txt column 0 is the channel id, and column 1 is the tab title. In
        // hema.txt, column 0 is the drama id, column 1 its channel and column 2 its title.
        val channel = table("hema-channels.txt")[0][0]
        val first = table("hema.txt").filter { it[1] == channel }.take(3).map { it[2] }
        // Waits until the banner holds at least the first three titles of the first channel and
        // one of them is visible.
        ScreenDriver.await { home.banner.adapter.data.size >= first.size && textsIn(home.banner).any { it in first } }
        assertEquals(first, home.banner.adapter.data.map { (it as Map<*, *>)["title"] })
        // the banner shows one of them (it turns the pages by itself)
        assertTrue(textsIn(home.banner).toString(), textsIn(home.banner).any { it in first })

        val view = home.requireView()
        for ((input, button, screen) in listOf(
            Triple(R.id.dramaInfoUrlInput, R.id.parseDramaInfoButton, HemaSearchActivity::class.java),
            Triple(R.id.dramaSearchInput, R.id.searchDramaButton, HongguoSearchActivity::class.java),
            Triple(R.id.dramaParseInfoUrlInput, R.id.parseDramaParseInfoButton, TorlebexSearchActivity::class.java),
        )) {
            val box: EditText = view.findViewById<TextInputLayout>(input).editText!!
            // Each box is cleared first, so the empty case is checked whatever the box held
            // before.
            box.setText("")
            view.findViewById<View>(button).performClick()
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
            box.setText("重生")
            view.findViewById<View>(button).performClick()
            val started = shadowOf(hub).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Each of the three boxes passes its text under the same extra key, keyword.
            assertEquals("重生", started.getStringExtra("keyword"))
        }
    }

    @Test
    fun theHemaTabListsTheChannelsAndAChannelsDramasThatOpenTheirPlayer() {
        val hub = hub()
        // Selecting the second menu item moves the pager to page 1.
        hub.findViewById<NavigationBarView>(R.id.bottomNav).selectedItemId = R.id.menu_drama_rijushaoji
        ScreenDriver.settle(500)
        assertEquals(1, hub.viewPager.currentItem)
        val tab = fragment<HemaTabFragment>(hub)
        val channels = table("hema-channels.txt")
        // The tab titles arrive with the channel answer. The first page's view must exist before
        // its refresh layout can be searched.
        ScreenDriver.await { tab.tabTitles.size >= channels.size && tab.fragments[0].view != null }
        assertEquals(channels.map { it[1] }, tab.tabTitles)
        val channel = channels[0][0]
        val dramas = table("hema.txt").filter { it[1] == channel }
        pullToRefresh(srlIn(tab.fragments[0].requireView())) { it.containsAll(dramas.map { it[2] }) }
        val grid = list(tab.fragments[0].requireView())
        assertTrue(textsIn(grid).containsAll(dramas.map { it[2] }))
        // Titles of other channels must not leak into the first channel's grid.
        assertTrue(table("hema.txt").filter { it[1] != channel }.none { it[2] in textsIn(grid) })
        val started = tap(hub, grid, dramas[1][2])
        assertEquals(HemaPlayerActivity::class.java.name, started.component!!.className)
        // The second drama's row passes column 0 of its line as id.
        assertEquals(dramas[1][0], started.getStringExtra("id"))
    }

    @Test
    fun theHongguoTabListsTheServedSeriesThatOpenTheirPlayer() {
        val hub = hub()
        val series = table("hongguo.txt")
        // hongguo.txt columns: 0 id, 1 title, 2 episode count, 3 content. The wait covers the
        // first and third series, both of which are used below.
        pullToRefresh(srlIn(fragment<HongguoTabFragment>(hub).requireView())) { it.contains(series[0][1]) && it.contains(series[2][1]) }
        val grid = list(fragment<HongguoTabFragment>(hub).requireView())
        val shown = textsIn(grid)
        // The count is shown with a 集 suffix. For example, a count of 80 shows as 80集.
        assertTrue(shown.toString(), shown.contains(series[0][1]) && shown.contains("${series[0][2]}集"))
        val started = tap(hub, grid, series[2][1])
        assertEquals(HongguoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(series[2][0], started.getStringExtra("id"))
        assertEquals(series[2][1], started.getStringExtra("title"))
    }

    @Test
    fun theQimaoTabListsEachTagsPlayletsThatOpenTheirPlayer() {
        val hub = hub()
        val tab = fragment<TorlebexTabFragment>(hub)
        // Each Qimao page carries its tag as the id argument; the first tag is 重生.
        assertEquals("重生", tab.titles[0])
        val page = tab.childFragmentManager.fragments.filterIsInstance<com.telrelin.video.qmdj.fragment.TorlebexFragment>()
            .first { it.arguments!!.getString("id") == "重生" }.requireView()
        // qimao.txt columns: 0 id, 1 title, 2 comma-separated tags, 3 episode total. A playlet is
        // listed under every tag it carries.
        val tagged = table("qimao.txt").filter { "重生" in it[2].split(',') }
        pullToRefresh(srlIn(page)) { it.containsAll(tagged.map { it[1] }) }
        val grid = list(page)
        val shown = textsIn(grid)
        assertTrue(shown.toString(), shown.containsAll(tagged.map { it[1] }))
        assertTrue(table("qimao.txt").filter { it !in tagged }.none { it[1] in shown })
        val started = tap(hub, grid, tagged[0][1])
        assertEquals(TorlebexPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(tagged[0][0], started.getStringExtra("id"))
    }

    /** The Hema and Qimao tabs on a screen of their own: while another page stands over one, its pages go with its view; back, they show again. */
    @Test
    fun theTabsPagesGoWithTheirViewAndShowAgainOnBack() {
        // Each tab is hosted alone in a bare AppCompatActivity. Its pages are sought in both the
        // host's fragment manager and the tab's child manager.
        for (tab in listOf(HemaTabFragment(), TorlebexTabFragment())) {
            val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            fun pages() = (host.supportFragmentManager.fragments + tab.childFragmentManager.fragments)
                .filter { it is com.telrelin.video.hmdj.fragment.HemaFragment || it is com.telrelin.video.qmdj.fragment.TorlebexFragment }
            assertTrue(ScreenDriver.await { pages().any { it.view?.isShown == true } })
            // Replacing the tab with an empty fragment on the back stack destroys its view but
            // keeps the fragment. Because commit is asynchronous, the next line waits.
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
            assertTrue(ScreenDriver.await { tab.view == null })
            // None of the tab's pages may stay resumed or keep a view while the tab's view is
            // gone.
            assertTrue(pages().toString(), pages().none { it.isResumed || it.view != null })
            // Popping the back stack brings the tab back, and its pages must show again.
            host.supportFragmentManager.popBackStack()
            assertTrue(ScreenDriver.await { pages().any { it.view?.isShown == true } })
        }
    }

    @Test
    fun theHistoryPageSaysSoWhenNothingWasWatched() {
        val hub = hub()
        hub.findViewById<NavigationBarView>(R.id.bottomNav).selectedItemId = R.id.menu_drama_duanju
        ScreenDriver.settle(500)
        // With nothing watched yet, the history page shows only its empty text.
        assertTrue("暂无观看历史" in textsIn(fragment<DramaHistoryFragment>(hub).requireView()))
    }

    /** Opens a player as the lists do, waits for its episodes and moves to [episode] (the player saves it in its history). */
    private fun watch(intent: android.content.Intent, episode: Int) {
        val player = ScreenDriver.open(intent)
        val pager = player.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // Waits until the pager has more items than episode, so that setting the index is in
        // range.
        assertTrue(ScreenDriver.await { (pager.adapter?.itemCount ?: 0) > episode })
        pager.currentItem = episode
        ScreenDriver.settle(500)
    }

    /** The hub stays open meanwhile and keeps its pages: its history page lists what was watched when it shows again. */
    @Test
    fun theHistoryPageListsTheEpisodesWatchedInEachPlayerAndResumesThem() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val hub = hub()
        val page = fragment<DramaHistoryFragment>(hub).requireView()
        // Before anything is watched, the empty view is what the history page shows.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.empty_view).visibility)
        val hema = table("hema.txt")[0]
        val hongguo = table("hongguo.txt")[0]
        val qimao = table("qimao.txt")[0]
        // Episode indexes are zero-based: 1 is the second Hema episode, 0 the first Hongguo one
        // and 2 the third Qimao one.
        watch(android.content.Intent(app, HemaPlayerActivity::class.java).putExtra("id", hema[0]), 1)
        // The Hongguo player is given the title, an empty cover and the content (column 3) along
        // with the id.
        watch(android.content.Intent(app, HongguoPlayerActivity::class.java).putExtra("id", hongguo[0]).putExtra("title", hongguo[1])
            .putExtra("cover", "").putExtra("content", hongguo[3]), 0)
        watch(android.content.Intent(app, TorlebexPlayerActivity::class.java).putExtra("id", qimao[0]), 2)

        hub.findViewById<NavigationBarView>(R.id.bottomNav).selectedItemId = R.id.menu_drama_duanju
        ScreenDriver.settle(500)
        assertEquals(View.GONE, page.findViewById<View>(R.id.empty_view).visibility)
        // By the checks below, drama_history_recycler holds the Hema entries,
        // hema_history_recycler the Hongguo ones and hongguo_history_recycler the Qimao ones.
        val hemaList = page.findViewById<RecyclerView>(R.id.drama_history_recycler)
        val hongguoList = page.findViewById<RecyclerView>(R.id.hema_history_recycler)
        val qimaoList = page.findViewById<RecyclerView>(R.id.hongguo_history_recycler)
        // Hema and Hongguo show the index plus one as 第n集, so index 1 becomes 第2集. Qimao shows the
        // bare number, so index 2 becomes 3.
        assertEquals(setOf(hema[2], "看到: 第2集"), textsIn(hemaList).toSet())
        assertEquals(setOf(hongguo[1], "看到: 第1集"), textsIn(hongguoList).toSet())
        assertEquals(setOf(qimao[1], "看到: 3"), textsIn(qimaoList).toSet())

        val resumed = tap(hub, qimaoList, qimao[1])
        assertEquals(TorlebexPlayerActivity::class.java.name, resumed.component!!.className)
        // The saved zero-based index 2 goes back to the player as start_position.
        assertEquals(2, resumed.getIntExtra("start_position", -1))
        val player = ScreenDriver.open(resumed) as TorlebexPlayerActivity
        // The label counts from one, so index 2 shows as 3 out of the total in column 3 of
        // qimao.txt.
        ScreenDriver.await { player.binding.jsTv.text.toString() == "全集 · 选集(3/${qimao[3]})" }
        assertEquals("全集 · 选集(3/${qimao[3]})", player.binding.jsTv.text.toString())
    }
}
