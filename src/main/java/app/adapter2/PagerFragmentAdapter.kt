/*
 * Feeds a fixed, caller-built list of fragments to a ViewPager2. Positions double as item ids, and
 * createFragment returns the listed instance itself instead of building one.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter : FragmentStateAdapter {
    private val mFragments: List<Fragment>

    /**
     * With this constructor, pages are managed by the activity's fragment manager and lifecycle.
     */
    constructor(fragmentActivity: FragmentActivity, mFragments: List<Fragment>) : super(fragmentActivity) {
        this.mFragments = mFragments
    }

    // A fragment's pages live in its own child manager, so they go with its view.
    constructor(fragment: Fragment, mFragments: List<Fragment>) : super(fragment) {
        this.mFragments = mFragments
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // 判断给定的 id 是否对应现有的页面
    override fun containsItem(itemId: Long): Boolean {
        // Ids equal positions, so only 0 to size minus 1 count as present. With 3 fragments, for
        // example, id 2 is present and id 3 is not.
        return itemId in 0..<mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }
}
