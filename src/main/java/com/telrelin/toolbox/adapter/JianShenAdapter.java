/*
 * Binds map rows into ItemJianshenBinding items. "pname" fills the content text and "name" fills
 * the name text. The "pic" value is loaded with Glide into the image, center-cropped and shown
 * with a cross-fade.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemJianshenBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class JianShenAdapter extends BaseAdapter<java.util.HashMap<String, Object>> {


    public JianShenAdapter(ArrayList<HashMap<String, Object>> listData) {
        super(listData);
    }

    @Override
    public int getItemViewType(int itemPosition, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemJianshenBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> listData) {
        ItemJianshenBinding binding = (ItemJianshenBinding) _binding;

        // Missing keys show the text "null", since String.valueOf turns null into that string.
        binding.content.setText(String.valueOf(item.get("pname")));

        binding.name.setText(String.valueOf(item.get("name")));

        ((RequestBuilder) Glide.with(context)
                .load(String.valueOf(item.get("pic")))
                .centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);


    }

}
