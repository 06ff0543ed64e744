/*
 * Shows one numbered item per episode and highlights a single selected position. Each label is the
 * row's 1-based position, so the map contents are not read when binding. setSelection records the
 * new index and asks only the old and new rows to rebind. onBindView gives the selected row the
 * primary container color and runs its meter view. Every other row gets the surface color, with
 * its meter paused and hidden.
 */
package com.telrelin.video.hmdj.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHemaEpisodeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HemaEpisodeAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * -1 means nothing is selected; setSelection treats any negative index as no selection.
     */
    private int selected = -1;

    public int getSelection() {
        return selected;
    }
    
    public HemaEpisodeAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType,
                             ArrayList<HashMap<String, Object>> allItems) {
        ItemHemaEpisodeBinding itemBinding = (ItemHemaEpisodeBinding) binding;
        // Position 0 shows "1", position 1 shows "2", and so on.
        itemBinding.name.setText(String.valueOf(position+1));

        // 设置选中状态的背景颜色
        if (selected == position) {
            // MaterialColors.getColor falls back to the given resource color when the theme does
            // not define the attribute.
            itemBinding.getRoot().setCardBackgroundColor(
                    MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimaryContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background)));
            itemBinding.vumeterView.resume();
            itemBinding.vumeterView.setVisibility(View.VISIBLE);
        } else {
            itemBinding.getRoot().setCardBackgroundColor(
                    MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainerHighest, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
            // Needed because RecyclerView reuses views; a recycled view that was selected would
            // otherwise keep its meter running and visible.
            itemBinding.vumeterView.pause();
            itemBinding.vumeterView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHemaEpisodeBinding.class;
    }

    public void setSelection(int position) {
        // Choosing the same index does nothing. Moving from 2 to 5 refreshes only rows 2 and 5,
        // and setSelection(-1) refreshes only the old row, which clears the highlight.
        if (selected != position) {
            // 通知之前选中的项更新
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
            this.selected = position;
            // 通知新选中的项更新
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
        }
    }
}
