/*
 * Provides a handwriting pad whose written text ends up in an edit field, and saves that text area
 * as an image. initContent sets a 50sp text size, attaches a write listener to the paint view, and
 * wires the clear, space, enter, delete and done buttons to listener classes. Saving draws the
 * scroll view into a bitmap, crops it and hands it to ImageSaver as a JPEG. ImageSaveCallback then
 * reports the outcome as a toast.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import com.velmetra.libs.pe812.BitmapUtils
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityGridPaintBinding

import app.support.ImageSaver

class GridPaintActivity : BaseActivity<ActivityGridPaintBinding>() {
    companion object {
    private const val MENU_SAVE_ID = 0
    }

    override fun initContent() {
            binding.toolbar.setTitle("写字板")
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener(GridPaintBackListener(this, 0))

            // 初始化字号
            binding.edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f)

            // 设置书写监听
            binding.paintView.setWriteListener(GridPaintEmptyListener())

            // 清空、空格、换行、删除、完成按钮
            binding.clear.setOnClickListener(GridPaintBackListener(this, 1))
            binding.space.setOnClickListener(GenerateClickListener(this, 2))
            binding.enter.setOnClickListener(ActivityClickListener3(11,this))
            binding.delete.setOnClickListener(GridPaintEditListener(this, 0))
            binding.done.setOnClickListener(GridPaintEditListener(this, 1))
        }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
                // 添加保存图片菜单项
                menu.add(0, MENU_SAVE_ID, 0, "保存为图片")
                    .setIcon(R.drawable.ic_save)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                return super.onCreateOptionsMenu(menu)
            }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.getItemId() == MENU_SAVE_ID) {
                    // Nothing is saved while the edit field is empty; instead a toast asks for
                    // text first.
                    val isEmpty = TextUtils.isEmpty(binding.edit.getText())
                    if (isEmpty) {
                        Toast.makeText(context, "请先写入文字", Toast.LENGTH_SHORT).show()
                    } else {
                        val ctx: Context = context
                        var height = 0
                        var width = 0
                        val childCounts: Int = binding.scrollView.getChildCount()
                        var i = 0
                        // The bitmap size is the sum of the scroll view's children's sizes; with a
                        // single child it is just that child's current width and height.
                        while (i < childCounts) {
                            height += binding.scrollView.getChildAt(i).height
                            width += binding.scrollView.getChildAt(i).width
                            i++
                        }
                        // ARGB_8888 uses 4 bytes per pixel. On OutOfMemoryError the retry uses
                        // ARGB_4444 at 2 bytes, so a 1080×3000 image drops from about 12.96 MB to
                        // 6.48 MB.
                        var bitmap: Bitmap = try {
                            Bitmap.createBitmap(
                                width,
                                height,
                                Bitmap.Config.ARGB_8888
                            )
                        } catch (e: OutOfMemoryError) {
                            // 内存不足时降低图片质量
                            Bitmap.createBitmap(
                                width,
                                height,
                                Bitmap.Config.ARGB_4444
                            )
                        }
                        val canvas = Canvas(bitmap)
                        // The background is filled before drawing because JPEG has no alpha
                        // channel; the same color is passed to cropToContent below.
                        canvas.drawColor(-0x1)
                        binding.scrollView.draw(canvas)
                        // 切图
                        bitmap = BitmapUtils.cropToContent(bitmap, 20, -0x1)
                        val callback = ImageSaveCallback()
                        // The outcome is reported through the callback rather than through a
                        // return value.
                        ImageSaver.saveBitmapToGallery(ctx, bitmap, Bitmap.CompressFormat.JPEG, callback)
                    }
                }
                return super.onOptionsItemSelected(menuItem)

            }
    inner class ImageSaveCallback : ImageSaver.ImageSaveListener {
            /**
             * Shows a short success toast.
             */
            override fun onSaveSuccess(imageUri: Uri) {
                Toast.makeText(
                    this@GridPaintActivity.context,
                    "图片保存成功",
                    Toast.LENGTH_SHORT
                ).show()
            }

            /**
             * Shows a short failure toast; no retry is attempted.
             */
            override fun onSaveFailure() {
                Toast.makeText(
                    this@GridPaintActivity.context,
                    "图片保存失败",
                    Toast.LENGTH_SHORT
                ).show()
            }

    }
}
