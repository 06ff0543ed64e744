/*
 * Lets the user pick an image, then saves a Gaussian-blurred copy to the media store and reports
 * the outcome with a toast. The picker result stores the Uri, previews it and enables the save
 * button only when an image was chosen. SaveCallback turns the save result into a message.
 */
package com.telrelin.toolbox.activity

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.support.ImageSaver
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityBlurPictureBinding

class BlurPictureActivity : BaseActivity<ActivityBlurPictureBinding>() {
    @JvmField var selectedImage: Uri? = null

    /**
     * Registered in a field initializer, which meets the rule that activity result launchers are
     * registered before the activity starts. A cancelled pick delivers null and disables the
     * button again.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            selectedImage = uri
            binding.image.setImageURI(uri)
            binding.button.isEnabled = uri != null
        }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "高斯模糊"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.chooser.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }
        // The label shows the slider value divided by 10, so a value of 50 reads 5.0 级.
        binding.seekbar1.addOnChangeListener { slider, value, fromUser ->
            binding.text1.text = "${slider.value / 10} 级"
        }
        binding.button.setOnClickListener {
            selectedImage?.let {
                // The file name is the current time in milliseconds.
                ImageSaver.saveBitmapToMediaStore(context, binding.linearLayoutCompat,
                    System.currentTimeMillis().toString(), SaveCallback(),
                    ImageSaver.getGaussianBlurBitmap(it))
            }
        }
    }

    inner class SaveCallback : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show()
        }

        override fun onFailed() {
            Toast.makeText(context, "保存失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
