/*
 * Lets the user pick a photo, lists a fixed set of its EXIF tags for editing, and then does one of
 * two things: it writes the edited values back and exports the photo to the gallery, or it renders
 * a framed copy through a canvas template. The picker copies the chosen image to a local file and
 * opens an ExifEditor on it. showExifInfo then fills exifItems. The adapter holds that same list,
 * so edits made through AdapterItemListener land where saveExif reads them. saveExif returns early
 * until an image is opened, but the render button dereferences sourceFile and exifEditor with !!,
 * so it needs a picked image first.
 */
package com.telrelin.toolbox.activity

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.telrelin.toolbox.R
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityImageExifBinding
import exif.ExifEditor
import kotlinx.coroutines.launch
import app.adapter2.ImageExifAdapter
import java.io.File
import java.io.FileInputStream

class ImageExifActivity : BaseActivity<ActivityImageExifBinding>() {

    /**
     * Set in onCreateOptionsMenu. showExifInfo dereferences it with !!, so the options menu must
     * exist before an image is shown.
     */
    var selectMenuItem: MenuItem? = null
    /**
     * Replaced on each pick and null until the first one. While it is null, addExifItem adds
     * nothing and saveExif returns at once.
     */
    var exifEditor: ExifEditor? = null
    var adapter: ImageExifAdapter? = null
    var sourceFile: File? = null
    /**
     * The adapter is built on this very list, so clearing or refilling it must be followed by
     * notifyDataSetChanged.
     */
    val exifItems = ArrayList<ExifItem>()

    /** The picker under the name the screen's click handlers use. */
    val pickImageLauncher get() = imagePickerLauncher

