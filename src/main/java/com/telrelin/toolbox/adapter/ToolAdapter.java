/*
 * Renders tool entries in one of three layouts, a four-column grid, a two-column card grid or a
 * chip row, chosen by a single mode for the whole adapter. getItemViewType returns that mode for
 * every row, onCreateView maps it to a binding class, and onBindView fills the matching binding.
 * onBindView then loads the icon either as a favicon built from the item's subtitle URL or from a
 * local resource. switchLayoutMode changes the mode and uses DiffUtil with ItemDiffCallback to
 * rebind rows, while the data stays unchanged.
 */
package com.telrelin.toolbox.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.tool.FunctionItem;
import com.telrelin.toolbox.databinding.ItemToolBinding;
import com.telrelin.toolbox.databinding.ItemToolChipBinding;
import com.telrelin.toolbox.databinding.ItemToolGridBinding;
import com.telrelin.toolbox.utils.ToolTextDrawable;

import java.util.ArrayList;
import java.util.List;

public class ToolAdapter extends BaseAdapter<FunctionItem> {

    /**
     * Mode values double as view types, so they must stay distinct; any value other than 0 and 1
     * falls through to the chip layout.
     */
    public static final int LAYOUT_GRID_4 = 0;
    public static final int LAYOUT_GRID_2 = 1;
    public static final int LAYOUT_FLEX = 2;

    // 当前布局模式
    private int mLayoutMode;

    /**
     * The list is cast to ArrayList, so any other List implementation throws ClassCastException
     * here.
     */
    public ToolAdapter(List<FunctionItem> list, int layoutMode) {
        super((ArrayList<FunctionItem>) list);
        this.mLayoutMode = layoutMode;
    }

