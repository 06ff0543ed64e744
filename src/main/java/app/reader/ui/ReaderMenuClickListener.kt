/*
 * Runs one of four reader-menu actions picked by the action code, with any unknown code setting
 * line spacing 14. After the spacing changes, refreshPages lays the pages out again.
 */
package app.reader.ui

import android.view.View
import com.telrelin.novel.qmxs.QmxsReadActivity

class ReaderMenuClickListener(
    val activity: QmxsReadActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            when (action) {
                0 -> { letterSpacing = 0.05f; refreshPages() }
                1 -> collapseSheets()
                2 -> setReadColors("#FFFFFF", "#111111")
                else -> { lineSpacing = 14f; refreshPages() }
            }
        }
    }
}
