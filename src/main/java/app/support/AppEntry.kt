package app.support

import android.graphics.drawable.Drawable

/**
 * An installed app: its label, package name, icon and APK path. Some callers read the label as
 * title or appName and the APK path as path.
 */
class AppEntry {
    var label: String? = null
    var packageName: String? = null
    var icon: Drawable? = null
    var sourceDir: String? = null

    var title: String?
        get() = label
        set(value) {
            label = value
        }

    var appName: String?
        get() = label
        set(value) {
            label = value
        }

    var path: String?
        get() = sourceDir
        set(value) {
            sourceDir = value
        }
}
