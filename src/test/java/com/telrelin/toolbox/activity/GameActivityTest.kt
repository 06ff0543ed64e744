/*
 * Seeds the "game_collection" preferences with two JSON game entries before GameActivity starts.
 * It then checks the tab titles, the favourites list in the first fragment, the launch into
 * GameBrowserActivity and removal through the love view. The stored JSON array is both the list's
 * input and what the test reads back after a removal.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.widget.TextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.GameCollectionFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 怀旧游戏: the platform tabs are shown and 我的收藏 lists the kept games; a tap opens one, the heart lets it go. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    /**
     * Each entry has a title, a link, an empty cover and one tag. The link is the field compared
     * after removal.
     */
    private fun game(title: String, link: String) = JSONObject().put("title", title).put("link", link).put("cover", "").put("tags", JSONArray().put("FC"))

    @Test
    fun theKeptGamesAreListedOpenedAndLetGo() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("game_collection", Context.MODE_PRIVATE)
        // commit writes synchronously, so the stored list is in place before the activity is
        // built.
        prefs.edit().putString("collected_games", JSONArray().put(game("星际快递员", "https://www.yikm.net/play/1")).put(game("竹林小侠", "https://www.yikm.net/play/2")).toString()).commit()
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        ScreenDriver.settle(500)
        assertEquals(listOf("我的收藏", "街机游戏", "FC游戏", "GBA游戏", "SFC游戏", "NDS游戏", "MD游戏"),
            (0 until activity.binding.tab.tabCount).map { activity.binding.tab.getTabAt(it)!!.text.toString() })
        val rv = (activity.fragments[0] as GameCollectionFragment).binding.rv
        // A RecyclerView creates child rows only when it is measured and laid out. Measuring with
        // 0 (UNSPECIFIED) and a 1000×4000 box leaves room for both rows.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 4000)
        assertEquals(listOf("星际快递员", "竹林小侠"), (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        // The second row opens its own link through the "url" extra.
        rv.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GameBrowserActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.yikm.net/play/2", started.getStringExtra("url"))
        // Tapping the love view of row 0 lets the first game go, so only the second game's link
        // remains stored.
        rv.getChildAt(0).findViewById<android.view.View>(R.id.love).performClick()
        assertEquals(listOf("https://www.yikm.net/play/2"), JSONArray(prefs.getString("collected_games", "[]")).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("link") } })
    }
}
