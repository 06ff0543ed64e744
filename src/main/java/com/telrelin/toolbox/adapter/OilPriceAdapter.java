/*
 * Shows one row per province with its price, reading the "province" and "price" keys of each map
 * into the title and content views.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemOilPriceBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class OilPriceAdapter extends BaseAdapter<HashMap<String, Object>> {
    public OilPriceAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, final ArrayList<HashMap<String, Object>> list) {
        ItemOilPriceBinding oilPriceHolder = (ItemOilPriceBinding) binding;
        oilPriceHolder.title.setText(String.valueOf(item.get("province")));
        // String concatenation appends the yuan unit. A missing price shows as "null元", and a
        // Double value 7.5 prints as "7.5元".
        oilPriceHolder.content.setText(item.get("price") + "元");
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemOilPriceBinding.class;
    }
}
