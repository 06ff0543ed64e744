/*
 * Tests the lowest-power lookup. The hero grid comes from the stub server's hero data, and
 * choosing a hero and a platform leads to a result dialog. The expected hero count and name come
 * from the same data file the stub serves. Dialogs are tracked through ShadowDialog in turn: the
 * platform picker, then the loading dialog, then the result dialog.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** 王者最低战力: the heroes (pvp.qq.com, stubs/servers/stubs/HeroHost) fill the grid; a hero and platform give its lowest-power areas (www.sapi.run). */
@RunWith(RobolectricTestRunner::class)
class SgameZlActivityTest {
    @Test
    fun theHeroesAreListedAndAHeroOnWeChatGivesItsAreas() {
        stubs.StubServers.start()
        val heroes = File(System.getProperty("stubs.dir", "stubs"), "data/heroes/heroes.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|')[1] }
        val activity = Robolectric.buildActivity(SgameZlActivity::class.java).setup().get()
        ScreenDriver.awaitRows { activity.binding.rv }
        // The grid holds as many cells as the file has hero lines.
        assertEquals(heroes.size, activity.binding.rv.adapter!!.itemCount)
        // Uses the second hero in file order; click returns false when that name is not on screen.
        val hero = heroes[1]
        assertTrue(ScreenDriver.click(activity, hero))

        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Selects the second platform in the list, which the result must name as 微信区.
        picker.listView.performItemClick(picker.listView.getChildAt(1), 1, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the answer's dialog (after the loading one)
        ScreenDriver.await { ShadowDialog.getLatestDialog().let { it !== picker && it !== app.support.DialogHelper2.loadingDialog } }

        val result = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(picker, result)
        // The message must carry the hero, the chosen platform and the area power label.
        val text = result.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(text, text.contains("英雄：$hero"))
        assertTrue(text, text.contains("平台：微信区"))
        assertTrue(text, text.contains("区标战力："))
    }
}
