package content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/**
 * Receiver registration before API 33, where no export flag exists.
 */
object ReceiverCompat {
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter)
}
