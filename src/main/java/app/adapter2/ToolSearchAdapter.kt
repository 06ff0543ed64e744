/*
 * Shows tool search results as cards with an icon, a name and a fixed hint text. It uses a plain
 * RecyclerView adapter with findViewById holders instead of the binding base class. Each card's
 * click goes to a ToolClickListener built with 1, the item and this adapter. The items list is
 * kept as passed in, so whoever changes it must notify the adapter.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.reader.ui.ToolClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.ToolSearchActivity
import com.telrelin.toolbox.bean.tool.FunctionItem

class ToolSearchAdapter(val activity: ToolSearchActivity, private val items: ArrayList<FunctionItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The four views are looked up once per inflated row, so binding does not search the view tree
     * again.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: MaterialCardView = view.findViewById(R.id.cardview)
        val iconView: ShapeableImageView = view.findViewById(R.id.img_icon)
        val titleView: MaterialTextView = view.findViewById(R.id.tv_function_title)
        val descView: MaterialTextView = view.findViewById(R.id.tv_function_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView attaches it.
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_function_item_tool, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ItemViewHolder
        // The position from RecyclerView indexes the list directly, so the list must match the
        // last notified state.
        val item = items[position]

        vh.iconView.setImageResource(item.iconRes)
        vh.titleView.text = item.name

        vh.descView.text = "点击按钮即可使用此功能"

        // A new listener is set on every bind, so it holds the item now shown at this position.
        vh.itemView.setOnClickListener( ToolClickListener(1, item, this))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
