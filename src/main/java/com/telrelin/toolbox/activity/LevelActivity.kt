/*
 * Spirit-level screen that turns the rotation-vector sensor into roll and pitch angles in degrees
 * for LevelView.setAngles. initContent looks up the sensor and finishes the screen with a toast
 * when the device has none. The listener is registered in onResume and removed in onPause, so
 * readings only arrive while the screen is in the foreground. The same listener object is used for
 * both calls, so unregistering matches what was registered.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityLevelBinding
import com.telrelin.toolbox.view.LevelView

class LevelActivity : BaseActivity<ActivityLevelBinding>() {

    /**
     * Assigned in initContent; onPause and onResume touch it, so initContent must run before
     * either of them.
     */
    private lateinit var sensorManager: SensorManager
    private var rotationSensor: Sensor? = null

    override fun initContent() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.navigationBarDarkIcon(false)
        immersionBar.init()

        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.title = "水平仪"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

        // With no sensor the screen finishes; rotationSensor stays null, so onResume's let never
        // registers anything.
        if (rotationSensor == null) {
            Toast.makeText(context, "设备不支持水平仪所需传感器", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            binding.levelView.setOnLevelListener(object :
                LevelView.OnLevelListener {
                override fun onBubbleCalibrated() {
                    Toast.makeText(context, "水平仪校准完成", Toast.LENGTH_SHORT).show()
                }
            })
            binding.levelView.setOnLevelListener(LevelViewListener(this))
        }
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (sensorEvent.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                // A 3x3 rotation matrix stored row by row in 9 floats, the size getOrientation
                // expects.
                val rotationMatrix = FloatArray(9)
                SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values)

                val orientations = FloatArray(3)
                // getOrientation fills azimuth, pitch and roll in radians at indices 0, 1 and 2.
                SensorManager.getOrientation(rotationMatrix, orientations)

                // Index 2 is roll and index 1 is pitch; for example 0.5236 rad becomes about 30
                // degrees.
                val roll = Math.toDegrees(orientations[2].toDouble()).toFloat()
                val pitch = Math.toDegrees(orientations[1].toDouble()).toFloat()

                binding.levelView.setAngles(roll, pitch)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(sensorListener)
    }

    override fun onResume() {
        super.onResume()
        rotationSensor?.let {
            // SENSOR_DELAY_GAME asks for a fast update rate so the bubble follows the phone's
            // motion smoothly.
            sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }
}
