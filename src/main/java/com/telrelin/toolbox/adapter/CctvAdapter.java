/*
 * Binds news-style items from string-keyed maps into ItemCctvBinding rows. Each row shows the
 * title, the date and brief on two lines, and an image loaded from a URL through Glide with a
 * cross-fade.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemCctvBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class CctvAdapter extends BaseAdapter<HashMap<String, Object>> {
    public CctvAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemCctvBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemCctvBinding binding = (ItemCctvBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get("title")));
        binding.content.setText(item.get("focus_date") + "\n" + item.get("brief"));
        // Integer.MIN_VALUE passed to override is Glide's original-size marker, so the request
        // asks for the image's own size instead of the view's size. IMMEDIATE is the highest
        // request priority. With cross-fade enabled, the old drawable fades out while the new one
        // fades in.
        Glide.with(context)
                .load(String.valueOf(item.get("image")))
                .centerCrop()
                .override(Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }
}
