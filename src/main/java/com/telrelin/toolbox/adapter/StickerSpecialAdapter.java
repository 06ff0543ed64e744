/*
 * Binds each map row to a special sticker card. The "title" entry becomes the title text,
 * "imageUrl" is loaded into the main image and "icon" into the header image. Both images go
 * through Glide with center cropping and a cross-fade, and all rows share one view type.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemStickerSpecialBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerSpecialAdapter extends BaseAdapter<HashMap<String, Object>> {

    public StickerSpecialAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemStickerSpecialBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int pos, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemStickerSpecialBinding binder = (ItemStickerSpecialBinding) binding;

        // Each of the two Glide requests has its own target view, so starting one does not cancel
        // the other. A missing key becomes the text or URL "null".
        binder.title.setText(String.valueOf(item.get("title")));
        (Glide.with(context).load(String.valueOf(item.get("imageUrl"))).centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binder.imageview1);
        (Glide.with(context).load(String.valueOf(item.get("icon"))).centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binder.header);

    }

}
