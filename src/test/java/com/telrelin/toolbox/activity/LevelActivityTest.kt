package com.telrelin.toolbox.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast

/** 水平仪: a rotation-vector reading shows the pitch and roll; coming level says so; without the sensor the screen closes. */
@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {
    /**
     * The SensorManager is fetched from the application on each use, so tilt() and the test reach
     * the same service that the activity uses.
     */
    private val sm get() = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** Feeds a rotation-vector reading of the device tilted [degrees] about its x axis (pitch). */
    private fun tilt(degrees: Double) {
        // A rotation of θ about x is the quaternion (sin θ/2, 0, 0, cos θ/2); for -12° the half
        // angle is -6°, giving about (-0.105, 0, 0, 0.995).
        val half = Math.toRadians(degrees) / 2
        val sensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(Math.sin(half).toFloat(), 0f, 0f, Math.cos(half).toFloat())).build())
    }

    @Test
    fun aReadingShowsTheTiltAndLevelIsAnnounced() {
        // The sensor has to be registered before the activity is built; otherwise the screen finds
        // no sensor and closes, as the second test shows.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val activity = Robolectric.buildActivity(LevelActivity::class.java).setup().get()

        tilt(-12.0)
        // A -12° pitch is shown as "12°", without a sign; the roll stays "0°".
        assertEquals(listOf("12°", "0°"), listOf(activity.binding.tv1.text.toString(), activity.binding.tv2.text.toString()))
        tilt(0.0)
        assertEquals(listOf("0°", "0°"), listOf(activity.binding.tv1.text.toString(), activity.binding.tv2.text.toString()))
        // The announcement comes only after the reading returns to level.
        assertEquals("水平仪校准完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheSensorTheScreenCloses() {
        // No rotation-vector sensor is added here, so at start the screen shows the unsupported
        // toast and finishes.
        val activity = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        assertEquals("设备不支持水平仪所需传感器", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
