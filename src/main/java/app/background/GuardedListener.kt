/*
 * Forwards each event to the listener held in the field and throws NullPointerException while that
 * field is null, so the field must be set before the first accept call.
 */
package app.background

import app.callback.ValueListener

class GuardedListener<T> : ValueListener<T> {
    var listener: ValueListener<T>? = null

    override fun accept(event: T) {
        val listener = this.listener
        if (listener != null) {
            listener.accept(event)
            return
        }
        throw NullPointerException("Listener is not set.")
    }
}