    //创建ActivityResultLauncher实例
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                try {
                    // ExifEditor works on a File, so the picked content is first copied into one.
                    // A failure in either step is caught and only shown as a toast.
                    sourceFile = FileUtils.createFileFromUri(this, uri)
                    exifEditor = ExifEditor(sourceFile!!)
                    // Posting defers showExifInfo to a later pass of the main thread's queue,
                    // after this callback has returned.
                    binding.fab.post {
                        showExifInfo()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, "文件处理失败", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        binding.toolbar.setTitle("图片信息修改")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val decoration = MaterialDividerItemDecoration(getContext(), null, MaterialDividerItemDecoration.VERTICAL)
        var dividerColor = getContext().getColor(R.color.GRAY03)
        // 主题里有 colorOutlineVariant 时优先使用，否则用默认灰色
        val themeColor = com.google.android.material.color.MaterialColors.getColorOrNull(getContext(), com.google.android.material.R.attr.colorOutlineVariant)
        if (themeColor != null) {
            dividerColor = themeColor
        }
        decoration.setDividerColor(dividerColor)
        // 16dp is converted to pixels with the display density, e.g. 48 px at density 3.0. toInt
        // truncates, so the 1dp thickness below becomes 2 px at density 2.625.
        decoration.setDividerInsetStart(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getContext().resources.displayMetrics).toInt()
        )
        decoration.setDividerInsetEnd(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getContext().resources.displayMetrics).toInt()
        )
        decoration.setDividerThickness(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getContext().resources.displayMetrics).toInt()
        )
        // No divider is drawn under the last row.
        decoration.setLastItemDecorated(false)
        binding.rv.addItemDecoration(decoration)
        // The cast shares exifItems itself with the adapter instead of a copy.
        adapter = ImageExifAdapter(exifItems as ArrayList<Any?>).apply {
            itemClickListener = AdapterItemListener(this@ImageExifActivity)
        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.fab.setOnClickListener {
            saveExif()
        }
        // The button and the menu item stay disabled while the canvas renders. Both are turned
        // back on inside onSuccess or onFailure below.
        binding.button.setOnClickListener {
            binding.button.isEnabled = false
            selectMenuItem?.isEnabled = false
            // The template gets make and model joined by a space, then aperture, focal length and
            // ISO as raw tag strings. A missing tag among these turns into the text "null" through
            // string templating. Only the exposure time falls back to the fixed label "快门".
            val imageData = ImageData(sourceFile!!.toUri())
            val canvasConfig = DefaultTemplateE(
                "photo.example",
                "${exifEditor!!.readTag(ExifInterface.TAG_MAKE)} ${exifEditor!!.readTag(ExifInterface.TAG_MODEL)}",
                "${exifEditor!!.readTag(ExifInterface.TAG_APERTURE_VALUE)}",
                "${exifEditor!!.readTag(ExifInterface.TAG_FOCAL_LENGTH)}",
                "${exifEditor!!.readTag(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)}",
                exifEditor!!.readTag(ExifInterface.TAG_EXPOSURE_TIME) ?: "快门",
            )
            val canvasEngine = CanvasEngine1(
                applicationContext as Application,
                CanvasConfig(imageData, canvasConfig)
            )
            // The dialog cannot be cancelled, so it stays up until generation reports a result.
            MaterialAlertDialogBuilder(this)
                .setTitle("保存中...")
                .setView(
                    layoutInflater.inflate(
                        R.layout.layout_dialog_load,
                        null,
                        false
                    )
                )
                .setCancelable(false)
                .show().also { dialog ->
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so it is cancelled with the activity. On success
                        // the rendered file is copied to the gallery and then deleted. onFailure
                        // only closes the dialog and re-enables the controls, without any message.
                        canvasEngine.generateFile(sourceFile!!).onSuccess {
                            exportToAlbum(it)
                            it.delete()
                            dialog.dismiss()
                            binding.button.isEnabled = true
                            selectMenuItem?.isEnabled = true
                        }.onFailure {
                            dialog.dismiss()
                            binding.button.isEnabled = true
                            selectMenuItem?.isEnabled = true
                        }
                    }
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is what onOptionsItemSelected matches. The item starts hidden, and
        // showExifInfo makes it visible once an image is loaded.
        menu.add(Menu.NONE, 0, Menu.NONE, "选择图片")
            .setIcon(R.drawable.outline_add_photo_alternate_24)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        selectMenuItem = menu.findItem(0).setVisible(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            0 -> {
                imagePickerLauncher.launch("image/*")
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * 列表条目：用于展示和编辑
     */
    class ExifItem(val key: String, val label: String, value: String?) {
        /**
         * A missing tag shows as the placeholder "未设置". saveExif turns that placeholder back into
         * a null write, so the placeholder text is never stored as a tag value.
         */
        var value: String = value ?: "未设置"
    }

    fun addExifItem(key: String, label: String) {
        // Returns silently while no image has been opened.
        val editor = exifEditor ?: return
        exifItems.add(ExifItem(key, label, editor.readTag(key)))
    }

    /**
     * Inserts a new gallery row and streams the given file into it in 4096-byte chunks. The source
     * file is only read, never changed.
     */
    fun exportToAlbum(sourceFile: File) {
        val context = this
        val contentValues = ContentValues().apply {
            // 生成带时间戳的文件名，防止重名
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                "Edited_${System.currentTimeMillis()}.jpg"
            )
            // 设置文件类型
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

            // 在 Android 10 (Q) 及以上版本，指定 RELATIVE_PATH
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/${getContext().getString(R.string.app_name)}"
                )
            }
        }

        val resolver = context.contentResolver
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val imageUri: Uri? = resolver.insert(collection, contentValues)

        // If the provider refuses the row, the method returns without any toast.
        if (imageUri == null) return

        try {
            val inputStream = FileInputStream(sourceFile)
            inputStream.use {
                val outputStream = resolver.openOutputStream(imageUri)
                // A null output stream also ends the export without a message.
                if (outputStream == null) {
                    inputStream.close()
                    return
                }
                outputStream.use {
                    val buffer = ByteArray(4096)
                    var length: Int
                    // read returns -1 at end of file. Each write copies only the bytes actually
                    // read, so a final partial chunk is not padded.
                    while (inputStream.read(buffer).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.close()
                    inputStream.close()
                }
            }
            // Reached only after the whole copy. Any I/O error jumps to the catch and shows the
            // failure toast instead.
            Toast.makeText(context, "修改成功！已导出新照片到相册", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "导出相册失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 加载单张照片信息
     */
    fun showExifInfo() {
        // Cleared first so that picking another image replaces the rows instead of appending to
        // them.
        exifItems.clear()
        // The order of these calls is the row order in the list, and the same order in which
        // saveExif writes the tags.
        addExifItem(ExifInterface.TAG_IMAGE_WIDTH, "图片宽度")
        addExifItem(ExifInterface.TAG_IMAGE_LENGTH, "图片高度")
        addExifItem(ExifInterface.TAG_MAKE, "设备厂商")
        addExifItem(ExifInterface.TAG_MODEL, "设备型号")
        addExifItem(ExifInterface.TAG_DATETIME_ORIGINAL, "拍摄时间")
        addExifItem(ExifInterface.TAG_ARTIST, "作者/摄影师")
        addExifItem(ExifInterface.TAG_COPYRIGHT, "版权信息")
        addExifItem(ExifInterface.TAG_SOFTWARE, "生成软件")
        addExifItem(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, "ISO感光度")
        addExifItem(ExifInterface.TAG_F_NUMBER, "光圈值")
        addExifItem(ExifInterface.TAG_EXPOSURE_TIME, "快门速度")
        addExifItem(ExifInterface.TAG_FOCAL_LENGTH, "焦距")
        addExifItem(ExifInterface.TAG_EXPOSURE_BIAS_VALUE, "曝光补偿")
        addExifItem(ExifInterface.TAG_LENS_MODEL, "镜头型号")
        addExifItem(ExifInterface.TAG_DIGITAL_ZOOM_RATIO, "变焦倍数")

        // 补充：GPS 位置信息
        addExifItem(ExifInterface.TAG_GPS_LATITUDE, "GPS纬度")
        addExifItem(ExifInterface.TAG_GPS_LONGITUDE, "GPS经度")

        // The visibility changes below animate together: binding.layout hides while the list and
        // the save button appear.
        TransitionManager.beginDelayedTransition(
            binding.root,
            AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
        )

        binding.layout.visibility = View.INVISIBLE
        binding.srl.visibility = View.VISIBLE
        binding.fab.visibility = View.VISIBLE

        selectMenuItem!!.isVisible = true
        // The whole list is refreshed, since every row was cleared and rebuilt.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Writes every listed value into the editor, saves it to sourceFile and exports that same file
     * to the gallery.
     */
    fun saveExif() {
        if (exifEditor == null || sourceFile == null) return

        try {
            // 一次性把列表里的值全写到编辑器
            for (item in exifItems) {
                // The placeholder maps to a null write. For example, an unset Artist row still
                // reads "未设置" and is written as null, not as that text.
                if ("未设置" == item.value) {
                    exifEditor!!.writeTag(item.key, null)
                } else
                    exifEditor!!.writeTag(item.key, item.value)
            }

            // save runs once after all the writes, so it covers every edited tag. A failure in any
            // write or in save skips the export and shows the exception message.
            exifEditor!!.save()
            // 保存后导出到相册
            exportToAlbum(sourceFile!!)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
