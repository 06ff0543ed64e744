/*
 * Routes clicks from many screens through one listener: the integer action picks a branch, and
 * that branch casts the stored object to the type it expects and calls into it. Most branches go
 * back through the activity's back dispatcher or launch a content picker. One reads the system
 * wallpaper on a background executor and hands it back on the UI thread, one opens a color picker
 * dialog, and the fallback changes a bottom sheet's state. Only the caller ties the action to the
 * object, so a mismatched pair fails at the cast.
 */
package com.telrelin.toolbox.activity

import android.app.WallpaperManager
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velmetra.libs.p9662.PermissionRegistry
import com.velmetra.libs.permission.PermissionManager
import com.telrelin.toolbox.view.ColorPickerDialog
import com.telrelin.video.hmdj.HemaActivity
import com.telrelin.video.qmdj.TorlebexActivity
import app.support.FileExecutors

/**
 * The object is typed Any because the fallback branch receives a BottomSheetBehavior rather than
 * an activity, and each branch does its own cast.
 */
class ActivityActionListener(val action: Int, val activity: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // TemperatureActivity list item: no action
            }
            1 -> { // TextImageActivity: Pick Image
                (activity as TextImageActivity).pickImageLauncher.launch("image/*")
            }
            2 -> { // TimeActivity: Decrease Text Size
                val timeAct = activity as TimeActivity
                // textSize is in pixels, so the new size is set with COMPLEX_UNIT_PX; each click
                // subtracts 10 px, e.g. 60 px becomes 50 px, and no lower bound is applied here.
                val currentSize = timeAct.binding.tickerView.textSize.toFloat()
                timeAct.binding.tickerView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    currentSize - 10f
                )
            }
            3 -> { // TjQsyActivity: Back
                val act = activity as TjQsyActivity
                act.onBackPressedDispatcher.onBackPressed()
            }
            4 -> { // ToolSearchActivity: Back
                val act = activity as ToolSearchActivity
                act.onBackPressedDispatcher.onBackPressed()
            }
            5 -> { // ToolUpdateActivity: Back
                val act = activity as ToolUpdateActivity
                act.onBackPressedDispatcher.onBackPressed()
            }
            6 -> { // VideoWallActivity: Pick Video
                (activity as VideoWallActivity).videoPickerLauncher!!.launch("video/*")
            }
            7 -> { // WallExtractActivity: load the wallpaper in the background, or ask for the permission first
                val act = activity as WallExtractActivity
                if (PermissionManager.isGranted(act, PermissionRegistry.storagePermissions())) {
                    val onLoaded: (Drawable?) -> Unit = { wallpaper -> act.showNormalPreview(wallpaper) }
                    FileExecutors.ioExecutor.execute {
                        // The wallpaper drawable, possibly null, is read on the IO executor so the
                        // main thread does not wait on it, and it is posted back with
                        // runOnUiThread because showNormalPreview updates views.
                        val wallpaper = WallpaperManager.getInstance(act).drawable
                        act.runOnUiThread { onLoaded(wallpaper) }
                    }
                } else {
                    act.showPermissionDialog()
                }
            }
            8 -> { // WallSearchActivity: Back
                val act = activity as WallSearchActivity
                act.onBackPressedDispatcher.onBackPressed()
            }
            9 -> { // WatermarkActivity: Show Color Picker
                val act = activity as WatermarkActivity
                try {
                    val builder = ColorPickerDialog.Builder()
                    builder.type = 1
                    builder.showAlphaSlider = true
                    builder.color = act.selectedColor
                    val dialog = builder.build()
                    
                    dialog.listener = object : com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
                        // The chosen color goes straight to applyColor; a dismissal without a
                        // choice does nothing, so the previous color stays.
                        override fun onColorSelected(dialogId: Int, color: Int) = act.applyColor(color)
                        override fun onDialogDismissed(dialogId: Int) {}
                    }
                    dialog.show(act.supportFragmentManager, "水印颜色")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            10 -> { // HemaActivity: Back
                val act = activity as HemaActivity
                act.onBackPressedDispatcher.onBackPressed()
            }
            11 -> { // TorlebexActivity: Back
                val act = activity as TorlebexActivity
                act.onBackPressedDispatcher.onBackPressed()
            }
            else -> { // TorlebexPlayerActivity: half-expand the bottom sheet
                val bs = activity as BottomSheetBehavior<*>
                bs.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }
}
