/*
 * Binds map rows into ItemIconSearchBinding items, showing the "name" value as the title and
 * parsing the "show_svg" value as SVG markup to render into the image view. All rows share one
 * view type.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.caverock.androidsvg.SVG;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class IconSearchAdapter extends BaseAdapter<HashMap<String,Object>> {

    public IconSearchAdapter(ArrayList<HashMap<String, Object>> listData) {
        super(listData);
    }

    @Override
    public int getItemViewType(int itemPosition, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIconSearchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String,Object> item, int position, int viewType,ArrayList<HashMap<String,Object>> listData) {
        ItemIconSearchBinding binding = (ItemIconSearchBinding) _binding;

        // A missing "name" key shows the text "null".
        binding.title.setText(String.valueOf(item.get("name")));

        // A missing "show_svg" parses the text "null" and fails; the error is logged and the
        // image is cleared.
        try {
            SVG svg = SVG.getFromString(String.valueOf(item.get("show_svg")));
            binding.img.setSVG(svg);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the drawable keeps a recycled row from showing the icon of the row it held
            // before.
            binding.img.setImageDrawable(null);
        }

    }

}
