/*
 * Binds map rows into ItemImageOneHBinding items, showing the "title" value and loading the "pic"
 * value with Glide into imageview1, scaled with fitCenter and shown with a cross-fade.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemImageOneHBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class JianShenListAdapter extends BaseAdapter<HashMap<String,Object>> {


    public JianShenListAdapter(ArrayList<HashMap<String, Object>> listData) {
        super(listData);
    }

    @Override
    public int getItemViewType(int itemPosition, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneHBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String,Object> item, int position, int viewType,ArrayList<HashMap<String,Object>> listData) {
        ItemImageOneHBinding binding = (ItemImageOneHBinding) _binding;

        // A missing "title" key shows the text "null".
        binding.title.setText(String.valueOf(item.get("title")));

        ((RequestBuilder) Glide.with(context)
                .load(String.valueOf(item.get("pic")))
                .fitCenter())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.imageview1);


    }
}
