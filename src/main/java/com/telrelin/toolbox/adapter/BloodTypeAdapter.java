/*
 * Shows one card per blood type from maps with "type", "percentage" and "progress" keys. Card and
 * indicator colours are chosen by position. The type fills the badge and title, the percentage
 * text is shown as given, and the progress value drives an animated indicator. One view type and
 * one binding class serve every row.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemBloodTypeBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class BloodTypeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public BloodTypeAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> model, int position, int viewtype, ArrayList<HashMap<String, Object>> data) {
        final ItemBloodTypeBinding binding = (ItemBloodTypeBinding) viewBinding;
        // Positions 0, 1 and 2 each get their own fixed colour, and every later position shares
        // the fourth. Each colour passes through harmonizeWithPrimary, which shifts its hue toward
        // the theme's primary colour, and the card and indicator get the same result.
        if (position == 0) {
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#FF4C4F")));
            binding.position.setTextColor(Color.WHITE);
            binding.progress.setIndicatorColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#FF4C4F")));
        } else if (position == 1) {
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#F9AE17")));
            binding.position.setTextColor(Color.WHITE);
            binding.progress.setIndicatorColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#F9AE17")));
        } else if (position == 2) {
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#1890FF")));
            binding.position.setTextColor(Color.WHITE);
            binding.progress.setIndicatorColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#1890FF")));
        } else {
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#4CAF50")));
            binding.position.setTextColor(Color.WHITE);
            binding.progress.setIndicatorColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#4CAF50")));
        }
        binding.position.setText(String.valueOf(model.get("type")));
        // The type is followed by the Chinese suffix for "blood type", so "A" gives "A型血".
        binding.title.setText(model.get("type") + "型血");
        binding.gl.setText(String.valueOf(model.get("percentage")));
        int progress = 0;
        // Only a plain integer string parses: "38" sets 38, while "38.5" or a missing key ("null")
        // leaves the progress at 0.
        try {
            progress = Integer.parseInt(String.valueOf(model.get("progress")));
        } catch (NumberFormatException e) {
            // a non-integer progress value falls back to 0
        }
        // The true flag animates the indicator to the new value.
        binding.progress.setProgress(progress, true);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemBloodTypeBinding.class;
    }

    private String formatNumber(double num) {
        DecimalFormat df;
        if (num < 10000) {
            df = new DecimalFormat("#.##");
            return df.format(num);
        } else {
            df = new DecimalFormat("#.##");
            return df.format(num / 10000);
        }
    }
}
