/*
 * Drives the 影视搜索 tool the way a tap in the home's tool list does, through ToolClickHandler on a
 * started MainActivity. It confirms the keyword dialog with the field empty and expects the 输入不能为空
 * toast with the dialog still open. It then types a keyword, confirms again, and expects the
 * dialog closed and MovieNewActivity started with that keyword.
 */
package com.telrelin.toolbox.bean.tool

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.MainActivity
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.ToolClickHandler
import com.telrelin.toolbox.activity.MovieNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 影视搜索: the tool asks for a keyword (an empty one is refused) and opens the movie page searching it. */
@RunWith(RobolectricTestRunner::class)
class MovieSearchToolActionTest {
    @Test
    fun theToolAsksForAKeywordAndOpensTheMovieSearchOnIt() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // what a tap on the tool in the home's tool list runs
        ToolClickHandler(home, 0).invoke(ToolDataFactory.getFunctionItemByName("影视搜索"))
        // Idles 300 ms so the dialog the tool opens is showing before it is read as the latest
        // dialog.
        ScreenDriver.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.textInputEditText)!!.setText("星河")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        // The start may be recorded on the activity's shadow or, if the application context made
        // it, on the application's shadow, so both are tried.
        val started = shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MovieNewActivity::class.java.name, started.component!!.className)
        assertEquals("星河", started.getStringExtra("search_keyword"))
    }
}
