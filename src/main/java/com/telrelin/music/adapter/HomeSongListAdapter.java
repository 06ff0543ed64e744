/*
 * Binds a playlist tile from a string-keyed map: its name, a formatted listen count and a cover
 * image whose URL is chosen by Utils.getPlaylistImg. Each row is bound on its own, and the binds
 * share no state.
 */
package com.telrelin.music.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.format.CountFormatter;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHomeSonglistBinding;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeSongListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeSongListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Returns the given string unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeSonglistBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position reports its own view type value; onBindView does not use viewType.
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType,
                              ArrayList<HashMap<String, Object>> traceabilityArrayList) {
        ItemHomeSonglistBinding binding = (ItemHomeSonglistBinding) viewBinding;

        binding.name.setText(String.valueOf(data.get("name")));

        TextView listencnt = binding.listencnt;
        // 无法解析时按 0 显示
        int count = 0;
        try {
            // The count is parsed from the value's string form. Anything that is not a plain int,
            // such as a missing key ("null"), "12.0", or a number beyond int range, leaves count
            // at 0.
            count = Integer.parseInt(String.valueOf(data.get("listencnt")));
        } catch (NumberFormatException e) {
        }
        listencnt.setText(CountFormatter.formatCount(count, false));

        // 歌单封面
        Glide.with(context)
                .load(Utils.getPlaylistImg(data))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build()))
                .into(binding.image);
    }

}
