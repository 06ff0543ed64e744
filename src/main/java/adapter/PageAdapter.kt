/*
 * Shows reader pages in a RecyclerView, and each row shows the chapter title, the page text and a
 * "current/total" index. Five mutable style fields hold text size, line spacing, letter spacing,
 * text color and background color. onBindViewHolder applies all five to every row it binds.
 */
package adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrelin.novel.qmxs.bean.PageBean
import com.telrelin.toolbox.R

class PageAdapter(val pages: ArrayList<PageBean>?) :
        RecyclerView.Adapter<PageAdapter.PageViewHolder>() {

    /**
     * The setters here and below only store the value. Rows already on screen keep their old style
     * until they are bound again.
     */
    var textSize: Int = 18
        set(textSize) {
            field = textSize
        }

    var lineSpacing: Float = 8f
        set(lineSpacing) {
            field = lineSpacing
        }

    var letterSpacing: Float = 0.0f
        set(letterSpacing) {
            field = letterSpacing
        }

    var textColor: Int = Color.parseColor("#333333")
        set(textColor) {
            field = textColor
        }

    var backgroundColor: Int = Color.parseColor("#EFE6D5")
        set(bgColor) {
            field = bgColor
        }

    override fun getItemCount(): Int {
        return pages?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_page, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages!!.get(position)

        holder.chapterTitleView.setText(page.chapterTitle)
        holder.contentView.setText(page.content)
        // For pageIndex 3 and totalPages 10, this shows "3/10".
        holder.pageIndexView.setText(page.pageIndex.toString() + "/" + page.totalPages)

        // textSize is read as scaled pixels, so the default 18 follows the user's font scale.
        holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        holder.contentView.setLetterSpacing(letterSpacing)
        // lineSpacing is in dp: with a density of 2.0, the default 8 becomes 16 extra pixels per
        // line. The multiplier of 1.0 leaves the base line height unchanged.
        holder.contentView.setLineSpacing(
                lineSpacing * holder.itemView.getResources().getDisplayMetrics().density,
                1.0f
        )
        holder.contentView.setIncludeFontPadding(false)

        // All three texts share one color, so a single textColor change restyles the whole page on
        // its next bind.
        holder.chapterTitleView.setTextColor(textColor)
        holder.contentView.setTextColor(textColor)
        holder.pageIndexView.setTextColor(textColor)

        holder.itemView.setBackgroundColor(backgroundColor)
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chapterTitleView: TextView = itemView.findViewById(R.id.tv_chapter_title)
        val contentView: TextView = itemView.findViewById(R.id.tv_page_content)
        val pageIndexView: TextView = itemView.findViewById(R.id.tv_page_index)
    }
}
