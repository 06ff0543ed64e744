/*
 * Lets the user enter text, or decode it from a picked image, render it as a QR bitmap in a chosen
 * colour and size, and save it as a PNG. Typing non-blank text enables the generate button.
 * Generating reads the slider value and qrColor, recycles the previous bitmap and shows the new
 * one. The menu item launches an image picker whose decoded text is written into the field, which
 * fires the same watcher. qrBitmap is owned here and is recycled when replaced and on destroy, so
 * every use checks that it is not null and not recycled.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import com.velmetra.libs.qrcode.QrCodeUtils
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorShape
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityQrCodeBinding
import app.support.ImageSaver

class QrCodeActivity : BaseActivity<ActivityQrCodeBinding>() {

    companion object {
        /**
         * Menu item id that is added in onCreateOptionsMenu and matched in onOptionsItemSelected.
         */
        const val defaultId = 0
    }

    /**
     * Registered during initContent, so the menu must not launch it before then; if setup throws
     * before registration, launch raises UninitializedPropertyAccessException.
     */
    lateinit var smLauncher: ActivityResultLauncher<String>
    /**
     * The bitmap shown in the image view and saved by button2; it is null until the first
     * generation and after onDestroy.
     */
    var qrBitmap: Bitmap? = null
    /**
     * Foreground colour passed to createQrCode; it is changed by the picker dialog and reset to
     * black by button1.
     */
    @JvmField var qrColor = Color.BLACK

    override fun initContent() {
        // Any failure in setup is only printed, and every listener after the failing step stays
        // unattached.
        try {

            // Pad the content by the system bar insets
            ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v: View, insets: WindowInsetsCompat ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
            binding.toolbar.title = "二维码工具"
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener { v: View? ->
                onBackPressedDispatcher.onBackPressed()
            }

            // The Uri is null when the picker is cancelled; the decoded text goes into the field
            // and triggers the watcher below.
            smLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { imagePath: Uri? ->
                if (imagePath == null) return@registerForActivityResult
                binding.textInputEditText.setText(QrCodeUtils.decodeQrCode(imagePath))
            }

            binding.textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    val content = s.toString().trim()
                    // Blank text returns early without disabling the button, so only button1 turns
                    // it off again.
                    if (TextUtils.isEmpty(content)) return
                    binding.button.background?.setTint(MaterialColors.getColor(this@QrCodeActivity, com.google.android.material.R.attr.colorPrimary, Color.BLUE))
                    binding.button.isEnabled = true
                }
            })

            binding.selectColor1.setOnClickListener { v: View? ->
                val dialog = ColorPickerDialog.newBuilder()
                    .setShowAlphaSlider(false).setShowColorShades(true)
                    .setColorShape(ColorShape.SQUARE).setColor(qrColor)
                    .create()
                dialog.setColorPickerDialogListener(object : ColorPickerDialogListener {
                    override fun onColorSelected(dialogId: Int, color: Int) {
                        // Only the stored colour changes, so the current image stays as it is
                        // until generateQrCode runs again.
                        qrColor = color
                        binding.selectColor1.setBackgroundColor(color)
                    }

                    override fun onDialogDismissed(dialogId: Int) {}
                })
                dialog.show(supportFragmentManager, "qrcode_color")
            }

            // Only the label follows the slider; the size is read when generateQrCode runs, so
            // moving it does not redraw the code.
            binding.seekbar1.addOnChangeListener { s: Slider?, value: Float, fromUser: Boolean -> binding.textview3.text = value.toInt().toString() }

            binding.button.setOnClickListener { v: View? -> generateQrCode() }

            binding.button1.setOnClickListener { v: View? ->
                binding.textInputEditText.setText("")
                binding.img.setImageBitmap(null)
                qrColor = Color.BLACK
                binding.selectColor1.setBackgroundColor(qrColor)
                // The label and slider are both reset to 200 so they stay in step.
                binding.textview3.text = "200"
                binding.seekbar1.value = 200f
                binding.button.background?.setTint(ContextCompat.getColor(this, R.color.card_bg))
                binding.button.isEnabled = false
            }

            binding.button2.setOnClickListener { v: View? ->
                if (qrBitmap == null || qrBitmap!!.isRecycled) return@setOnClickListener
                ImageSaver.saveBitmap(this@QrCodeActivity, qrBitmap!!, Bitmap.CompressFormat.PNG, ImageSaveCallback())
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    inner class ImageSaveCallback : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            // Shown only on a successful save.
            val sb = Snackbar.make(binding.getRoot(), "图片已保存到相册", Snackbar.LENGTH_LONG)
            sb.setAction("确定") { }
            sb.show()
        }

        override fun onFailed() {
        }
    }

    fun generateQrCode() {
        val content = binding.textInputEditText.text.toString().trim()
        if (TextUtils.isEmpty(content)) return
        // Slider value truncated to whole pixels, for example 237.8 becomes 237.
        val qrSize = binding.seekbar1.value.toInt()
        // Frees the previous bitmap before replacing it; the view is then pointed at the new one
        // on the next line.
        if (qrBitmap != null && !qrBitmap!!.isRecycled) qrBitmap!!.recycle()
        qrBitmap = QrCodeUtils.createQrCode(content, qrSize, null, qrColor)
        binding.img.setImageBitmap(qrBitmap)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, defaultId, Menu.NONE, "识别")
            .setIcon(R.drawable.qrscan).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == defaultId) {
            smLauncher.launch("image/*")
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after recycling so that no later check sees a recycled bitmap.
        if (qrBitmap != null && !qrBitmap!!.isRecycled) {
            qrBitmap!!.recycle()
            qrBitmap = null
        }
    }

}
