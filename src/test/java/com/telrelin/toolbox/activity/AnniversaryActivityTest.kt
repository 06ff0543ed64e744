/*
 * Exercises the anniversary screen through its views: a name is typed, a date is handed to the
 * picker callback, and save is tapped. Each open() builds a new activity, which can only show what
 * was stored. An entry that shows there has therefore outlived the activity that saved it. Each
 * row is read as "name|date text", where the date text holds the days left and the ISO date.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.widget.TextView
import com.telrelin.toolbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** 纪念日: a named date is saved, listed with the days to its next occurrence, kept across visits, and deleted. */
@RunWith(RobolectricTestRunner::class)
class AnniversaryActivityTest {
    /**
     * A new activity on every call: rows seen here come from storage, not from an earlier
     * instance's memory.
     */
    private fun open() = Robolectric.buildActivity(AnniversaryActivity::class.java).setup().get()

    /** What the date picker hands back for [day]: that day's midnight (taken at noon, clear of zone edges). */
    private fun pick(a: AnniversaryActivity, day: LocalDate) =
        a.onPositiveButtonClick(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

    /**
     * A null day leaves the date as the activity holds it; the tests below expect that to be the
     * edited entry's date after an edit, and no date after a completed save.
     */
    private fun save(a: AnniversaryActivity, name: String, day: LocalDate?) {
        a.findViewById<TextView>(R.id.anniv_name).text = name
        if (day != null) pick(a, day)
        a.findViewById<View>(R.id.save).performClick()
    }

    /**
     * Example: an entry named X three days ahead reads "X|还有 3 天 · <that date>".
     */
    private fun rows(a: AnniversaryActivity) = a.linearList.let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.item_name).text.toString() + "|" + it.findViewById<TextView>(R.id.date).text }
    }

    @Test
    fun aSavedDateIsListedWithTheDaysLeftAndKept() {
        val day = LocalDate.now().plusDays(3)
        save(open(), "结婚纪念日", day)
        val again = open()
        assertEquals(listOf("结婚纪念日|还有 3 天 · $day"), rows(again))
        // Deleting the only row must remove it from storage, so the next new activity lists
        // nothing and shows its empty view.
        again.linearList.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        assertEquals(0, rows(open()).size)
        assertEquals(View.VISIBLE, open().tvEmpty.visibility)
    }

    @Test
    fun anEditedEntryStaysStoredUntilSavedAndIsThenReplaced() {
        val day = LocalDate.now().plusDays(3)
        val a = open()
        save(a, "生日", day)
        // Edit loads the entry into the form, but the stored list must still show the old name
        // until save is tapped.
        a.linearList.getChildAt(0).findViewById<View>(R.id.edit).performClick()
        assertEquals(listOf("生日|还有 3 天 · $day"), rows(open()))
        // Saving with no new date keeps the entry's date and replaces the row rather than adding a
        // second one.
        save(a, "妈妈生日", null)
        assertEquals(listOf("妈妈生日|还有 3 天 · $day"), rows(open()))
    }

    @Test
    fun pastDatesRollToNextYearAndMissingInputIsRefused() {
        val a = open()
        // The same month and day twenty years back has its next occurrence today, so it reads
        // "就是今天" with the original date kept.
        save(a, "生日", LocalDate.now().minusYears(20))
        val yesterday = LocalDate.now().minusDays(1)
        save(a, "昨天", yesterday)
        // Yesterday's next occurrence is a year later, so the days left are 364 or 365, depending
        // on whether a leap day falls in between.
        val left = ChronoUnit.DAYS.between(LocalDate.now(), yesterday.plusYears(1))
        assertEquals(listOf("生日|就是今天 · ${LocalDate.now().minusYears(20)}", "昨天|还有 $left 天 · $yesterday"), rows(a))

        // The earlier saves leave no picked date, so this save is refused. The blank name is
        // refused below even with a date, and the list stays at two.
        save(a, "无日期", null)
        assertEquals("请先选择日期", ShadowToast.getTextOfLatestToast())
        save(a, "  ", LocalDate.now())
        assertEquals("请输入纪念日名称", ShadowToast.getTextOfLatestToast())
        assertEquals(2, rows(a).size)
    }
}
