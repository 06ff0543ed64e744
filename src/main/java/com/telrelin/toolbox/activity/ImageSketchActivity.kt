/*
 * Turns a picked image into a sketch and saves the result to the gallery. The picker stores the
 * decoded bitmap and enables the convert and pick buttons. The convert button runs
 * SketchUtil.convertToSketch off the main thread and shows its output. The save button takes
 * whatever bitmap the image view currently holds and hands it to ImageSaver, and
 * SketchSaveListener reports a finished save with a snackbar.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityImageSketchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.support.ImageSaver

class ImageSketchActivity : BaseActivity<ActivityImageSketchBinding>() {

    var bitmap: Bitmap? = null

    /** The picker under the name the screen's click handlers use. */
    val pickImageLauncher get() = imagePickerLauncher

    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // Each successful pick replaces bitmap. Only a success callback is passed, so a
                // failed load leaves the previous bitmap in place.
                App().resolver.loadImage(
                    this, uri,
                    success = { bitmap, _, _ ->
                        this.bitmap = bitmap
                        binding.button.isEnabled = true
                        binding.button1.isEnabled = true
                    }
                )
            }
        }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        binding.toolbar.setTitle("图片转素描")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.button.setOnClickListener {
            lifecycleScope.launch {
                // Both buttons stay disabled until the conversion returns, and the view is emptied
                // before it starts.
                binding.button.isEnabled = false
                binding.button1.isEnabled = false
                binding.imageView.setImageBitmap(null)
                // The conversion runs on the IO dispatcher. lifecycleScope resumes on the main
                // thread to show the result and re-enable the buttons.
                val sketch = withContext(Dispatchers.IO) {
                    SketchUtil.convertToSketch(bitmap)
                }
                binding.imageView.setImageBitmap(sketch)
                binding.button.isEnabled = true
                binding.button1.isEnabled = true
            }
        }
        binding.button1.setOnClickListener {
            imagePickerLauncher.launch("image/*")
        }
        binding.button2.setOnClickListener{
            lifecycleScope.launch {
                // Saves only when the view holds a BitmapDrawable with a non-null bitmap; any
                // other drawable makes the click do nothing.
                binding.imageView.drawable.let {
                    if (it is BitmapDrawable) {
                        it.bitmap?.let { bitmap ->
                            ImageSaver.saveTempBitmapToAlbum(
                                this@ImageSketchActivity,
                                bitmap,
                                listener = SketchSaveListener()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A finished save shows a snackbar, while a cancelled save shows nothing.
     */
    inner class SketchSaveListener : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            Snackbar
                .make(binding.root, "图片已保存到相册", Snackbar.LENGTH_LONG)
                .setAction("确定", EmptyListener())
                .show()
        }

        override fun onSaveCancelled() {}

    }

}
