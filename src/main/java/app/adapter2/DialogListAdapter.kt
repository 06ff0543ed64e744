/*
 * Supplies the rows of a single-choice list. Each string in items becomes a row with a title, an
 * optional icon and a radio button. Rows are reused through a ViewHolder stored in the view's tag.
 * selectedIndex, which setSelectedIndex changes, decides which row's radio button is checked.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.telrelin.toolbox.R

class DialogListAdapter(
    @JvmField val context: Context,
    @JvmField val items: Array<String>,
    @JvmField val icons: IntArray?,
    @JvmField var selectedIndex: Int
) : BaseAdapter(), ListAdapter {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // The view lookups happen only when a row is first inflated. Later rebinds take the
            // holder back from the tag. attachToRoot is false because the list adds the row to
            // parent itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice_s, parent, false)
            holder = ViewHolder()
            holder.title = convertView.findViewById(R.id.title)
            holder.icon = convertView.findViewById(R.id.icon)
            holder.radioButton = convertView.findViewById(R.id.ratio)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        holder.title.text = items[position]
        // Icons are optional and may be shorter than items. For example, with three items and two
        // icons, row 2 hides its icon. Visibility is set on every path because a reused row may
        // still show an earlier icon.
        if (icons == null) {
            holder.icon.visibility = View.GONE
        } else {
            if (position < icons.size) {
                holder.icon.visibility = View.VISIBLE
                holder.icon.setImageResource(icons[position])
            } else {
                holder.icon.visibility = View.GONE
            }
        }
        holder.radioButton.isChecked = position == selectedIndex
        return convertView
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        // Redraws the visible rows so that both the previously checked and the newly checked radio
        // buttons update.
        notifyDataSetChanged()
    }

    class ViewHolder {
        lateinit var title: AppCompatTextView
        lateinit var icon: AppCompatImageView
        lateinit var radioButton: MaterialRadioButton
    }
}
