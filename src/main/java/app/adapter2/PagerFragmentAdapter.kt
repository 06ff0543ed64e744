package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PagerFragmentAdapter(fragmentActivity: FragmentActivity, private val mFragments: List<Fragment>) :
    c3.a_2(fragmentActivity) {
    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // 判断给定的 id 是否对应现有的页面
    override fun d(itemId: Long): Boolean {
        // Ids are positions, so valid ids run from 0 to size - 1; three pages accept 0, 1 and 2.
        return itemId in 0..<mFragments.size
    }
}
