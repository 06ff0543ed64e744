/*
 * After a wallpaper load, saves the first bitmap as JPEG and reports success with a long Snackbar
 * whose action is ActionClickListener with code 12 and this result listener. A load error shows
 * its message in a long toast.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import app.support.ImageSaver
import app.support.WallpaperLoader
import com.google.android.material.snackbar.Snackbar

class WallExtractSaveListener(val activity: WallExtractActivity) : WallpaperLoader.LoadCallback {

    override fun onSuccess(bitmap: Bitmap?, bitmap2: Bitmap?) {
        // Only the first bitmap is saved; the second, which WallExtractPreviewSaveListener saves
        // instead, is ignored here.
        ImageSaver.save(activity.context, bitmap, Bitmap.CompressFormat.JPEG, WallSaveResultListener())
    }

    override fun onError(string: String) {
        Toast.makeText(activity.context, "错误: $string", Toast.LENGTH_LONG).show()
    }

    inner class WallSaveResultListener : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            Snackbar.make(activity.binding.root, "图片保存成功", Snackbar.LENGTH_LONG).also {
                it.setAction("确定", ActionClickListener(12, this))
            }.show()
        }
        /**
         * A dismissed save does nothing, so the user sees no message.
         */
        override fun onDismissed() { }
    }
}
