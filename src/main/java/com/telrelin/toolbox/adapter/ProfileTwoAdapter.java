/*
 * Shows a grid of profile thumbnails. Each row loads its "thumb" URL with Glide, scales it to fit
 * inside the image view and cross-fades it in.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemProfileTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ProfileTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, final ArrayList<HashMap<String, Object>> list) {
        ItemProfileTwoBinding holder = (ItemProfileTwoBinding) binding;
        // With the cross-fade enabled, the previous drawable fades out as the new image fades in;
        // a new factory is built on every bind.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // Loading into holder.image lets Glide clear any earlier request on that recycled view
        // first, so an old row's image does not land in the new row.
        Glide.with(context).load(String.valueOf(item.get("thumb"))).fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(holder.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemProfileTwoBinding.class;
    }
}
