/*
 * Tests the waste-sorting lookup against the stub server, which @Before starts before opening the
 * activity. ask() types an item, presses the button and waits until the loading dialog is no
 * longer showing. Expected texts come from the stub's data file, whose lines split on '|' into
 * name, explanation and disposal rules. The second test also checks that the query button follows
 * whether the field is empty.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 垃圾分类查询: an item's waste category, its explanation and disposal rules (api.suol.cc, served by stubs/servers/stubs/SuolHost). */
@RunWith(RobolectricTestRunner::class)
class RubbishActivityTest {
    private lateinit var activity: RubbishActivity

    @Before
    fun open() {
        stubs.StubServers.start()
        activity = Robolectric.buildActivity(RubbishActivity::class.java).setup().get()
    }

    private fun ask(item: String) {
        activity.binding.textInputEditText.setText(item)
        activity.binding.button.performClick()
        // a query sent shows the loading dialog until its answer is shown
        ScreenDriver.await { app.support.DialogHelper2.loadingDialog?.isShowing != true }
    }

    @Test
    fun anItemIsSortedIntoItsCategoryWithTheDisposalRules() {
        // Field 1 is the explanation and field 2 the rules, with line breaks stored as a backslash
        // followed by n.
        val category = File(System.getProperty("stubs.dir", "stubs"), "data/api.suol.cc/categories.txt").readLines()
            .first { it.startsWith("可回收物|") }.split('|')
        ask("塑料瓶")
        val b = activity.binding
        assertEquals(View.VISIBLE, b.card.visibility)
        assertEquals("塑料瓶", b.name.text.toString())
        assertEquals("可回收物", b.type.text.toString())
        assertEquals(category[1], b.js.text.toString())
        // The file's escaped line breaks are turned into real ones before comparing.
        assertEquals(category[2].replace("\\n", "\n"), b.yq.text.toString())
    }

    @Test
    fun anUnknownItemShowsTheServersMessageAndAnEmptyFieldDisablesTheButton() {
        ask("月球石头")
        assertTrue(activity.binding.name.text.contains("月球石头"))
        // Whatever the server answers for an unknown item, it must not show as one of the four
        // categories.
        assertFalse(activity.binding.type.text.toString() in listOf("可回收物", "有害垃圾", "厨余垃圾", "其他垃圾"))
        activity.binding.textInputEditText.setText("")
        // Clearing the field disables the button, and typing again re-enables it without any
        // click.
        assertFalse(activity.binding.button.isEnabled)
        activity.binding.textInputEditText.setText("电池")
        assertTrue(activity.binding.button.isEnabled)
    }
}
