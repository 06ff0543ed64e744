/*
 * Binds each map row to a single image loaded from its "img" entry and scaled with fitCenter, so
 * the whole picture fits inside the view. The request runs at Priority.IMMEDIATE and cross-fades
 * in; a missing key becomes the URL "null". All rows share one view type.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemWallTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class TjQsyAdapter extends BaseAdapter<HashMap<String, Object>> {

    public TjQsyAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallTwoBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int pos, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemWallTwoBinding binder = (ItemWallTwoBinding) binding;

        (Glide.with(context).load(String.valueOf(item.get("img"))).fitCenter())
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binder.image);

    }

}
