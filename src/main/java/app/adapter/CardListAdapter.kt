/*
 * Shows a list of NamedValue cards followed by one extra footer row whose look follows a load
 * state. getItemCount always adds the footer, so getItemViewType marks the position just past the
 * last item as the footer. setFooterState stores the state and rebinds only that row. On bind,
 * bindFooter shows the view for the state, and its retry view sends clicks to footerListener
 * through ClickHandler.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.dispatch.ReaderHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.velmetra.libs.model2.NamedValue
import com.telrelin.toolbox.R
import java.util.ArrayList

class CardListAdapter(
    val items: ArrayList<NamedValue>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as loading, so a new adapter shows the loading view before any state is set.
     */
    private var footerState = FOOTER_STATE_LOADING
    var footerListener: ReaderHolder? = null

    /**
     * itemCount - 1 is always the footer position because getItemCount adds exactly one row; with
     * 5 items, only row 5 rebinds.
     */
    fun setFooterState(state: Int) {
        footerState = state
        val footerIndex = itemCount - 1
        notifyItemChanged(footerIndex)
    }

    override fun getItemCount(): Int = (items?.size ?: 0) + 1

    override fun getItemViewType(position: Int): Int {
        // With a null list the size counts as 0, so position 0 is the footer and it is the only
        // row.
        return if (position == (items?.size ?: 0)) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            bindFooter(holder as FooterViewHolder, footerState, footerListener)
            return
        }

        val itemHolder = holder as ItemViewHolder
        // The !! holds because when items is null the only row is the footer, which returned
        // above; a card with start 3 and end 10 shows "3 / 10".
        val item = items!![position]
        val text = "${item.start} / ${item.end}"
        itemHolder.titleText.setText(text)
        Glide.with(itemHolder.itemView.context)
            .load(item.value)
            .into(itemHolder.coverImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_footer, parent, false)
            FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_card, parent, false)
            ItemViewHolder(view)
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ShapeableImageView = view.findViewById(R.id.iv_cover)
        val titleText: MaterialTextView = view.findViewById(R.id.tv_title)
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val loadingView: View = view.findViewById(R.id.progress)
        val retryView: TextView = view.findViewById(R.id.tv_retry)
        val endView: TextView = view.findViewById(R.id.tv_end)
    }

    companion object {
        const val FOOTER_STATE_LOADING = 0
        const val FOOTER_STATE_ERROR = 1
        const val FOOTER_STATE_END = 2

        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1

        private fun bindFooter(holder: FooterViewHolder, footerState: Int, listener: ReaderHolder?) {
            bindFooter(holder.loadingView, holder.retryView, holder.endView, footerState, listener)
        }

        private fun bindFooter(
            loadingView: View,
            retryView: TextView,
            endView: TextView,
            footerState: Int,
            listener: ReaderHolder?,
        ) {
            // All three views are hidden first so that at most one matches the state, and a state
            // other than the three constants leaves the footer blank.
            loadingView.visibility = View.GONE
            retryView.visibility = View.GONE
            endView.visibility = View.GONE

            if (footerState == FOOTER_STATE_LOADING) {
                loadingView.visibility = View.VISIBLE
            } else if (footerState == FOOTER_STATE_ERROR) {
                retryView.visibility = View.VISIBLE
                // The retry click goes through a ClickHandler built with kind 1 and the current
                // listener, which may be null.
                retryView.setOnClickListener(ClickHandler(1, listener))
            } else if (footerState == FOOTER_STATE_END) {
                endView.visibility = View.VISIBLE
            }
        }
    }
}
