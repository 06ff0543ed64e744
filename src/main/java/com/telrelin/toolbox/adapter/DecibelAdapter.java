/*
 * Binds string-keyed maps into ItemDecibelBinding cards with a title, three text lines and an
 * optional colour. On the first bind, the card's layout colour is kept in its plain tag, so a row
 * without a usable colour can return to it.
 */
package com.telrelin.toolbox.adapter;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemDecibelBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class DecibelAdapter extends BaseAdapter<HashMap<String, Object>> {
    public DecibelAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDecibelBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemDecibelBinding binding = (ItemDecibelBinding) viewBinding;
        binding.title.setText(String.valueOf(item.get("title")));
        binding.text1.setText(String.valueOf(item.get("text1")));
        binding.text2.setText(String.valueOf(item.get("text2")));
        binding.text3.setText(String.valueOf(item.get("text3")));
        // The colour is applied only when it is stored as an Integer. A null, Long or String
        // restores the card's default colour.
        if (!(binding.card.getTag() instanceof ColorStateList)) {
            binding.card.setTag(binding.card.getCardBackgroundColor());
        }
        if (item.get("color") instanceof Integer) {
            // harmonizeWithPrimary shifts the item's colour toward the theme's primary colour
            // before it is applied.
            binding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, (Integer) item.get("color")));
        } else {
            binding.card.setCardBackgroundColor((ColorStateList) binding.card.getTag());
        }
    }
}
