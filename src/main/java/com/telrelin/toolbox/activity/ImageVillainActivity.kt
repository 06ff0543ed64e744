/*
 * Renders the typed text through VillainBitmapBuilder, together with the bitmap field, and saves
 * the shown result to the gallery. The generate button first awaits ensureFullMediaPermission2. It
 * then builds the image on the IO dispatcher while the buttons and the text field are disabled.
 * Saving opens DialogHelper2's loading dialog, and VillainSaveListener closes it on either
 * outcome. The dialog's dismiss listener re-enables the buttons.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityImageVillainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.support.DialogHelper2
import app.support.ImageSaver

class ImageVillainActivity : BaseActivity<ActivityImageVillainBinding>() {

    /**
     * Only read here: it is passed to setBitmap as it is and may be null.
     */
    @JvmField var bitmap: Bitmap? = null

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        binding.toolbar.setTitle("小人举牌图")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The hint appears once the field has text and goes away again when the field is emptied.
        binding.textInputEditText.addTextChangedListener { text ->
            if (binding.layout.editText?.text.isNullOrEmpty())
                binding.layout.helperText = null
            else binding.layout.helperText = "左右滑动可调整方向"
        }
        binding.button.setOnClickListener {
            lifecycleScope.launch {
                // Without the permission nothing changes and the controls stay enabled.
                if (ensureFullMediaPermission2(this@ImageVillainActivity)
                ) {
                    binding.button.isEnabled = false
                    binding.button1.isEnabled = false
                    binding.textInputEditText.isEnabled = false
                    val builder =
                        VillainUtil.Builder()
                    // If the text is null, the builder keeps its default text.
                    binding.textInputEditText.text?.let { builder.text = it }
                    // The image is built on the IO dispatcher and then set on the main thread,
                    // where lifecycleScope resumes.
                    val bitmap2 = withContext(Dispatchers.IO) {
                        VillainBitmapBuilder()
                            .setBitmap(bitmap)
                            .setBuilder(builder)
                            .create()
                    }
                    binding.imageView.setImageBitmap(bitmap2)
                    binding.button.isEnabled = true
                    binding.button1.isEnabled = true
                    binding.textInputEditText.isEnabled = true
                }
            }
        }
        binding.button1.setOnClickListener {
        }
        binding.button2.setOnClickListener {
            DialogHelper2.showLoadingDialog(this)
            // Attached right after showLoadingDialog, so it applies to the dialog just shown. Any
            // dismissal re-enables both buttons, including the early return below.
            DialogHelper2.loadingDialog?.setOnDismissListener {
                lifecycleScope.launch {
                    binding.button.isEnabled = true
                    binding.button1.isEnabled = true
                }
            }
            lifecycleScope.launch {
                val current = binding.imageView.drawable
                // With no bitmap shown, the dialog closes at once and nothing is saved.
                if (current !is BitmapDrawable || current.bitmap == null) {
                    DialogHelper2.loadingDialog?.dismiss()
                    return@launch
                }
                binding.imageView.drawable.let {
                    if (it is BitmapDrawable) {
                        it.bitmap?.let { bitmap ->
                            ImageSaver.saveTempBitmapToAlbum(
                                this@ImageVillainActivity,
                                bitmap,
                                listener = VillainSaveListener()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Both outcomes dismiss the loading dialog, which fires the re-enable listener set up by the
     * save button.
     */
    inner class VillainSaveListener : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            DialogHelper2.loadingDialog?.dismiss()

            Snackbar
                .make(binding.root, "图片已保存到相册", Snackbar.LENGTH_LONG)
                .setAction("确定", EmptyListener())
                .show()
        }

        override fun onSaveCancelled() {
            DialogHelper2.loadingDialog?.dismiss()
        }
    }
}
