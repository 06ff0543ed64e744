package com.telrelin.toolbox.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的适配器，用于展示包含 Fragment 的集合 Fragment 集合 创建了fragment后Activity会负责管理相应的生命周期
 */
public class ViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    /**
     * 构造函数
     * @param fragmentActivity 与适配器关联的Activity，用于获取FragmentManager和Lifecycle
     * @param fragments        注册的Fragment集合
     */
    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        // Kept by reference. Positions in this list double as item ids.
        this.mFragments = fragments;
    }

    /**
     * 根据位置（position）创建一个Fragment实例当有需要显示某个位置的fragment的时候，调用此方法来获取
     * @param position Fragment的位置
     * @return 返回对应位置的Fragment实例
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new one.
        return mFragments.get(position);
    }

    /**
     * 返回Fragment的总数量（即ViewPager2中元素的个数）
     * @return Fragment的数量
     */
    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    /**
     * 检查该适配器是否包含指定ID的Fragment
     * @param itemId 要检查的Fragment ID（在这里使用position作为ID）
     * @return true表示包含，false表示不包含
     */
    @Override
    public boolean containsItem(long itemId) {
        // Valid ids are exactly 0 to size-1, matching getItemId returning the position.
        return itemId >= 0 && itemId < mFragments.size();
    }

    /**
     * 返回指定位置的Fragment的唯一ID 作为 Fragment 的唯一标识符，系统可以优化对Fragment的创建和销毁
     * @param position 位置索引
     * @return 该Fragment的唯一ID（这里直接用position）
     */
    @Override
    public long getItemId(int position) {
        // ItemId 用于唯一标识一个 Fragment 实例，以便在配置更改时进行恢复和匹配
        // itemId == position
        return position;
    }

}
