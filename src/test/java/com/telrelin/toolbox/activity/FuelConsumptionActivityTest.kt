/*
 * Fills FuelConsumptionActivity's three input fields and clicks its button, then checks either the
 * formatted result text or the toast raised for bad input. JUnit makes a new instance for each
 * test, so each test gets a freshly built activity from the field initialisers.
 */
package com.telrelin.toolbox.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 油耗计算: distance, cost and fuel price give the consumption per 100 km, the cost per km and the litres used. */
@RunWith(RobolectricTestRunner::class)
class FuelConsumptionActivityTest {
    private val activity = Robolectric.buildActivity(FuelConsumptionActivity::class.java).setup().get()
    private val b = activity.binding

    /**
     * Field order is distance, then cost, then fuel price.
     */
    private fun calculate(distance: String, cost: String, price: String) {
        b.textInputEditText.setText(distance)
        b.textInputEditText1.setText(cost)
        b.textInputEditText2.setText(price)
        b.button.performClick()
    }

    @Test
    fun theThreeFiguresGiveTheConsumption() {
        calculate("500", "300", "7.5")
        assertTrue(b.button.isEnabled)
        // Worked example: 300 / 7.5 = 40 L used; 40 / 500 × 100 = 8.00 L/100km; 300 / 500 = 0.60
        // per km. Each figure is shown with two decimals, and blank lines separate them.
        assertEquals("百公里油耗：8.00 L/100km\n\n每公里花费：0.60 元/km\n\n折算消耗油量：40.00 L", b.text.text.toString())
    }

    @Test
    fun emptyZeroAndMalformedInputsAreRefused() {
        // A cost of a single space is treated as empty. The later cases then check a zero
        // distance, a zero price and an unparseable number, each one read from the latest toast.
        calculate("500", " ", "7.5")
        assertEquals("请填写完整的所有信息", ShadowToast.getTextOfLatestToast())
        calculate("0", "300", "7.5")
        assertEquals("行驶里程必须大于 0", ShadowToast.getTextOfLatestToast())
        calculate("500", "300", "0")
        assertEquals("油价必须大于 0", ShadowToast.getTextOfLatestToast())
        calculate("1.2.3", "300", "7.5")
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast())
        // No refused input writes a result, so the text stays as it started.
        assertEquals("", b.text.text.toString())
    }
}
