/*
 * Tests the recipe search screen in two ways: a keyword search against the stub server, and a
 * blank keyword that is refused with a toast. Expected results are computed from the stub's data
 * file by matching the keyword in a recipe's second or third field. They are compared with the
 * adapter count and with the titles on screen. The blank-keyword test starts no stub server and
 * only checks that the screen stays in its input state.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 菜谱搜索: the keyword's recipes (www.cookbooksoft.com, served by stubs/servers/stubs/CookbookHost) are listed. */
@RunWith(RobolectricTestRunner::class)
class RecipeSearchActivityTest {
    /**
     * Each non-comment line holding '|' is split into its fields; field 1 is the title.
     */
    private val recipes = File(System.getProperty("stubs.dir", "stubs"), "data/www.cookbooksoft.com/recipes.txt").readLines()
        .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }

    @Test
    fun theRecipesHoldingTheKeywordAreListed() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(RecipeSearchActivity::class.java).setup().get()
        // The keyword is padded with spaces, but the expected results are computed for the bare 蒜,
        // so the count only matches if the padding is ignored.
        activity.binding.textInputEditText.setText(" 蒜 ")
        activity.binding.button.performClick()
        ScreenDriver.awaitRows { activity.binding.rv }
        val expected = recipes.filter { it[1].contains("蒜") || it[2].contains("蒜") }.map { it[1] }
        // Guards against a data file with too few matches for the comparison to mean anything.
        assertTrue(expected.size >= 2)
        assertEquals(expected.size, activity.binding.rv.adapter!!.itemCount)
        // Only on-screen texts that equal a recipe title count, so rows off screen are not
        // checked.
        val shown = ScreenDriver.texts(activity).filter { t -> recipes.any { it[1] == t } }
        assertTrue("$shown", shown.isNotEmpty() && expected.containsAll(shown))
    }

    @Test
    fun aBlankKeywordAsksForOneAndSearchesNothing() {
        val activity = Robolectric.buildActivity(RecipeSearchActivity::class.java).setup().get()
        activity.binding.textInputEditText.setText("  ")
        activity.binding.button.performClick()
        ScreenDriver.settle(500)
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast())
        assertEquals("no search started", View.VISIBLE, activity.binding.layout.visibility)
    }
}
