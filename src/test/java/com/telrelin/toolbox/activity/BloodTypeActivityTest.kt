package com.telrelin.toolbox.activity

import android.widget.ProgressBar
import app.support.BloodType
import app.support.InheritanceCalculator
import com.telrelin.toolbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * 血型遗传查询: the parents' chips pick their types and the list shows the children's possible types with
 * shares adding up to 100 %. The type names are hidden strings of the code (blank here), so every type
 * reads alike: only the list and the chips' wiring are checked.
 */
@RunWith(RobolectricTestRunner::class)
class BloodTypeActivityTest {
    private fun shares(activity: BloodTypeActivity): List<Int> {
        val rv = activity.binding.rv
        com.telrelin.toolbox.ScreenDriver.settle(200)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ProgressBar>(R.id.progress).progress }
    }

    @Test
    fun thePickedParentsGiveChildrensTypesWhoseSharesMakeAHundred() {
        val activity = Robolectric.buildActivity(BloodTypeActivity::class.java).setup().get()
        val first = shares(activity)
        assertTrue("$first", first.isNotEmpty() && first.all { it > 0 })
        assertEquals(100, first.sum())
        activity.binding.chipGroup.getChildAt(1).performClick()
        activity.binding.chipGroup2.getChildAt(3).performClick()
        assertEquals(1, activity.bloodTypeIndex)
        assertEquals(3, activity.rhIndex)
        assertEquals(100, shares(activity).sum())
    }

    /** Each parent type stands for the genotypes of its alleles, and each of those reads back as that type. */
    @Test
    fun eachParentTypeHasTheGenotypesOfItsAlleles() {
        val genotypes = BloodType.values().associateWith { type ->
            InheritanceCalculator.getGenotypes(type).map { "${it.allele1}${it.allele2}" to it.bloodType }
        }
        assertEquals(mapOf(BloodType.A to listOf("AA" to BloodType.A, "AO" to BloodType.A),
            BloodType.B to listOf("BB" to BloodType.B, "OB" to BloodType.B),
            BloodType.AB to listOf("AB" to BloodType.AB), BloodType.O to listOf("OO" to BloodType.O)), genotypes)
    }
}
