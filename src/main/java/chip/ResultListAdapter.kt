/*
 * Shows each entry of the calculator's list as one row, reading its fields by key from a map.
 * setData replaces the whole list at once.
 */
package chip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelin.toolbox.databinding.ItemBloodTypeBinding

/**
 * 血型查询结果列表（kind 0）：每项为计算器 possibleList 中的一个 map —— type 血型、percentage 概率文字、
 * progress 0..100 的进度。
 */
class ResultListAdapter(
    val kind: Int,
    var items: List<Any?>
) : RecyclerView.Adapter<ResultListAdapter.Holder>() {

    class Holder(val binding: ItemBloodTypeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the passed list itself, not a copy, and reports a full data change, so every visible
     * row binds again.
     */
    fun setData(data: List<Any?>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBloodTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each item must be a Map or the cast throws; a missing key shows empty text or a progress
        // of zero.
        val item = items[position] as Map<*, *>
        // Rows are numbered from 1, so position 0 shows "1".
        holder.binding.position.text = (position + 1).toString()
        holder.binding.title.text = item["type"]?.toString() ?: ""
        holder.binding.gl.text = item["percentage"]?.toString() ?: ""
        // Gson reads numbers as Double, e.g. 25.0 for a quarter.
        holder.binding.progress.progress = (item["progress"] as? Number)?.toInt() ?: 0
    }
}
