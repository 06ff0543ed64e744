/*
 * Implements all three TextWatcher callbacks with empty bodies, so registering it on an editable
 * view leaves typed text and other listeners unaffected.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextWatcher

// Text watcher that ignores all changes.
class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
