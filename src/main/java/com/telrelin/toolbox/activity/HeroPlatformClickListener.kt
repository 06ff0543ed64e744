/*
 * On confirming a dialog, reads the checked row and starts an asynchronous HTTP lookup for the
 * hero named by the item's cname, with type qq for row 0 and wx for row 1. A progress dialog from
 * DialogHelper2 is shown before the request, and HeroQueryCallback receives the response.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.support.DialogHelper2
import com.velmetra.libs.request.RequestBuilder
import java.util.HashMap

class HeroPlatformClickListener(
    activity: SgameZlActivity.HeroPowerQueryCallback,
    item: HashMap<String, Any?>) : DialogInterface.OnClickListener {

    val activity = activity
    val item = item

    override fun onClick(dialog: DialogInterface, which: Int) {
        // When nothing is checked this is ListView.INVALID_POSITION (-1), which matches neither
        // branch, so nothing happens.
        val dialogInt = (dialog as AlertDialog).listView.checkedItemPosition
        if (dialogInt == 0) {
            // A missing cname key becomes the literal text "null" through string interpolation.
            val name = "${item["cname"]}"
            val room = "qq"
            DialogHelper2.show(activity.activity.context)
            (RequestBuilder().setUrl("https://www.sapi.run/hero/select.php?hero=$name&type=$room") as RequestBuilder).getHttpClient().enqueue(HeroQueryCallback(activity.activity))
        } else if (dialogInt == 1) {
            val name = "${item["cname"]}"
            val room = "wx"
            DialogHelper2.show(activity.activity.context)
            (RequestBuilder().setUrl("https://www.sapi.run/hero/select.php?hero=$name&type=$room") as RequestBuilder).getHttpClient().enqueue(HeroQueryCallback(activity.activity))
        }
    }
}
