/*
 * Binds a wallpaper thumbnail row: Glide loads the map's thumb URL with a fixed size suffix, fits
 * it centered and cross-fades it into the row image, with view type 0 and one binding class for
 * every item.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemWallThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallThreeAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> value) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> value, int position, int itemViewType, ArrayList<HashMap<String, Object>> data) {
        // The suffix is joined with an ampersand, so the thumb URL is expected to carry a query
        // string already; a missing thumb yields a URL starting with null. The raw RequestBuilder
        // cast lets transition chain after fitCenter without generic type checks.
        ItemWallThreeBinding itemBinding = (ItemWallThreeBinding) binding;
        ((RequestBuilder) Glide.with(context)
                .load(value.get("thumb") + "&imageView2/3/h/360")
                .fitCenter())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallThreeBinding.class;
    }
}
