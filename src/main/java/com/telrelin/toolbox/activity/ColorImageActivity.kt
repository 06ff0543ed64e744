package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.core.view.ViewCompat
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.click.ClickHandler2
import app.dispatch.ListenerDispatcher
import app.support.ImageSaver
import app.watcher.ImageVillainTextWatcher
import com.velmetra.libs.media2.ImageProcessor
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityColorImageBinding

/**
 * 制作纯色图
 */
class ColorImageActivity : BaseActivity<ActivityColorImageBinding>() {

    companion object {
        const val DEFAULT : Int = 0
    }

    // 用于存储生成的结果图片
    var resultBitmap: Bitmap? = null
    /**
     * Black until another colour is chosen. updateBitmap always fills with the current value.
     */
    @JvmField var fillColor : Int = Color.BLACK

    override fun initContent() {
        // Any Throwable during setup is printed and swallowed, so the screen still opens even if
        // some listeners were not attached.
        try {
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.layout,
                ListenerDispatcher(
                    24,
                    this
                )
            )
            // 设置标题
            binding.toolbar.title = "纯色图制作"
            setSupportActionBar(binding.toolbar)

            // 设置 Toolbar 的返回按钮监听
            binding.toolbar.setNavigationOnClickListener(ClickHandler(22, this))
            // 初始化预览图
            updateBitmap()

            // 监听宽度变化
            binding.textInputEditText.addTextChangedListener(
                ImageVillainTextWatcher(this, 2)
            )
            // 监听高度变化
            binding.textInputEditText1.addTextChangedListener(
                InputWatcher(this, 0)
            )

            //获取颜色
            binding.selectColor.setOnClickListener(ClickDispatcher(26, this))

            // 生成按钮点击逻辑
            binding.button.setOnClickListener(ClickHandler2(25, this))
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * 核心逻辑：根据输入的宽高实时绘制 Bitmap
     */
    fun updateBitmap() {
        val wStr = binding.textInputEditText.text.toString().trim()
        val hStr = binding.textInputEditText1.text.toString().trim()

        // If either field is blank, the previous preview and resultBitmap are left unchanged.
        if (TextUtils.isEmpty(wStr) || TextUtils.isEmpty(hStr)) return

        try {
            // Input such as "12a" throws NumberFormatException, which is caught below and ignored,
            // leaving the last preview.
            val w = wStr.toInt()
            val h = hStr.toInt()

            // 限制范围，防止 OOM (这里限制在 6000 像素以内)
            if (w <= 0 || h <= 0 || w > 6000 || h > 6000) return

            // 创建 Bitmap，使用当前颜色填充
            resultBitmap = ImageProcessor.createColorBitmap(w, h, fillColor)
            // resultBitmap always holds the last in-range size. Input of 0 or 7000 returns early
            // and keeps the earlier bitmap.
            binding.wv.setImageBitmap(resultBitmap)

        } catch (e: NumberFormatException) {
            // 输入非法数字时不处理
        }
    }

    /**
     * 文件保存监听器
     */
    inner class SaveListener : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            Toast.makeText(
                this@ColorImageActivity.context,
                "保存成功",
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSaveCancelled() {
            // 用户取消保存
        }
    }
}
