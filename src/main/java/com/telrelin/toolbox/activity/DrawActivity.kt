/*
 * Sets up a simple drawing screen around the layout's palette view. initContent names the toolbar
 * and gives the mosaic, line and eraser strokes one starting width and the starting color. It
 * wires undo, redo and reset to the palette and hands the size, draw and color buttons to
 * listeners that get this activity. A toolbar save item sends the palette's resultBitmap to
 * ImageSaver as JPEG, and SaveCallback shows the result in a toast.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import app.click.ClickHandler
import app.support.ImageSaver
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityDrawBinding

class DrawActivity : BaseActivity<ActivityDrawBinding>() {
    /**
     * Read only once, in initContent, to set the palette's starting color. Changing the field
     * later does not reach the palette unless setPaintColor is called again.
     */
    @JvmField var paintColor: Int = Color.BLACK
    /**
     * The one starting width, 6 by default, that initContent gives to all three stroke kinds.
     */
    var strokeWidth: Int = 6
    var drawMode: Int = 0

    public override fun initContent() {
        binding!!.toolbar.title = "简易画板"
        this.setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.setNavigationOnClickListener { view: View? -> finish() }

        // All three stroke kinds start at the same width, so switching tools does not change
        // thickness until something sets a new width.
        binding!!.paletteView.setMosaicStrokeWidth(strokeWidth)
        binding!!.paletteView.setLineStrokeWidth(strokeWidth)
        binding!!.paletteView.setEraserStrokeWidth(strokeWidth)
        binding!!.paletteView.setPaintColor(paintColor)

        binding!!.undo.setOnClickListener { v: View? -> binding!!.paletteView.undo() }
        binding!!.redo.setOnClickListener { v: View? -> binding!!.paletteView.redo() }
        binding!!.delete.setOnClickListener { view: View? -> binding!!.paletteView.reset() }
        binding!!.size.setOnClickListener(ClickHandler(25, this))
        binding!!.draw.setOnClickListener(DrawToolClickListener(this, 1))
        binding!!.color.setOnClickListener(DrawClickListener(this, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // onOptionsItemSelected matches this item by DEFAULT_ID to start the save.
        val item = menu.add(0, DEFAULT_ID, 0, "保存为图片")
        item.setIcon(R.drawable.toolbar_save_ic).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only this item starts a save. Every selection, this one included, still goes to the
        // superclass, and its result is returned.
        if (item.getItemId() == DEFAULT_ID) {
            // 保存
            ImageSaver.save(
                this.context,
                binding!!.paletteView.resultBitmap,
                Bitmap.CompressFormat.JPEG,
                SaveCallback()
            )
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Turns ImageSaver's success or failure into a short toast on this activity. The saved Uri is
     * not used.
     */
    inner class SaveCallback : ImageSaver.ImageSaveListener {
        override fun onSaveSuccess(uri: Uri) {
            Toast.makeText(this@DrawActivity, "图片保存成功", Toast.LENGTH_SHORT).show()
        }

        override fun onSaveFailure() {
            Toast.makeText(this@DrawActivity, "图片保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
