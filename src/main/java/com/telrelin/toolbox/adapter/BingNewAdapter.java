/*
 * Binds maps to horizontal image cards. "title" goes to the title view, and "imageUrl" is appended
 * to the Bing host to form the image URL. Glide loads that URL as a bitmap, cross-fades it, passes
 * it through a GradientTransform and draws it into imageview1. One view type and one binding class
 * serve every row.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemImageOneHBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BingNewAdapter extends BaseAdapter<HashMap<String, Object>> {

    public BingNewAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> model, int position, int viewtype, ArrayList<HashMap<String, Object>> data) {
        // The binding is final so the anonymous target below can capture it.
        final ItemImageOneHBinding binding = (ItemImageOneHBinding) viewBinding;
        binding.title.setText(String.valueOf(model.get("title")));
        // "imageUrl" must be a path relative to the host that starts with "/"; a missing key gives
        // a URL ending in "null". asBitmap is needed because both the bitmap transform and
        // BitmapImageTarget work on a Bitmap.
        Glide.with(context).asBitmap()
                .load("https://www.bing.com" + model.get("imageUrl"))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0f), new float[]{0f, 0f, 0f}, 0f, 1.4f)))
                .into(new BitmapImageTarget(binding.imageview1) {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        // Sets the transformed bitmap once Glide delivers it.
                        binding.imageview1.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneHBinding.class;
    }

}
