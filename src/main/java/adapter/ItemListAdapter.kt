package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain list adapter: one text row per item (the item's text). The screens set it, usually with
 * an empty list, until their own adapter arrives with the data. The flag is kept for the callers
 * and has no effect.
 */
open class ItemListAdapter(
    val items: ArrayList<out Any?>,
    val flag: Boolean,
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Fills an action button of a row with its item. */
    interface OnItemActionListener {
        fun bind(button: View, game: HashMap<String?, Any?>, position: Int)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position].toString()
    }
}
