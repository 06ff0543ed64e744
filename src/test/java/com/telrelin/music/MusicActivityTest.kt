package com.telrelin.music

import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicActivityTest {

    /** Recreated (a rotation), the activity's page list holds the pages its pager shows again, which back and the favourites refresh act on. */
    @Test
    fun afterARecreationThePageListHoldsTheShownPages() {
        stubs.StubServers.start()
        val controller = Robolectric.buildActivity(MusicActivity::class.java).setup()
        ScreenDriver.settle(300)
        controller.recreate()
        ScreenDriver.settle(300)
        val pages = controller.get().fragments
        assertTrue(pages.toString(), pages.isNotEmpty() && pages.all { it.isAdded && it.view != null })
    }
}
