/*
 * Shows each string in the list as an image, which Glide loads centre-cropped and cross-faded into
 * the item's image view. Every row uses the same view type and binding class.
 */
package com.telrelin.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemApkDetailBinding;

import java.util.ArrayList;

public class ApkDetailAdapter extends BaseAdapter<String> {

    public ApkDetailAdapter(ArrayList<String> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, String model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, String model, int position, int viewtype, ArrayList<String> data) {
        // Only the image is bound, so the model string must be something Glide can load, such as a
        // URL or file path. setCrossFadeEnabled(true) fades the old drawable out while the new one
        // fades in.
        final ItemApkDetailBinding binding = (ItemApkDetailBinding) viewBinding;
        ((RequestBuilder) Glide.with(context).load(model).centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemApkDetailBinding.class;
    }

}
