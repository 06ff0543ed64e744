/*
 * Binds device ranking maps into ItemDeviceRankBinding rows showing the rank, model, memory info,
 * total score and four sub-scores. Rank colours follow the same scheme as BoxOfficeAdapter: fixed
 * accents blended with the primary colour for positions 0 to 2, and theme colours for all other
 * rows.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemDeviceRankBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class DeviceRankAdapter extends BaseAdapter<HashMap<String, Object>> {
    public DeviceRankAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDeviceRankBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemDeviceRankBinding binding = (ItemDeviceRankBinding) viewBinding;
        // Every branch sets both colours, so a view that was bound earlier to a top-three row
        // loses its accent when it shows a lower row.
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
                // The theme attribute wins, and the app colour resource applies only when the
                // theme lacks that attribute.
                binding.card.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondaryContainer, ContextCompat.getColor(context, R.color.color_surfaceVariant)));
                binding.position.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, R.color.color_onBackground)));
                break;
        }
        // The rank is one-based, so position 0 shows "1".
        binding.position.setText(String.valueOf(position + 1));
        binding.title.setText(String.valueOf(item.get("modelName")));
        binding.subTitle.setText(String.valueOf(item.get("memoryInfo")));
        // Every non-digit character is removed, so "1,234,567 pts" becomes "1234567". A missing
        // key becomes "null", which has no digits, so the text ends up empty.
        binding.wd.setText(String.valueOf(item.get("totalScore")).replaceAll("\\D", ""));
        // The sub-scores are shown as given, and a missing key shows the text "null".
        binding.cpuSubTitle.setText(String.valueOf(item.get("cpuScore")));
        binding.gpuSubTitle.setText(String.valueOf(item.get("gpuScore")));
        binding.memSubTitle.setText(String.valueOf(item.get("memScore")));
        binding.uxSubTitle.setText(String.valueOf(item.get("uxScore")));
    }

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
