/*
 * Shows a list of strings, one per row, each in a button-style item layout with its text centred.
 * getItemViewType always returns 0 and onCreateView always names the same binding class, so every
 * row shares one layout.
 */
package com.telrelin.toolbox.adapter;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemDszbButtonBinding;

import java.util.ArrayList;

public class AbbreviationAdapter extends BaseAdapter<String> {

    public AbbreviationAdapter(ArrayList<String> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, String model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, String model, int position, int viewtype, ArrayList<String> data) {
        ItemDszbButtonBinding binding = (ItemDszbButtonBinding) viewBinding;
        binding.text.setText(model);
        // Centring is applied on every bind, so the text is centred whatever gravity the layout
        // itself declares.
        binding.text.setGravity(Gravity.CENTER);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDszbButtonBinding.class;
    }
}
