/*
 * Checks the hero wallpaper screens against the bundled JSON assets rather than a server. The
 * grid's count must equal the number of heroes in herolist.json. A hero visible on screen is
 * clicked, and the started intent must target the detail activity with that hero's name. The
 * detail activity is then opened from that intent and its skins compared with heroskinlist.json.
 */
package com.telrelin.toolbox.activity

import com.google.gson.JsonParser
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 王者荣耀图集: the heroes of the bundled list (assets/herolist.json) fill the grid; a hero opens its skins (assets/heroskinlist.json), a skin its picture. */
@RunWith(RobolectricTestRunner::class)
class SgameWallActivityTest {
    @Test
    fun theHeroesAndTheirSkinsAreListed() {
        val activity = Robolectric.buildActivity(SgameWallActivity::class.java).setup().get()
        ScreenDriver.awaitRows { activity.binding.rv }
        val heroes = JsonParser.parseString(activity.assets.open("herolist.json").reader().readText()).asJsonArray.map { it.asJsonObject }
        assertEquals(heroes.size, activity.binding.rv.adapter!!.itemCount)
        val shown = ScreenDriver.texts(activity)
        // Picks the first hero in file order whose cname is on screen, since rows off screen have
        // no text to click.
        val hero = heroes.first { it["cname"].asString in shown }["cname"].asString

        ScreenDriver.click(activity, hero)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SgameWallDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(hero, opened.getStringExtra("name"))

        val detail = ScreenDriver.open(opened) as SgameWallDetailActivity
        ScreenDriver.awaitRows { detail.binding.rv }
        // This hero's skins are the entries of the pflb20_3469 array whose yxmclb_9965 field
        // equals the hero's name.
        val skins = JsonParser.parseString(activity.assets.open("heroskinlist.json").reader().readText()).asJsonObject["pflb20_3469"].asJsonArray
            .map { it.asJsonObject }.filter { it["yxmclb_9965"].asString == hero }
        val rv = detail.binding.rv
        assertEquals(skins.size, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first row must open with the first skin's yxtxlb_8443 value as its url extra, so the
        // list keeps the file's order.
        assertEquals(skins[0]["yxtxlb_8443"].asString, shadowOf(detail).nextStartedActivity.getStringExtra("url"))
    }
}
