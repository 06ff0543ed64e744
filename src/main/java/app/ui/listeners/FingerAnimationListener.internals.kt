// appcompat internals: the update listener of WindowDecorActionBar (it invalidates the parent of the
// action bar container while the bar's show/hide animation runs), which the shrinker had merged into
// app.ui.listeners.FingerAnimationListener as its `else` case (every kind other than 0). Moved here
// verbatim from that class's onAnimationUpdate; no file of the app creates FingerAnimationListener with
// another kind. It stays out of the build because appcompat's half of that code (the obfuscated
// androidx.appcompat.app.r_2 and its inner class c) is not in the first commit.

import androidx.appcompat.app.r_2

            else -> {
                ((target as r_2.c).`this$0`.d.parent as View).invalidate()
            }
