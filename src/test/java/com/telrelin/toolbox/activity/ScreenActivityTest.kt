package com.telrelin.toolbox.activity

import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 屏幕坏点检测: the screen fills with one colour, and each tap shows the next of its colours in turn. */
@RunWith(RobolectricTestRunner::class)
class ScreenActivityTest {
    @Test
    fun eachTapShowsTheNextColourAndTheColoursComeRound() {
        val root = Robolectric.buildActivity(ScreenActivity::class.java).setup().get().binding.root
        fun colour() = (root.background as ColorDrawable).color
        val first = colour()
        val seen = mutableListOf<Int>()
        repeat(3) {
            root.performClick()
            seen.add(colour())
        }
        assertEquals("$seen after $first", 4, (seen + first).distinct().size)
        root.performClick()
        assertEquals(seen[0], colour())
    }
}
