/*
 * Binds each map row to an image-only sticker cell and loads one picture per row through Glide,
 * with center cropping and a cross-fade. The row's "comid" entry is the source whenever that key
 * is present, otherwise its "imgurl" entry is used; every row shares one view type.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemImageStickerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

    public StickerAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageStickerBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int pos, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemImageStickerBinding binder = (ItemImageStickerBinding) binding;
        // The key's presence is tested, not its value, so a row whose "comid" maps to null still
        // takes this branch and loads the string "null".
        if (item.containsKey("comid")) {

            (Glide.with(context).load(String.valueOf(item.get("comid"))).centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(binder.image);
        } else {

            (Glide.with(context).load(String.valueOf(item.get("imgurl"))).centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(binder.image);
        }

    }

}
