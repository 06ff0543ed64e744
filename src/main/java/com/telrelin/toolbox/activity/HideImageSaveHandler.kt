/*
 * Handles the outcome of an image save. In both outcomes the progress dialog held by DialogHelper2
 * is dismissed; on success a long Snackbar anchored to the floating action button also reports the
 * save.
 */
package com.telrelin.toolbox.activity

import android.net.Uri
import app.support.ImageSaver
import app.support.DialogHelper2
import com.google.android.material.snackbar.Snackbar

class HideImageSaveHandler(val activity: HideImageActivity) {

    inner class HideImageSaveListener : ImageSaver.ImageSaveListener {

        override fun onSaved(uri: Uri) {
            DialogHelper2.dialog?.dismiss()
            Snackbar.make(activity.binding.root, "图片已保存到相册", Snackbar.LENGTH_LONG).also {
                it.setAction("确定", EmptyListener())
                // Anchoring places the Snackbar above the fab instead of over it.
                it.setAnchorView(activity.binding.fab)
            }.show()
        }

        override fun onDismissed() {
            DialogHelper2.dialog?.dismiss()
        }
    }
}
