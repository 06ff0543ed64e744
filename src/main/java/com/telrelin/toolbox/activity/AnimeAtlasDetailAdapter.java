/*
 * Shows a list of images, one per map entry, by loading each entry's "cover" value as a URL into
 * the item layout's image view. The adapter only supplies the binding class, the per-row image
 * load and a view type, and leaves list storage and view creation to BaseAdapter.
 */
package com.telrelin.toolbox.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.model.GlideUrl;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemImageOneVBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AnimeAtlasDetailAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AnimeAtlasDetailAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // Every row uses the same single-image item layout, whatever the view type.
        return ItemImageOneVBinding.class;
    }

    @Override
    public void onBindView(ViewBinding holder1, final HashMap<String, Object> item, final int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageOneVBinding holder = (ItemImageOneVBinding) holder1;
        // The layout's title is hidden, so each row shows only the picture.
        holder.title.setVisibility(View.GONE);
        /** cover */
        Glide.with(context)
                .load(new GlideUrl(String.valueOf(item.get("cover"))))
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                ))
                .into(holder.imageview1);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returns the adapter position itself, so no two rows report the same view type.
        return position;
    }
}
