/*
 * Measures how loud the surroundings are from the microphone. It shows a live reading, the peak
 * for this session and a named level, next to a table of the five level bands. A MediaRecorder
 * writes audio to a cache file so that its amplitude can be read. While recording is true, the
 * sampler polls that amplitude every 500 ms on the main-thread handler, converts it to decibels,
 * and feeds the meter view and updateDisplay. startRecording creates the recorder and posts the
 * sampler, and onPause stops both; recording begins only once the audio permission is held, either
 * already or after the dialog and request flow.
 */
package com.telrelin.toolbox.activity

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.adapter2.HistoryAdapter
import app.support.DialogCallback
import app.support.DialogHelper
import com.velmetra.libs.p9662.PermissionRegistry
import com.velmetra.libs.permission.PermissionCallback
import com.velmetra.libs.permission.PermissionManager
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityDecibelBinding
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.log10
import theme.ThemeUtils

class DecibelActivity : BaseActivity<ActivityDecibelBinding>() {
    /**
     * Non-null only between a successful startRecording and the next onPause; the sampler checks
     * it together with recording before each read.
     */
    var recorder: MediaRecorder? = null
    var recording = false

    /**
     * onPause never resets it, so the peak carries over across pausing and resuming within the
     * same activity instance.
     */
    var maxDecibel = 0f // 启动后最大分贝

