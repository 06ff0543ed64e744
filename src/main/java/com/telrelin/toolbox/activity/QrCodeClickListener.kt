/*
 * One listener class serves two buttons, chosen by type. Type 0 sends a back press through the
 * dispatcher, and any other value shares the activity's QR bitmap as an image.
 */
package com.telrelin.toolbox.activity

import android.view.View
import com.velmetra.libs.media2.ShareHelper

class QrCodeClickListener(activity: QrCodeActivity, type: Int) : View.OnClickListener {
    val type: Int
    val activity: QrCodeActivity = activity

    init {
        this.type = type
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> this.activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val bitmap = activity.qrBitmap
                // If no bitmap has been produced yet, the click does nothing.
                if (bitmap != null) {
                    ShareHelper.shareImage(
                        activity.getContext(), bitmap,
                        "二维码分享"
                    )
                }
            }
        }
    }
}
