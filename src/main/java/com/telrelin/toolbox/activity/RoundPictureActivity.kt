/*
 * Screen that picks an image, applies ImageUtils.toRoundedBitmap with a slider value, and shows
 * and saves the result. selectedUri is set only by the picker callback. A click shows
 * DialogHelper2's loading dialog, does the rounding on a new thread, then on the UI thread
 * dismisses the dialog and calls showAndSave. showAndSave starts the save through
 * ActionClickListener(1, this). ImageSaveCallback closes DialogHelper2.dialog on either outcome,
 * and after a successful save it also shows a snackbar.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRoundPictureBinding
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import app.support.DialogHelper2
import app.support.ImageSaver
import com.velmetra.libs.media2.ImageUtils

class RoundPictureActivity : BaseActivity<ActivityRoundPictureBinding>() {

    /**
     * Stays null until a pick succeeds; a cancelled pick returns null and keeps the previous
     * choice.
     */
    var selectedUri: Uri? = null

    val pickerLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        GetContent()
    ) { uri ->
        if (uri != null) {
            selectedUri = uri
            binding.input.text = "已选择图片"
            // A new pick hides the previous output until it has been processed.
            binding.output.visibility = View.GONE
        }
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.title = "图片圆角制作"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.chooser.setOnClickListener {
            pickerLauncher.launch("image/*")
        }

        // Each toggle button sets its own slider range and start value: button1 0–50 starting at
        // 10, button2 50–100 at 90, button3 0–360 at 90. The label is refreshed here because the
        // touch listener only updates it when a drag ends.
        binding.group.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            if (checkedId == binding.button1.id) {
                binding.seekbar1.setValueFrom(0f)
                binding.seekbar1.setValueTo(50f)
                binding.seekbar1.value = 10f
                binding.textview.text = binding.seekbar1.value.toString()
            } else if (checkedId == binding.button2.id) {
                binding.seekbar1.setValueFrom(50f)
                binding.seekbar1.setValueTo(100f)
                binding.seekbar1.value = 90f
                binding.textview.text = binding.seekbar1.value.toString()
            } else if (checkedId == binding.button3.id) {
                binding.seekbar1.setValueFrom(0f)
                binding.seekbar1.setValueTo(360f)
                binding.seekbar1.value = 90f
                binding.textview.text = binding.seekbar1.value.toString()
            }
        }

        binding.seekbar1.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // The label follows the slider only when a finger lifts, not while dragging.
            override fun onStopTrackingTouch(slider: Slider) {
                binding.textview.text = slider.value.toString()
            }
        })

        binding.button.setOnClickListener {
            if (null == selectedUri) {
                Toast.makeText(context, "请先选择图片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            DialogHelper2.showLoadingDialog(this@RoundPictureActivity, "正在处理中...", true)

            // The rounding runs on a background thread; the dismissal and the result are posted
            // with runOnUiThread because dialogs and views must be touched on the UI thread.
            val uri = selectedUri!!
            // The uri and the slider value are captured before the thread starts, so moving the
            // slider during processing does not change this run.
            val radius = binding.seekbar1.value
            Thread {
                val rounded = ImageUtils.toRoundedBitmap(this, uri, radius)
                runOnUiThread {
                    DialogHelper2.dialog?.dismiss()
                    showAndSave(rounded)
                }
            }.start()
        }
    }

    /**
     * Shows the processed picture and saves it to the gallery (ActionClickListener #1 saves what
     * the image view holds; ImageSaveCallback reports the result).
     */
    private fun showAndSave(bitmap: Bitmap?) {
        // A null result shows a toast and skips saving; the loading dialog was already dismissed
        // by the caller.
        if (bitmap == null) {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show()
            return
        }
        binding.output.setImageBitmap(bitmap)
        binding.output.visibility = View.VISIBLE
        binding.image.setImageBitmap(bitmap)
        // The save listener is invoked directly, with binding.button as the clicked view.
        ActionClickListener(1, this).onClick(binding.button)
    }

    /**
     * Both outcomes dismiss the shared DialogHelper2.dialog if one is showing; only a successful
     * save shows the snackbar.
     */
    inner class ImageSaveCallback : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            val dialog = DialogHelper2.dialog
            if (dialog != null) {
                dialog.dismiss()
            }
            com.google.android.material.snackbar.Snackbar.make(
                binding.root,
                "图片已保存到相册",
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG
            )
                .setAction("确定", SnackbarActionListener())
                .show()
        }

        /**
         * A failed save only closes the dialog and shows no message.
         */
        override fun onFailed() {
            val dialog = DialogHelper2.dialog
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }
}
