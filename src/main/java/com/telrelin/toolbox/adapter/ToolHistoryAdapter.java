/*
 * Shows recently used tools, binding each row's name and icon through the generated
 * ItemToolHistoryBinding.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.tool.FunctionItem;
import com.telrelin.toolbox.databinding.ItemToolHistoryBinding;

import java.util.ArrayList;

public class ToolHistoryAdapter extends BaseAdapter<FunctionItem> {
    public ToolHistoryAdapter(ArrayList<FunctionItem> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // Every row uses ItemToolHistoryBinding, matching the single view type 0 returned below.
        return ItemToolHistoryBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, FunctionItem item, int position, int viewType, ArrayList<FunctionItem> list) {
        ItemToolHistoryBinding binding = (ItemToolHistoryBinding) viewBinding;
        // String.valueOf turns a null name into the text "null".
        binding.tvToolName.setText(String.valueOf(item.getName()));
        binding.ivToolIcon.setImageResource(item.getIconRes());
    }

    @Override
    public int getItemViewType(int position, FunctionItem data) {
        return 0;
    }
}
