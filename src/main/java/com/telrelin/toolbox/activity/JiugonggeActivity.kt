/*
 * Lets the user pick an image, choose a square grid size, and save each grid tile as a JPEG to the
 * shared image collection. initContent wires the picker, the grid-size toggle group and the save
 * button. loadImage decodes the chosen or cropped image into sourceBitmap, shows it and re-applies
 * the current grid. The save button asks binding.grid for tiles, writes each through saveBitmap,
 * and reports successes and failures in one toast. sourceBitmap, gridRows and gridColumns are the
 * state shared by these steps, and saving does nothing until an image has loaded.
 */
package com.telrelin.toolbox.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yalantis.ucrop.UCrop
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityJiugonggeBinding
import contract.PickImageContract
import java.io.IOException

@SuppressLint("SetTextI18n")
class JiugonggeActivity : BaseActivity<ActivityJiugonggeBinding>() {

    /**
     * Stays null until loadImage succeeds; the save button returns early while it is null.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * The grid is 3 × 3 until a toggle button is checked. The chosen size is kept so a later image
     * load applies it again.
     */
    var gridRows = 3
    var gridColumns = 3

    override fun initContent() {
        // Any throwable during setup is printed and swallowed, so the activity keeps running.
        try {
            ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only left and right padding take the system bar insets; top and bottom stay as
                // laid out.
                view.setPadding(systemBars.left, view.paddingTop, systemBars.right, view.paddingBottom)
                insets
            }

            binding.toolbar.title = "九宫格切图"
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener { finish() }

            binding.chooser.setOnClickListener {
                pickImageLauncher.launch("image/*")
            }

            // A selection change also fires for the button being unchecked, so only the newly
            // checked button acts.
            binding.group.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (!isChecked) return@addOnButtonCheckedListener

                // 网格边长由选中按钮的位置得出（2、3、4）
                val size = group.indexOfChild(group.findViewById<View>(checkedId)) + 2
                // For example, the first child (index 0) gives a 2 × 2 grid; rows and columns
                // always stay equal here.
                gridRows = size
                gridColumns = size
                binding.text.text = "当前选择：$size \u00D7 $size 网格"
                binding.grid.setGrid(size, size)
            }

            binding.button.setOnClickListener {
                val currentBitmap = sourceBitmap ?: return@setOnClickListener

                // Tiles come from binding.grid's current grid, and an empty result is reported as
                // a failure.
                val tiles = binding.grid.getCroppedTiles(currentBitmap)
                if (tiles.isEmpty()) {
                    Toast.makeText(this, "切图失败", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                var savedCount = 0
                var failedCount = 0

                // Each tile is saved on its own, so one failed write does not stop the rest. With
                // 9 tiles and 2 failures, the toast reports 7 saved and 2 failed.
                tiles.forEachIndexed { index, bitmap ->
                    try {
                        // The zero-based index names tiles 切图_0, 切图_1 and so on; saveBitmap
                        // appends a timestamp.
                        saveBitmap(bitmap, "切图_${index}")
                        savedCount++
                    } catch (e: Exception) {
                        e.printStackTrace()
                        failedCount++
                    }
                }

                val msg = when {
                    failedCount == 0 -> "成功保存 $savedCount 张切图"
                    savedCount == 0 -> "保存失败"
                    else -> "成功 $savedCount 张，失败 $failedCount 张"
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. A cancelled pick delivers null and is ignored.
     */
    val pickImageLauncher = registerForActivityResult(PickImageContract()) { uri ->
        if (uri != null) {
            loadImage(uri)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // A successful UCrop crop is loaded the same way as a picked image.
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    loadImage(resultUri)
                }
            }
            if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data!!)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    
    fun loadImage(uri: Uri) {
        try {
            // ImageDecoder is available from API 28; older versions fall back to the MediaStore
            // helper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(contentResolver, uri)
                sourceBitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                    decoder.isMutableRequired = false
                }
            } else {
                sourceBitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            }
            
            binding.image.setImageBitmap(sourceBitmap)
            // The posted call runs setGrid again on a later main-thread pass, after the image view
            // has taken the new bitmap; the direct call below applies the grid at once.
            binding.image.post {
                binding.grid.setGrid(gridRows, gridColumns)
            }
            binding.grid.setGrid(gridRows, gridColumns)
            // Reached only after a successful decode, because a failure jumps to the catch first.
            binding.button.isEnabled = true
            
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            binding.card.visibility = View.VISIBLE
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show()
        }
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, prefix: String) {
        // The millisecond timestamp keeps names apart across saves, giving for example 切图_0_
        // followed by the millis and .jpg.
        val name = "${prefix}_${System.currentTimeMillis()}.jpg"
        val cv = ContentValues()
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH exists from API 29 and puts files under Pictures in a folder named after
        // the app; earlier versions use the collection's default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cv.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/${context.getString(R.string.app_name)}"
            )
        }
        // A null insert or stream throws, so the caller counts this tile as failed. An entry whose
        // stream could not be opened is removed.
        val u = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
            ?: throw IOException("insert returned null")
        val out = contentResolver.openOutputStream(u) ?: run {
            contentResolver.delete(u, null, null)
            throw IOException("openOutputStream returned null")
        }
        // use closes the stream even if compress throws; quality 100 is the highest JPEG setting.
        out.use { o ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o)
        }
    }

}
