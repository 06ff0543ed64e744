package theme

import android.graphics.Color

/** Colours of the status and navigation bars; transparent (immersive) by default. */
class SystemBarColor {
    var statusBar: Int = Color.TRANSPARENT
    var navigationBar: Int = Color.TRANSPARENT
}