    @Override
    public int getItemViewType(int position, FunctionItem item) {

        // 返回当前模式作为 viewType
        return mLayoutMode;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_GRID_4) {
            return ItemToolBinding.class;
        } else if (viewType == LAYOUT_GRID_2) {
            return ItemToolGridBinding.class;
        } else { // LAYOUT_FLEX
            return ItemToolChipBinding.class;
        }
    }

    @Override
    public void onBindView(ViewBinding binding, FunctionItem item, int pos, int viewType, ArrayList<FunctionItem> mList) {

        ShapeableImageView imageView;

        if (viewType == LAYOUT_GRID_4) {
            ItemToolBinding b = (ItemToolBinding) binding;
            imageView = b.image;

            // MaterialColors.getColor returns the theme's colorSurfaceContainer, or the app's
            // color_surfaceVariant when the theme does not define that attribute.
            b.image.setBackgroundTintList(ColorStateList.valueOf(
                    MaterialColors.getColor(context, R.attr.colorSurfaceContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant))
            ));

            b.text.setText(String.valueOf(item.getName()));

        } else if (viewType == LAYOUT_GRID_2) {

            ItemToolGridBinding b = (ItemToolGridBinding) binding;
            imageView = b.image;

            b.cardview.setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));

            // This check repeats the branch condition against mLayoutMode. When it holds, the low
            // container colour replaces the fill set just above, and the card also gets a stroke.
            if (mLayoutMode == LAYOUT_GRID_2) {
                b.cardview.setCardBackgroundColor(MaterialColors.getColor(context, com.telrelin.toolbox.R.attr.colorSurfaceContainerLow, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
                b.cardview.setStrokeColor(ColorStateList.valueOf(MaterialColors.getColor(context, com.telrelin.toolbox.R.attr.colorSurfaceContainerHigh, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant))));
                // Multiplying 1 by density converts one dp to pixels; at density 2.75 the cast
                // truncates 2.75 to a 2-pixel stroke.
                b.cardview.setStrokeWidth((int) (1 * context.getResources().getDisplayMetrics().density));

                b.text.setTextColor(MaterialColors.getColor(context, com.telrelin.toolbox.R.attr.colorOnSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));

            }

            b.text.setText(String.valueOf(item.getName()));

        } else {

            ItemToolChipBinding b = (ItemToolChipBinding) binding;
            imageView = b.image;

            b.cardview.setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));

            b.text.setText(String.valueOf(item.getName()));

        }

        // The subtitle doubles as a URL. Only values starting with "http" take the favicon path,
        // and all others, including null, use the item's icon resource.
        String originalUrl = item.getSubtitle();
        if (originalUrl != null && originalUrl.startsWith("http")) {
            // 1. 提取主域名
            String temp = originalUrl.substring(originalUrl.indexOf("://") + 3);
            int slashIndex = temp.indexOf("/");
            String domain = slashIndex >= 0 ? temp.substring(0, slashIndex) : temp;

            // 2. 构造 Favicon URL
            String faviconUrl = "https://" + domain + "/favicon.ico";

            // 3. 动态获取首字母
            String name = item.getName();
            String firstLetter = (name != null && !name.isEmpty()) ? String.valueOf(name.charAt(0)) : "";

            // --- 4. 颜色方案 ---
            // 使用 Material Design 3 标准容器色做背景
            int containerResId = com.google.android.material.R.attr.colorSurfaceContainerHighest;
            // These two colours and the first letter build the ToolTextDrawable that Glide shows
            // as a placeholder while the favicon loads.
            int containerColor = MaterialColors.getColor(this.context, containerResId, ContextCompat.getColor(this.context, com.telrelin.toolbox.R.color.color_surfaceVariant));

            // 文字使用 onBackground
            int textColor = MaterialColors.getColor(this.context, R.attr.colorOnBackground, Color.BLACK);

            // 5. Glide 加载
            Glide.with(this.context)
                    .load(faviconUrl)
                    .placeholder(new ToolTextDrawable(firstLetter, containerColor, textColor))
                    .into(imageView);
        } else {
            // 本地资源
            imageView.setImageResource(item.getIconRes());
        }

    }

    /**
     * 切换布局模式
     * 使用 DiffUtil 进行差量更新
     */
    public void switchLayoutMode(int newMode) {
        // The old mode is saved before it is overwritten so the callback can see whether the mode
        // changed. Both lists hold the same items in the same order, so DiffUtil finds no moves,
        // inserts or removals. It only reports changed rows.
        int oldMode = mLayoutMode;
        mLayoutMode = newMode;

        // 1. 计算差异
        // 传入自定义的 Callback，根据 Adapter 的当前模式判断是否需要刷新
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new ItemDiffCallback(getData(), new ArrayList<>(getData()), oldMode, newMode));

        // 2. 分发更新
        // 这会根据计算结果，精准地执行 notifyItemChanged/Inserted/Removed
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * DiffUtil 的回调实现
     * 用于比较新旧数据列表的差异
     */
    public static class ItemDiffCallback extends DiffUtil.Callback {

        /**
         * The list of old items is the adapter's live data and the list of new items is a shallow
         * ArrayList copy of it, so both lists hold the same item objects.
         */
        private final List<FunctionItem> oldList;
        private final List<FunctionItem> newList;
        private final int oldLayoutMode;
        private final int newLayoutMode;

        public ItemDiffCallback(List<FunctionItem> oldList, List<FunctionItem> newList, int oldMode, int newMode) {
            this.oldList = oldList;
            this.newList = newList;
            this.oldLayoutMode = oldMode;
            this.newLayoutMode = newMode;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // 判断是否是同一个 Item，通常比较 ID 或唯一的 Name
            // 这里假设 Name 是唯一的
            return oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // 1. 如果布局模式变了，内容绝对不一样 (因为颜色/样式变了)
            if (oldLayoutMode != newLayoutMode) {
                // A mode change marks every row as changed, so dispatchUpdatesTo notifies each
                // position and every row is rebound with the new view type.
                return false;
            }

            // 2. 如果布局没变，则比较 Item 的业务数据是否变化
            FunctionItem oldItem = oldList.get(oldItemPosition);
            FunctionItem newItem = newList.get(newItemPosition);

            return oldItem.isContentSame(newItem);
        }
    }


}
