/*
 * After a wallpaper load, saves the second bitmap as JPEG; once saved, a long Snackbar appears
 * whose action is ButtonClickListener with code 9 and this result listener. Load errors show the
 * message in a long toast. It differs from WallExtractSaveListener only in which bitmap it saves
 * and which action listener it attaches.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import app.support.ImageSaver
import app.support.WallpaperLoader
import com.google.android.material.snackbar.Snackbar

class WallExtractPreviewSaveListener(val activity: WallExtractActivity) : WallpaperLoader.LoadCallback {

    override fun onSuccess(bitmap: Bitmap?, bitmap2: Bitmap?) {
        // The second bitmap is passed as is, even when null; the first is ignored.
        ImageSaver.save(activity.context, bitmap2, Bitmap.CompressFormat.JPEG, WallPreviewSaveResultListener())
    }

    override fun onError(string: String) {
        Toast.makeText(activity.context, "错误: $string", Toast.LENGTH_LONG).show()
    }

    inner class WallPreviewSaveResultListener : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            Snackbar.make(activity.binding.root, "图片保存成功", Snackbar.LENGTH_LONG).also {
                it.setAction("确定", ButtonClickListener(9, this))
            }.show()
        }
        /**
         * A dismissed save shows nothing and, unlike HideImageSaveHandler, has no progress dialog
         * to close.
         */
        override fun onDismissed() { }
    }
}
