/*
 * Binds plain strings as numbered rows in ItemHotNewBinding and hides the size view. On a view's
 * first bind, the card and rank colours from the layout are saved in view tags. Later binds can
 * then switch between the top-three accents and those saved colours.
 */
package com.telrelin.toolbox.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHotNewBinding;

import java.util.ArrayList;

public class Day60Adapter extends BaseAdapter<String> {

    public Day60Adapter(ArrayList<String> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, String item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHotNewBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, String item, int position, int viewType, ArrayList<String> list) {
        ItemHotNewBinding binding = (ItemHotNewBinding) viewBinding;
        binding.size.setVisibility(View.GONE);
        // Only the first three rows get accent colours here, blended toward the theme's primary
        // colour. Later rows get back the colours the view had from its layout.
        if (binding.card.getTag(binding.card.getId()) == null) {
            binding.card.setTag(binding.card.getId(), binding.card.getCardBackgroundColor());
            binding.position.setTag(binding.position.getId(), binding.position.getTextColors());
        }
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
                // The tag is read back as the ColorStateList that getCardBackgroundColor and
                // getTextColors stored above.
                binding.card.setCardBackgroundColor((ColorStateList) binding.card.getTag(binding.card.getId()));
                binding.position.setTextColor((ColorStateList) binding.position.getTag(binding.position.getId()));
                break;
        }
        // Position 0 shows "1" and position 9 shows "10".
        binding.position.setText(String.valueOf(position + 1));
        binding.title.setText(item);
    }
}
