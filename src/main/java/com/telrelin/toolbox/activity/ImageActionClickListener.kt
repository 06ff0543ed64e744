/*
 * Handles two TextImageActivity buttons. With actionType 0 it goes back. With any other value it
 * saves the activity's current bitmap as a JPEG through ImageSaver with an ImageSaveCallback,
 * doing nothing while no bitmap exists.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.view.View
import app.support.ImageSaver

class ImageActionClickListener(
    val activity: TextImageActivity,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.bitmap?.let { b ->
                    ImageSaver.BitmapSaver.saveBitmap(
                        activity.getContext(),
                        b,
                        Bitmap.CompressFormat.JPEG,
                        com.telrelin.toolbox.activity.ImageSaveCallback()
                    )
                }
            }
        }
    }
}
