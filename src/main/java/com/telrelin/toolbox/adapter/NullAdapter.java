/*
 * Supplies rows in the chip layout but binds nothing into them, so each row shows only what
 * ItemToolChipBinding holds by default.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemToolChipBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NullAdapter extends BaseAdapter<HashMap<String, Object>> {
    public NullAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    /**
     * Left empty on purpose: item, position and list are never read here.
     */
    @Override
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, final ArrayList<HashMap<String, Object>> list) {

    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemToolChipBinding.class;
    }
}
