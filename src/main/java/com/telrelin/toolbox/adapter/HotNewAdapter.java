/*
 * Binds a ranked list of map rows into ItemHotNewBinding cards, showing the one-based rank, the
 * "title" value and a "hot" value shortened by formatNumber. The first three rows get fixed accent
 * card colors blended toward the theme's primary color, with white rank text. Every later row
 * takes theme colors, each with a fallback resource color. All rows share one view type.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Color;
import android.icu.text.DecimalFormat;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHotNewBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HotNewAdapter extends BaseAdapter<HashMap<String, Object>> {


    public HotNewAdapter(ArrayList<HashMap<String, Object>> listData) {
        super(listData);
    }

    @Override
    public int getItemViewType(int itemPosition, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHotNewBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> listData) {
        ItemHotNewBinding binding = (ItemHotNewBinding) _binding;


        // 设置序号和颜色
        if (position == 0) {
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#FF4C4F")));
            binding.position.setTextColor(Color.WHITE);
        } else if (position == 1) {
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#F9AE17")));
            binding.position.setTextColor(Color.WHITE);
        } else if (position == 2) {
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#1890FF")));
            binding.position.setTextColor(Color.WHITE);
        } else {
            // MaterialColors.getColor returns the given fallback color when the theme does not
            // define the attribute.
            binding.card.setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSecondaryContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
            binding.position.setTextColor(MaterialColors.getColor(context, R.attr.colorSecondary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
        }

        // 设置序号
        binding.position.setText(String.valueOf(position + 1));

        // 设置标题
        binding.title.setText(String.valueOf(item.get("title")));

        // 设置热度
        try {
            // Numbers are shortened, any other non-null value is shown as text, and null clears
            // the text.
            Object hotValue = item.get("hot");
            if (hotValue instanceof Integer) {
                binding.size.setText(formatNumber((Integer) hotValue));
            } else if (hotValue instanceof Number) {
                // Other number types are narrowed with intValue, so a value such as 12345.6 loses
                // its fraction before formatting.
                binding.size.setText(formatNumber(((Number) hotValue).intValue()));
            } else if (hotValue != null) {
                binding.size.setText(String.valueOf(hotValue));
            } else {
                binding.size.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values below 10000, negatives included, come back unchanged. Larger values are divided by
     * 10000, rounded to a whole number and given the 万 suffix, so 123456 becomes 12.3456 and then
     * "12万", while 9999 stays "9999".
     */
    private String formatNumber(int number) {
        if (number < 10_000) {
            return String.valueOf(number);
        }
        DecimalFormat df = new DecimalFormat("#");
        return df.format(number / 10_000.0) + "万";
    }
}
