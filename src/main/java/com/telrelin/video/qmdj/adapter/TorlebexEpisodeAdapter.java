/*
 * Shows episodes labelled 1 to n by position, not by data, and marks one selected episode with a
 * container color and a running level-meter view. The selection lives only in this adapter.
 * setSelection rebinds just the old and new rows, and onBindView then picks the look for each row
 * from the stored position.
 */
package com.telrelin.video.qmdj.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHemaEpisodeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class TorlebexEpisodeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public TorlebexEpisodeAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int pos, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int pos, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHemaEpisodeBinding binding = (ItemHemaEpisodeBinding) viewBinding;
        // 显示集数
        binding.name.setText(String.valueOf(pos + 1));
        // 高亮逻辑
        if (selected == pos) {
            // MaterialColors falls back to the toolbox color when the theme lacks the attribute.
            binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimaryContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background)));
            binding.vumeterView.resume();
            binding.vumeterView.setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainerHighest, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
            // The meter is paused as well as hidden, so a recycled unselected row does not keep
            // animating.
            binding.vumeterView.pause();
            binding.vumeterView.setVisibility(View.GONE);
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHemaEpisodeBinding.class;
    }

    // 记录当前选中的位置
    private int selected = -1;

    public void setSelection(int pos) {
        if (selected != pos) {
            // For example, going from 2 to 5 rebinds rows 2 and 5. Passing -1 clears the highlight
            // by refreshing only the old row, and passing the current value does nothing.
            if (selected >= 0) notifyItemChanged(selected);
            selected = pos;
            if (selected >= 0) notifyItemChanged(selected);
        }
    }

    public int getSelection() {
        return selected;
    }

}
