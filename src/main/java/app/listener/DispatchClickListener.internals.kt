// Library internals that the shrinker merged into app.listener.DispatchClickListener, moved here
// verbatim (rule 4 of the round's brief). They stay out of the build: the library half of this code
// (Material's Snackbar under its obfuscated member b, BaseTransientBottomBar.dispatchDismiss, which is
// protected) is not in the first commit, and Material's Snackbar.setAction installs this click
// handling itself. No file of the app creates this listener with action 0 (its creators use 1-11).
//   - onClick(), when (action) 0: Material components Snackbar.setAction's click listener (forward
//     the click, then dismiss the bar with the action event).
package app.listener
import com.google.android.material.snackbar.Snackbar
// ---- onClick(), when (action): 0 (was lines 46-51 of DispatchClickListener.kt)
            0 -> {
                // Snackbar action: forward the click, then b(1) on the bar
                val snackbar = owner as Snackbar
                (payload as View.OnClickListener).onClick(v)
                snackbar.b(1)
            }
