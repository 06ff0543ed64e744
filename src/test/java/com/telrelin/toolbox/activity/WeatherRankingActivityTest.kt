package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import com.telrelin.toolbox.fragment.WeatherRankingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** 天气排行榜: the 当前温度 tab ranks the stations by their latest temperature (www.nmc.cn, served by stubs/servers/stubs/NmcHost). */
@RunWith(RobolectricTestRunner::class)
class WeatherRankingActivityTest {
    private fun rowTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theCurrentTemperatureTabListsEveryStationWithItsTemperature() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(WeatherRankingActivity::class.java).setup().get()
        ScreenDriver.awaitRows { (activity.fragments[0] as WeatherRankingFragment).binding.rv }
        val stations = File(System.getProperty("stubs.dir", "stubs"), "data/www.nmc.cn/stations.txt").readLines()
            .filter { !it.startsWith("#") && it.contains('|') }.map { it.split('|').let { s -> "${s[0]} · ${s[1]}" } }
        val rv = (activity.fragments[0] as WeatherRankingFragment).binding.rv
        assertEquals(stations.size, rv.adapter!!.itemCount)
        val first = rowTexts(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(first.toString(), first.any { it in stations } && first.any { it.endsWith("℃") })
    }
}
