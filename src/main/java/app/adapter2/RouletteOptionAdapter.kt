/*
 * Lists roulette options, showing each one's weight and its share of the total weight as a
 * percentage. setData sums the weights before handing the list to the base class, and convert
 * reads that sum, so the list must pass through setData for the shares to be right. The edit and
 * delete icons get per-row listeners that carry this adapter, the position and the item.
 */
package app.adapter2

import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import app.click.DispatchClickListener
import app.dispatch.ReaderHolder
import com.telrelin.toolbox.bean.RouletteItem
import com.telrelin.toolbox.databinding.ItemRouletteOptionBinding

class RouletteOptionAdapter(
    items: ArrayList<RouletteItem>
) : BaseBindingAdapter<RouletteItem>(items) {

    // 总权重（用于计算概率）
    private var totalWeight = 0

    // 外部传入的事件回调
    var callback: ReaderHolder? = null

    /** The screen's own handler of a row's edit (false) or delete (true), by position. */
    var onItemAction: ((Int, Boolean) -> Unit)? = null

    override fun convert(viewBinding: androidx.viewbinding.ViewBinding, item: RouletteItem, index: Int, items: ArrayList<RouletteItem>) {
        val binding = viewBinding as ItemRouletteOptionBinding

        // --- 数据绑定 ---
        binding.tvName.text = item.name

        // 计算概率并格式化显示 (保留1位小数，例如 25.5%)
        val percentage = if (totalWeight != 0) (item.weight.toFloat() / totalWeight) * 100 else 0f
        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        binding.tvDesc.text = String.format("权重 %d · 概率 %.1f%%", item.weight, percentage)

        // --- 交互绑定 ---
        // 使用 DispatchClickListener 分发点击事件
        binding.ivEdit.setOnClickListener(DispatchClickListener(this, index, item))

        // 使用 RouletteDeleteListener 分发删除事件
        binding.ivDelete.setOnClickListener(RouletteDeleteListener(this, index, item))
    }

    override fun getItemType(position: Int, t: RouletteItem): Int {
        return 0
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemRouletteOptionBinding::class.java
    }

    /**
     * 核心逻辑：在设置数据时自动计算总权重，用于计算概率
     */
    override fun setData(items: MutableList<RouletteItem>?) {
        // 1. 重置总权重
        totalWeight = 0

        // 2. 遍历列表求和
        items?.let {
            for (item in it) {
                // Int addition wraps silently if the weights add up past Int.MAX_VALUE. A null
                // list leaves the total at 0.
                totalWeight += item.weight
            }
        }

        // 3. 调用父类方法刷新列表
        super.setData(items)
    }
}
