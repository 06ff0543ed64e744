/*
 * Removes a tapped image from the stitch host's selected list, animates the layout and notifies
 * the adapter. The button is disabled once no images remain.
 */
package com.telrelin.toolbox.activity

import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View

import app.adapter2.ImageStitchAdapter

class RemoveImageListener(val activity: ImageStitchActivity) :
    ImageStitchAdapter.ItemRemoveListener {
    override fun onItemClick(view: View, uri: Uri, position: Int) {
        val host = activity
        // A position outside the current list is ignored.
        if (position >= 0 && position < host.selectedUris.size) {
            host.selectedUris.removeAt(position)
            TransitionManager.beginDelayedTransition(
                host.binding.getRoot(), AutoTransition()
            )
            host.adapter.notifyItemRemoved(position)
            host.adapter.notifyItemRangeChanged(position, host.selectedUris.size)
            if (host.selectedUris.isEmpty()) {
                host.binding.button.setEnabled(false)
            }
        }
    }
}
