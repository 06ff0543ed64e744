package com.telrelin.toolbox.activity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.view.ViewCompat
import app.click.ClickHandler2
import com.gyf.immersionbar.ImmersionBar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityCompassBinding

/**
 * 指南针应用的 Activity。
 *
 * 该 Activity 使用 [SensorManager] 和 [Sensor.TYPE_ROTATION_VECTOR] 来获取设备的方向信息，
 * 并在指南针视图上以图形化方式显示方位角（北向偏移角度）。
 */
class CompassActivity : BaseActivity<ActivityCompassBinding>(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    companion object {
        const val DEFAULT: Int = 0
    }

    override fun initContent() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)  // 状态栏文字不使用深色
            .navigationBarEnable(false) // 不修改导航栏颜色
            .init()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.linear,
            CallbackDispatcher(0, this)
        )
        // 设置标题
        binding.toolbar.title = "指南针"
        setSupportActionBar(binding.toolbar)
        // Toolbar 返回 Up 按钮
        binding.toolbar.setNavigationOnClickListener(ClickHandler2(27, this))
        // 初始化 SensorManager
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager?
        if (sensorManager != null) {
            // Without a rotation-vector sensor, sensor stays null and onResume never registers a
            // listener.
            sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        }
    }


    /**
     * This unregisters while paused so sensor updates stop in the background; onResume registers
     * again.
     */
    override fun onPause() {
        super.onPause()
        if (sensorManager != null) {
            sensorManager!!.unregisterListener(this)
        }
    }


    override fun onResume() {
        super.onResume()
        if (sensor != null) {
            // sensor is only assigned from sensorManager, so a non-null sensor means sensorManager
            // is non-null too.
            sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    /**
     * 处理传感器数据变化，更新指南针方向和显示。
     *
     * @param sensorEvent 传感器事件对象，包含设备方向数据。
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            // orientation[0] is the azimuth in radians, in the range -π to π.
            val rotationMatrix = FloatArray(9)
            SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values)
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)

            // 计算北向偏移角度并转换为360度制
            val azimuthInDegrees =
                (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
            // The +360 and %360 map negative angles into 0–360. For example, -90° gives 270°, and
            // 45° gives 405 % 360 = 45°.
            binding.compassView.setBearing(azimuthInDegrees)
            // 按 45° 扇区换算方位名称
            val d = azimuthInDegrees.toDouble()
            // Rounding can show 360, for example 359.6 gives "360° 正北".
            binding.tv1.text =
                Math.round(azimuthInDegrees).toString() + "° " + when {
                    // Each name covers a 45° sector centred on its compass point. North needs the
                    // OR because its sector wraps across 0. For example, 100° falls in 67.5–112.5
                    // and shows 正东.
                    d >= 337.5 || d < 22.5 -> "正北"
                    !(d < 22.5) && !(d >= 67.5) -> "东北"
                    !(d < 67.5) && !(d >= 112.5) -> "正东"
                    !(d < 112.5) && !(d >= 157.5) -> "东南"
                    !(d < 157.5) && !(d >= 202.5) -> "正南"
                    !(d < 202.5) && !(d >= 247.5) -> "西南"
                    !(d < 247.5) && !(d >= 292.5) -> "正西"
                    else -> "西北"
                }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // 精度变化事件未使用
    }
}
