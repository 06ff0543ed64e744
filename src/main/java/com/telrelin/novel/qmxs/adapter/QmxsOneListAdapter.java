/*
 * Binds a one-layout list of untyped HashMap items through BaseAdapter. Each row loads the item's
 * image_link through Glide, center-cropped with a cross-fade at immediate priority. It renders the
 * title as compact HTML and shows sub_title as plain text.
 */
package com.telrelin.novel.qmxs.adapter;

import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemQmxsOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class QmxsOneListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public QmxsOneListAdapter(ArrayList<HashMap<String, Object>> abList) {
        super(abList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> abData) {
        // Every row shares one layout, so the view type is always 0.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int position) {
        // BaseAdapter builds rows from this binding class, whatever the second argument is.
        return ItemQmxsOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int i, int i1, ArrayList<HashMap<String, Object>> abList) {
        // The cast holds because onCreateView returns only this binding class.
        ItemQmxsOneBinding binding = (ItemQmxsOneBinding) viewBinding;

        // 使用 Glide 加载网络图片
        Glide.with(context)
                .load(String.valueOf(item.get("image_link"))) // 加载 item 中的图片链接
                .centerCrop()
                .override(Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                ))
                .into(binding.image);


        // 设置标题和简介
        binding.name.setText(HtmlCompat.fromHtml(String.valueOf(item.get("title")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // A missing sub_title key shows the text "null" through String.valueOf.
        binding.content.setText(String.valueOf(item.get("sub_title")));
    }
}
