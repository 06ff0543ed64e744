/*
 * Action 0 sets the read colors, and any other code sets line spacing 4 and lays the pages out
 * again.
 */
package app.reader.ui

import android.view.View
import com.telrelin.novel.qmxs.QmxsReadActivity

class ReaderThemeClickListener(
    val activity: QmxsReadActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            when (action) {
                0 -> setReadColors("#EFE6D5", "#333333")
                else -> { lineSpacing = 4f; refreshPages() }
            }
        }
    }
}
