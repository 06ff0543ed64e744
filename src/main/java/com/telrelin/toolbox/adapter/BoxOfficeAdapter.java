/*
 * Binds box-office rows of string-keyed maps into ItemBoxOfficeBinding, with one view type for
 * every row. The row's position picks the card and rank colours. Then the name, premiere date,
 * average price and sales figure are written. The sales value is parsed and passed to
 * formatNumber, whose 10000 threshold matches the one that picks the unit label.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemBoxOfficeBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class BoxOfficeAdapter extends BaseAdapter<HashMap<String, Object>> {
    public BoxOfficeAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemBoxOfficeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemBoxOfficeBinding binding = (ItemBoxOfficeBinding) viewBinding;
        // Rows 0 to 2 get fixed accent colours blended toward the theme's primary colour. The
        // default branch also sets both colours, so a view that was bound earlier to a top row
        // does not keep its accent.
        switch (position) {
            case 0:
                binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#FF4C4F")));
                binding.position.setTextColor(Color.WHITE);
                break;
            case 1:
                binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#F9AE17")));
                binding.position.setTextColor(Color.WHITE);
                break;
            case 2:
                binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#1890FF")));
                binding.position.setTextColor(Color.WHITE);
                break;
            default:
                // The theme attribute is read first, and the app colour resource is used only when
                // the theme does not define it.
                binding.card.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondaryContainer, ContextCompat.getColor(context, R.color.color_surfaceVariant)));
                binding.position.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, R.color.color_onBackground)));
                break;
        }
        // The rank is one-based, so position 0 shows "1".
        binding.position.setText(String.valueOf(position + 1));
        binding.title.setText(String.valueOf(item.get("name")));
        // A missing key shows as the word "null", because string concatenation turns a null into
        // that text.
        binding.subTitle.setText(item.get("premiereDate") + " | 均价：" + item.get("avgPrice") + "元");
        try {
            // A missing or non-numeric value throws here and is caught below, so the figure and
            // unit are cleared for this row.
            double sales = Double.parseDouble(String.valueOf(item.get("salesInWan")));
            binding.wd.setText(formatNumber(sales));
            // Sales are counted in 万, and 10000 万 make one 亿, so values from 10000 up are labelled
            // 亿元 after formatNumber divides them.
            if (sales < 10000) {
                binding.dw.setText("万元");
            } else {
                binding.dw.setText("亿元");
            }
        } catch (Exception e) {
            binding.wd.setText("");
            binding.dw.setText("");
            e.printStackTrace();
        }
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros. For example, 9876.5 gives
     * "9876.5", while 23456.7 is divided to 2.34567 and gives "2.35".
     */
    private String formatNumber(double number) {
        if (number < 10000) {
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(number);
        } else {
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(number / 10000);
        }
    }
}
