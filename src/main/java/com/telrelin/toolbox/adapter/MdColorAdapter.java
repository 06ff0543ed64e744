/*
 * Shows ColorFamily items as colored cards, with at most one marked as checked. setSelection moves
 * the checked index and asks for the old and new rows to be rebound, and onBindView then draws
 * each row's checked state from that index.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.activity.MdColorActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemMdColorBinding;

import java.util.ArrayList;
import java.util.List;

public class MdColorAdapter extends BaseAdapter<MdColorActivity.ColorFamily> {
    /**
     * Index of the checked row, or -1 when no row is checked.
     */
    private int selected = -1;

    public MdColorAdapter(List<MdColorActivity.ColorFamily> listData) {
        super((ArrayList<MdColorActivity.ColorFamily>) listData);
    }

    @Override
    public int getItemViewType(int itemPosition, MdColorActivity.ColorFamily item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMdColorBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, MdColorActivity.ColorFamily item, int position, int viewType,ArrayList<MdColorActivity.ColorFamily> listData) {
        ItemMdColorBinding binding = (ItemMdColorBinding) _binding;

        binding.getRoot().setCardBackgroundColor(item.getColor());

        // Setting the checked state on every bind keeps recycled rows from carrying a stale check.
        binding.cardview.setChecked(selected==position);


    }
    /**
     * Example: with row 2 checked, setSelection(5) rebinds rows 2 and 5, which leaves 2 unchecked
     * and 5 checked. Calling it again with 5 does nothing.
     */
    public void setSelection(int position) {
        if (selected != position) {
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
            selected = position;
            notifyItemChanged(selected);
        }

    }

}
