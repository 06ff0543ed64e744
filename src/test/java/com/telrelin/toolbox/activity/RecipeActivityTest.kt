/*
 * Checks that favouriting a recipe on the ranking page makes it appear on the favourites page,
 * with recipe data served by the stub servers started first. The expected titles are read from the
 * same data file the stub serves, so the test follows the data rather than fixed strings. Pages
 * are switched through the activity's view pager, and fragments are looked up by index: 1 for the
 * day's ranking, 0 for the favourites.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.RecipeCollectionFragment
import com.telrelin.toolbox.fragment.RecipeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 菜谱大全: the day's ranking lists recipes (www.cookbooksoft.com, served by stubs/servers/stubs/CookbookHost); a recipe's heart keeps it in 我的收藏. */
@RunWith(RobolectricTestRunner::class)
class RecipeActivityTest {
    /**
     * Collects the text of every TextView under a view, depth first, so a row's title can be found
     * whatever its layout.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun aRecipeOfTheDaysRankingIsKeptInTheFavourites() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(RecipeActivity::class.java).setup().get()
        // Skips comment lines and lines without '|'; the title is the second field.
        val titles = File(System.getProperty("stubs.dir", "stubs"), "data/www.cookbooksoft.com/recipes.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        activity.binding.viewPager.currentItem = 1
        ScreenDriver.awaitRows { (activity.fragments[1] as RecipeFragment).binding.rv }
        val day = (activity.fragments[1] as RecipeFragment).binding.rv
        assertTrue(day.adapter!!.itemCount > 0)
        val row = day.findViewHolderForAdapterPosition(0)!!.itemView
        // Throws if the first row shows no title from the data file.
        val title = rowTexts(row).first { it in titles }
        row.findViewById<View>(R.id.love).performClick()

        activity.binding.viewPager.currentItem = 0
        ScreenDriver.awaitRows { (activity.fragments[0] as RecipeCollectionFragment).binding.rv }
        val kept = (activity.fragments[0] as RecipeCollectionFragment).binding.rv
        // Exactly one kept recipe, so the favourites must start empty in a fresh app.
        assertEquals(1, kept.adapter!!.itemCount)
        assertTrue(rowTexts(kept.findViewHolderForAdapterPosition(0)!!.itemView).contains(title))
    }
}
