/*
 * Lists chapters in a RecyclerView, optionally in reverse order. The current chapter is colored
 * with the theme's primary color and the others with the primary text color. Each row's click goes
 * through an ItemClickListener of kind 0, which calls back into this adapter's listener with the
 * chapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeUtils
import com.telrelin.novel.qmxs.bean.ChapterBean
import com.telrelin.toolbox.R

class ChapterAdapter(
        val chapters: ArrayList<ChapterBean>?,
        val listener: ChapterClickListener?
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {

    /**
     * Only onBindViewHolder reads this, so rows that are already bound keep their old order until
     * the adapter rebinds them.
     */
    var reversed: Boolean = false

    override fun getItemCount(): Int {
        return chapters?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chapter, parent, false)
        return ChapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        // When reversed is set, position counts from the end: with 10 chapters, position 0 shows
        // index 9 and position 9 shows index 0. A null list never reaches this line, because
        // getItemCount then returns 0.
        val chapter = chapters!!.get(if (reversed) getItemCount() - 1 - position else position)
        holder.titleView.setText(chapter.title)
        holder.titleView.setTextColor(
                if (chapter.isCurrent)
                        ThemeUtils.resolveColor(holder.titleView.context, R.attr.colorPrimary, R.color.accent)
                else
                        ThemeUtils.resolveColor(
                                holder.titleView.context,
                                R.attr.colorTextPrimary,
                                R.color.text_primary
                        )
        )
        // The listener receives the row's adapter position, not the list index, so the two differ
        // when reversed is set.
        holder.itemView.setOnClickListener(
                ItemClickListener(
                        this,
                        chapter,
                        position,
                        0
                )
        )
    }

    interface ChapterClickListener {
        fun onChapterClick(chapter: ChapterBean, position: Int)
    }

    class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_chapter_title)
    }
}
