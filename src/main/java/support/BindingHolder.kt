package support

import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

/**
 * Holds a screen's view binding weakly, for a task posted to run later (DispatchRunnable kind 11
 * ends the wallpaper list's pull-to-refresh through it), so a pending task does not keep a closed
 * screen's views alive.
 */
class BindingHolder(binding: ViewBinding) {

    @JvmField
    val binding = WeakReference(binding)
}
