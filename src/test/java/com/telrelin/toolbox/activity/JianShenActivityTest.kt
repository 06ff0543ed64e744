/*
 * Drives the fitness group list under Robolectric against the stub servers. The expected groups
 * are read from the stub's data file, and the row count is compared with its usable lines. The
 * first row's texts are matched to a line, and tapping the row must start the list screen with
 * that line's title and id as extras.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 健身指南: every body part's sub-groups are listed (api.fitness.example, served by stubs/servers/stubs/FitnessHost); a sub-group opens its exercise list. */
@RunWith(RobolectricTestRunner::class)
class JianShenActivityTest {
    /**
     * Collects the text of every TextView under v, depth first; views that are neither TextViews
     * nor groups add nothing.
     */
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theSubGroupsAreListedAndOneOpensItsExercises() {
        // The stub servers are started before the activity is built, so its first request finds
        // them running.
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(JianShenActivity::class.java).setup().get()
        ScreenDriver.awaitRows { activity.binding.rv }
        // The stubs.dir property picks the directory, with "stubs" as the default. Lines starting
        // with # and lines with no | are skipped, and the rest are split on |.
        val groups = File(System.getProperty("stubs.dir", "stubs"), "data/fitness/groups.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|') }
        assertEquals(groups.size, activity.binding.rv.adapter!!.itemCount)
        val row = activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        // A line matches when its fourth field appears among the first row's texts; first() fails
        // if no line matches.
        val group = groups.first { it[3] in rowTexts(row) }
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JianShenListActivity::class.java.name, started.component!!.className)
        assertEquals(group[3], started.getStringExtra("title"))
        // The extras must carry the fourth field as "title" and the third field as "id".
        assertEquals(group[2], started.getStringExtra("id"))
    }
}
