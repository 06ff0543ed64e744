package app.support

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.click.DispatchClickListener
import app.reader.ui.SearchClickListener

class DialogButtonsListener(
    private val alertDialog: AlertDialog,
    private val callback: DialogCallback?
) : DialogInterface.OnShowListener {
    /**
     * Buttons are looked up only once the dialog shows. A button whose text was never set may be
     * null, so each lookup is optional. Without a callback the buttons keep the dialog's own
     * handling (they close it).
     */
    override fun onShow(di: DialogInterface) {
        val positive: View? = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        if (callback != null) positive?.setOnClickListener(DispatchClickListener(4, callback, alertDialog))
        val negative: View? = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        if (callback != null) negative?.setOnClickListener(SearchClickListener(3, callback, alertDialog))
        val neutral: View? = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        if (callback != null) neutral?.setOnClickListener(app.listener.DispatchClickListener(2, callback, alertDialog))
    }
}
