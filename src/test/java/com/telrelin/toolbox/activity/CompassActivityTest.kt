package com.telrelin.toolbox.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.RuntimeEnvironment
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** 指南针: a rotation-vector reading turns the dial and names the heading (degrees and the 45° sector's direction). */
@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {
    /** Feeds a rotation-vector reading of the device turned about its vertical axis to [azimuth] degrees east of north. */
    private fun heading(sm: SensorManager, azimuth: Double) {
        val half = Math.toRadians(-azimuth) / 2
        val sensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, Math.sin(half).toFloat(), Math.cos(half).toFloat())).build())
    }

    @Test
    fun aReadingShowsTheHeading() {
        val sm = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()

        heading(sm, 90.0)
        ScreenDriver.settle(100)
        assertEquals("90° 正东", activity.binding.tv1.text.toString())
        assertEquals(90f, activity.binding.compassView.getBearing(), 0.5f)

        heading(sm, 350.0)
        assertEquals("350° 正北", activity.binding.tv1.text.toString())
    }
}
