/*
 * Binds a wallpaper thumbnail row by loading the map's thumb URL unchanged through Glide, fitting
 * it centered and cross-fading it into the row image; all items share view type 0 and a single
 * binding class.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemWallTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> value) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> value, int position, int itemViewType, ArrayList<HashMap<String, Object>> data) {
        // String.valueOf makes a missing thumb load the text null as its URL, and the cast to raw
        // RequestBuilder lets the cross-fade transition chain after fitCenter without generic
        // checks.
        ItemWallTwoBinding itemBinding = (ItemWallTwoBinding) binding;
        ((RequestBuilder) Glide.with(context)
                .load(String.valueOf(value.get("thumb")))
                .fitCenter())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallTwoBinding.class;
    }
}
