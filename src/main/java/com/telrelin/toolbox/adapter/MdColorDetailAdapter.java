/*
 * Shows ColorDetailItem swatches. Each card is painted with the item's hex color and prints its
 * name and hex. isColorLight then picks black or white for the text and icon tint so the labels
 * contrast with the card. A listener set through setOnMoreClickListener receives taps on each
 * row's copy view, along with the item and its position.
 */
package com.telrelin.toolbox.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.activity.MdColorActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemMdColorDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class MdColorDetailAdapter extends BaseAdapter<MdColorActivity.ColorDetailItem> {
    /**
     * Read only inside onBindView, so the listener must be set before rows are bound. Rows bound
     * earlier get no click handler until they are bound again.
     */
    private OnMoreClickListener onMoreClickListener;

    public interface OnMoreClickListener {
        void onMoreClick(View view, MdColorActivity.ColorDetailItem item, int position);
    }

    public MdColorDetailAdapter(List<MdColorActivity.ColorDetailItem> listData) {
        super((ArrayList<MdColorActivity.ColorDetailItem>) listData);
    }

    @Override
    public int getItemViewType(int itemPosition, MdColorActivity.ColorDetailItem item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMdColorDetailBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, MdColorActivity.ColorDetailItem item, int position, int viewType, ArrayList<MdColorActivity.ColorDetailItem> listData) {
        ItemMdColorDetailBinding binding = (ItemMdColorDetailBinding) _binding;

        // Color.parseColor throws IllegalArgumentException for a hex string it cannot parse.
        binding.getRoot().setCardBackgroundColor(Color.parseColor(item.getHex()));
        binding.title.setText(String.valueOf(item.getName()));
        binding.content.setText(String.valueOf(item.getHex()));
        if (isColorLight(Color.parseColor(item.getHex()))) {
            binding.title.setTextColor(Color.BLACK);
            binding.content.setTextColor(Color.BLACK);
            binding.img.setImageTintList(ColorStateList.valueOf(Color.BLACK));

        } else {
            binding.title.setTextColor(Color.WHITE);
            binding.content.setTextColor(Color.WHITE);
            binding.img.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }

        if (onMoreClickListener != null) {
            // The lambda keeps the position from this bind, so that position can be stale if the
            // list changes without the rows being rebound.
            binding.copy.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, item, position));
        }
    }

    /**
     * The weights sum to 1, so the result runs from 0 to 255 and 127.5 is the midpoint; alpha is
     * ignored. Pure red (255,0,0) gives sqrt(65025×0.299) ≈ 139.4 and counts as light. Pure blue
     * gives about 86.1 and counts as dark.
     */
    public boolean isColorLight(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // 人眼对亮度的感知（权重）：红0.299 绿0.587 蓝0.114
        double luminance = Math.sqrt(r * r * 0.299 + g * g * 0.587 + b * b * 0.114);
        return luminance > 127.5;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }
}
