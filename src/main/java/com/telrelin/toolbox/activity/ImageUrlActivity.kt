/*
 * The picker decodes the image, shows it, writes it to cacheDir/upload.png and resets the host
 * choice. Checking a chip maps the chip's position in the group to a host in cdnHosts, then starts
 * the upload through ActivityClickListener2 with code 12. button2 reveals the host chooser only
 * while no chip is checked. The copy button places the link text on the clipboard.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityImageUrlBinding
import java.io.File

/**
 * Shows a picked image, uploads it through the chosen host chip and shows the link the host
 * answers, for copying.
 */
class ImageUrlActivity : BaseActivity<ActivityImageUrlBinding>() {
    /**
     * Position of the checked chip inside the group, used as the index into cdnHosts.
     */
    var selectedIndex = 0
    /**
     * Taken from cdnHosts when a chip is checked and reset when the check is cleared.
     */
    var selectedHost: String? = null
    /**
     * Path of the cached PNG. Every pick overwrites the same file name.
     */
    var imagePath: String? = null
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                App().resolver.loadImage(
                    this, uri,
                    { drawable ->
                        binding.imageView.imageTintList = null
                        binding.imageView.setImageDrawable(drawable.drawable)
                        // The picture is kept as a PNG file in the cache, which the upload posts.
                        imagePath = File(cacheDir, "upload.png").apply { outputStream().use { drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
                        // Clearing the chip means the new picture needs a new host choice, and
                        // copy stays off until one is made.
                        binding.chipGroup.clearCheck()
                        binding.copy.isEnabled = false
                    }
                ) { _ ->
                    binding.imageView.setImageDrawable(null)
                    binding.chipGroup.clearCheck()
                }
            }
        }
    /**
     * Indexed by the checked chip's child position, so the chips must be laid out in this order. A
     * chip at position 5 or beyond would index past the end and throw.
     */
    val cdnHosts = arrayOf(
        "img.scdn.io",
        "cloudflareimg.cdn.sn",
        "edgeoneimg.cdn.sn",
        "esaimg.cdn1.vip",
        "anycastimg.scdn.io"
    )

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            view.updatePadding(
                bottom = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).bottom
            )
            insets
        }
        binding.toolbar.title = "图片转链接"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { v: View? -> finish() }
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            if (!checkedIds.isEmpty()) {
                // 选中的 Chip 在组内的位置对应 cdnHosts 的下标
                selectedIndex = group.indexOfChild(group.findViewById<View>(checkedIds[0]))
                selectedHost = cdnHosts[selectedIndex]
                // Uploads the picture to the image host; ImageUrlCallback shows the link it answers.
                ActivityClickListener2(this, 12).onClick(group)
                // The chooser hides, and the share and copy buttons appear with a vertical
                // shared-axis transition.
                binding.group.visibility = View.GONE
                binding.copy.isEnabled = true
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    MaterialSharedAxis(MaterialSharedAxis.Y, true)
                )
                binding.share.visibility = View.VISIBLE
                binding.copy.visibility = View.VISIBLE
            } else {
                selectedHost = ""
                return@setOnCheckedStateChangeListener
            }
        }
        binding.button1.setOnClickListener { v: View? ->
            imagePickerLauncher.launch("image/*")
        }
        binding.button2.setOnClickListener { v: View? ->
            if (binding.chipGroup.checkedChipId == View.NO_ID) {
                binding.group.visibility = View.VISIBLE
            }
        }
        binding.copy.setOnClickListener { v: View? ->
            (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager).let {
                if (it == null) {
                    Toast.makeText(this, "无法打开系统剪贴板", Toast.LENGTH_SHORT).show()
                } else {
                    it.setPrimaryClip(ClipData.newPlainText(null, binding.linkText.getText()))
                    Toast.makeText(this, "图片链接复制成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.share.setOnClickListener { v: View? ->
        }
    }
}
