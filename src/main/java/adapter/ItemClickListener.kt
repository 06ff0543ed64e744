/*
 * Sends a row click to the listener of one of three adapters, chosen by kind: 0 means
 * ChapterAdapter, 1 means GameDialogs, and any other value means RecipeAdapter.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.GameDialogs
import app.adapter2.RecipeAdapter
import com.telrelin.novel.qmxs.bean.ChapterBean
import java.io.Serializable

class ItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val item: Serializable,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind must match the adapter's real type, or the cast throws ClassCastException. A null
        // listener ends the click without doing anything.
        when (kind) {
            0 -> {
                val adapter = adapter as ChapterAdapter
                val listener = adapter.listener ?: return
                listener.onChapterClick(item as ChapterBean, position)
            }
            1 -> {
                val adapter = adapter as GameDialogs
                val listener = adapter.clickListener ?: return
                listener.onItemClick(v, item as HashMap<String, Any>, position)
            }
            else -> {
                val adapter = adapter as RecipeAdapter
                val listener = adapter.listener ?: return
                listener.onItemClick(v, item as HashMap<String, Any?>, position)
            }
        }
    }
}
