/*
 * Handles a pick in the device-choice dialog by starting a new thread that casts the video to the
 * chosen device.
 */
package app.media

import android.app.Activity
import android.content.DialogInterface

class DeviceSelectListener(
    private val devices: ArrayList<String>,
    private val activity: Activity,
    private val videoUrl: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        val item = devices[which]
        // Entries have the "name|location" form built by DlnaUtil.searchDevices; the limit of 2
        // keeps any later | inside the location.
        val loc = item.split("\\|".toRegex(), 2)[1]
        Thread(CastResultRunnable(activity, loc, videoUrl)).start()
    }
}
