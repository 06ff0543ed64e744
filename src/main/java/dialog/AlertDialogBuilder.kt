package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The Material alert dialog builder, with the message also settable as params.message. */
open class AlertDialogBuilder(context: Context, overrideThemeResId: Int) :
    MaterialAlertDialogBuilder(context, overrideThemeResId) {

    constructor(context: Context) : this(context, 0)

    @JvmField
    val params = Params()

    inner class Params {
        var message: CharSequence? = null
            set(value) {
                field = value
                setMessage(value)
            }
    }
}
