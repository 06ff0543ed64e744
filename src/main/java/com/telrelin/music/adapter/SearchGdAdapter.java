/*
 * Shows playlist search results from maps holding name, songnum and pic, as rows with a name, a
 * song count and a cover image in the shared song-list layout.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSongListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchGdAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SearchGdAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Strings are kept in plain text, so this returns its input unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position is its own view type.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemSongListBinding itemBinding = (ItemSongListBinding) viewBinding;
        // String.valueOf shows a missing name as the text "null".
        itemBinding.name.setText(String.valueOf(item.get("name")));
        // The count is followed by the 首 suffix, so a songnum of 25 shows as "25首".
        itemBinding.listencnt.setText(item.get("songnum") + "首");
        // The cover loads with a center crop, immediate priority and a cross-fade, from whatever
        // string the pic key holds.
        Glide.with(context).load(String.valueOf(item.get("pic"))).centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSongListBinding.class;
    }
}
