/*
 * Applies one reading option per kind: 0 clears paragraph spacing, 1 and 2 apply fixed color
 * pairs, and any other kind sets line spacing to 8. Both spacing changes then re-paginate through
 * refreshPages.
 */
package app.reader.ui

import android.view.View
import com.telrelin.novel.qmxs.QmxsReadActivity

class ReaderOptionClickListener(
    val activity: QmxsReadActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.paragraphSpacing = 0.0f
                activity.refreshPages()
            }

            1 -> activity.setReadColors("#CCE8CF", "#223322")
            2 -> activity.setReadColors("#1C1C1E", "#8E8E93")
            else -> {
                activity.lineSpacing = 8.0f
                activity.refreshPages()
            }
        }
    }
}
