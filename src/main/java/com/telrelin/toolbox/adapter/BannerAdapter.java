/*
 * Pairs a list of maps with the banner item layout, with view type 0 for every row.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemBannerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerAdapter extends BaseAdapter<HashMap<String, Object>> {

    public BannerAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> model, int position, int viewtype, ArrayList<HashMap<String, Object>> data) {

    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // The same binding class is returned for any viewType.
        return ItemBannerBinding.class;
    }

}