    /**
     * Bound to the main looper, so each sampler run, including its view updates, executes on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    // 分贝计算公式
    val sampler: Runnable = object : Runnable {
        override fun run() {
            // MediaRecorder.getMaxAmplitude returns the peak since the previous call, so each
            // reading is the loudest point of roughly the last 500 ms. It becomes
            // 20·log10(amplitude) + 5, clamped to 0..130; amplitudes of 0 or 1 give 0, which keeps
            // log10(0) out. Example: 1000 gives 60 + 5 = 65 dB, and 32767 gives about 90.3 + 5 ≈
            // 95.3 dB.
            if (this@DecibelActivity.recording && this@DecibelActivity.recorder != null) {
                try {
                    val rawAmp = this@DecibelActivity.recorder!!.maxAmplitude
                    var db = 0f
                    if (rawAmp > 1) db = (20 * log10(rawAmp.toDouble())).toFloat() + 5f
                    if (db > 130f) db = 130f
                    if (db < 0) db = 0f
                    binding.dmv.setDecibel(db)
                    if (db > this@DecibelActivity.maxDecibel) this@DecibelActivity.maxDecibel =
                        db
                    updateDisplay(db, this@DecibelActivity.maxDecibel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reposting only inside the if ends the loop by itself once recording is false or
                // the recorder is null. A failed read is caught above, so it does not stop the
                // polling.
                this@DecibelActivity.handler.postDelayed(this, 500)
            }
        }
    }

    override fun initContent() {
        // 根据系统栏留出内边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root layout by the system bar insets so content sits clear of the status
            // and navigation bars.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returns the insets unchanged rather than consumed, so child views still receive
            // them.
            insets
        }

        binding.toolbar.setTitle("分贝仪")
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { view: View -> this.onBackPressedDispatcher.onBackPressed() }

        if (PermissionManager.isGranted(this.context, PermissionRegistry.recordAudio())) {
            startRecording()
        } else {
            val fallbackColor = this.context.getColor(R.color.color_primary)
            val attrColor = ThemeUtils.resolveColor(this.context, R.attr.accentColor)
            // The colour in the font tag is the low 24 bits of the accent attribute, or of
            // color_primary when the attribute resolves to null; for example 0xFF2196F3 & 0xffffff
            // formats as "#2196F3".
            DialogHelper.showDialog(this.context, "权限申请", "该功能需要使用<font color=\"" + String.format(
                "#%06X",
                0xffffff and (attrColor ?: fallbackColor)
            ) + "\">【录音权限】</font>来测量分贝值，请授权后才能正常使用该功能", "授权", "取消", PermissionDialogCallback())
        }

        // 构建测量标准数据
        val list = ArrayList<Map<String, Any>>()

        // Each map holds a title, a dB range, example places, a description and a colour; these
        // bands and colours must stay aligned with the thresholds and colours in updateDisplay.
        var map = HashMap<String, Any>()
        map["title"] = "安静"
        map["text1"] = "0~30 db"
        map["text2"] = "轻声耳语、深夜的卧室、寂静的树林"
        map["text3"] = "绝对舒适的空间。这种环境下人体神经最放松，非常适合深度睡眠和冥想"
        map["color"] = -0xb350b0
        list.add(map)

        map = HashMap()
        map["title"] = "舒适"
        map["text1"] = "31~50 db"
        map["text2"] = "图书馆、安静的办公室、正常的交谈"
        map["text3"] = "理想的生活与工作环境。低于 50 分贝不会对人耳和精神造成任何干扰，能保持高度专注"
        map["color"] = -0xde690d
        list.add(map)

        map = HashMap()
        map["title"] = "嘈杂"
        map["text1"] = "51~75 db"
        map["text2"] = "闹市街道、商场、大声说话、吸尘器轰鸣"
        map["text3"] = "略显喧闹。长期处于 60 分贝以上会开始分散注意力，影响睡眠，引起轻微的烦躁感"
        map["color"] = -0x6800
        list.add(map)

        map = HashMap()
        map["title"] = "极吵"
        map["text1"] = "76~100 db"
        map["text2"] = "嘈杂的酒吧、地铁车厢内、大喇叭、割草机"
        map["text3"] = "损伤性噪音。超过 85 分贝即达到国际听力保护线，长时间暴露会导致听觉疲劳，甚至慢性听力受损"
        map["color"] = -0xbbcca
        list.add(map)

        map = HashMap()
        map["title"] = "震耳"
        map["text1"] = "101~130+ db"
        map["text2"] = "迪厅舞池、电钻施工、飞机起飞、燃放鞭炮"
        map["text3"] = "危险级噪音。超过 110 分贝会导致耳膜产生轻微疼痛感，极易引发突发性耳鸣或永久性听力损伤"
        map["color"] = -0x63d850
        list.add(map)


        val adapter = HistoryAdapter(0, list as ArrayList<Any>)
        binding.rv.setAdapter(adapter)
    }

    /**
     * Cancelling the explanation dialog leaves the screen; confirming it runs the runtime
     * permission request.
     */
    inner class PermissionDialogCallback : DialogCallback {
        // 点击取消
        override fun onNegativeClick(dialog: androidx.appcompat.app.AlertDialog) {
            dialog.dismiss()
            this@DecibelActivity.onBackPressedDispatcher.onBackPressed()
        }

        // 点击授权
        override fun onPositiveClick(dialog: androidx.appcompat.app.AlertDialog) {
            dialog.dismiss()
            PermissionManager.with(this@DecibelActivity.context)
                .permission(PermissionRegistry.recordAudio())
                .request(RecordPermissionResultListener(this@DecibelActivity))
        }

        override fun onNeutralClick(dialog: androidx.appcompat.app.AlertDialog) {
        }

        // 申请权限回调
        inner class RecordPermissionResultListener(private val activity: DecibelActivity) :
            PermissionCallback {
            override fun onResult(granted: MutableList<Any?>, denied: MutableList<Any?>) {
                // Any denied entry counts as failure, so recording starts only when every
                // requested permission was granted.
                if (denied.isEmpty()) {
                    // 已授权，开始录音
                    this.activity.startRecording()
                } else {
                    Toast.makeText(this.activity.context, "申请录音权限失败", Toast.LENGTH_SHORT).show()
                    this.activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared and the pending sampler removed before stop, so no tick reads a
        // recorder that is being torn down.
        recording = false
        handler.removeCallbacks(sampler)
        if (this.recorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when pausing right after start; the finally block still releases it.
                recorder!!.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recorder!!.release()
            }
            // Cleared so the next startRecording builds a fresh recorder, because a released
            // MediaRecorder cannot be reused.
            recorder = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (PermissionManager.isGranted(this.context, PermissionRegistry.recordAudio())) {
            // Restarts measuring after each pause while permission is held; when initContent has
            // already started it, the recording guard makes this call do nothing.
            startRecording()
        }
    }

    fun startRecording() {
        // Stops a second call from creating another recorder and a second sampler loop.
        if (this.recording) return
        try {
            recorder = MediaRecorder()
            // MediaRecorder needs this order (source, format, encoder, output file, prepare,
            // start); configuring it out of order throws IllegalStateException.
            recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder!!.setOutputFile(File(getExternalCacheDir(), "dev_null.3gp").getAbsolutePath())
            recorder!!.prepare()
            recorder!!.start()
            recording = true
            handler.post(sampler)
        } catch (e: Exception) {
            // On any failure the partly set-up recorder is released and cleared, recording stays
            // false and the sampler is never posted.
            e.printStackTrace()
            recorder?.release()
            recorder = null
            Toast.makeText(this, "麦克风启动失败", Toast.LENGTH_SHORT).show()
        }
    }

    fun updateDisplay(currentDb: Float, maxDb: Float) {
        // Levels are chosen on the rounded value: 30.4 rounds to 30 and shows 安静, while 30.5
        // rounds to 31 and shows 舒适.
        val dbInt = Math.round(currentDb)
        val maxInt = Math.round(maxDb)
        binding.tv2.setText(dbInt.toString() + " dB")
        binding.tv4.setText(maxInt.toString() + " dB")
        // 分级显示
        val level: String
        val color: Int
        if (dbInt <= 30) {
            level = "安静"
            color = -0xb350b0
        } else if (dbInt <= 50) {
            level = "舒适"
            color = -0xde690d
        } else if (dbInt <= 75) {
            level = "嘈杂"
            color = -0x6800
        } else if (dbInt <= 100) {
            level = "极吵"
            color = -0xbbcca
        } else {
            level = "震耳"
            color = -0x63d850
        }
        // The band colour passes through ThemeUtils.harmonizeColor before it is applied to both
        // the level text and the current reading.
        val themeColor = ThemeUtils.harmonizeColor(this.context, color)
        binding.tv6.setText(level)
        binding.tv6.setTextColor(themeColor)
        binding.tv2.setTextColor(themeColor)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
