/*
 * Binds a list of maps to vertical image cards. Each map's "title" goes to the title view, and its
 * "cover" URL is loaded by Glide as a bitmap, cross-faded in, passed through a GradientTransform
 * and drawn into imageview1. Values are read with String.valueOf, so a missing key shows or
 * requests the literal text "null". Every row uses one view type and one binding class.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemImageOneVBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AnimeAtlasAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AnimeAtlasAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> model, int position, int viewtype, ArrayList<HashMap<String, Object>> data) {
        // The binding is final because the anonymous target below captures it.
        final ItemImageOneVBinding binding = (ItemImageOneVBinding) viewBinding;
        binding.title.setText(String.valueOf(model.get("title")));
        // asBitmap makes Glide decode a Bitmap, which both the bitmap transform and the
        // BitmapImageTarget callback need; the cross-fade factory is wrapped in
        // BitmapTransitionFactory so it fits a bitmap request.
        Glide.with(context).asBitmap()
                .load(new GlideUrl(String.valueOf(model.get("cover"))))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0f), new float[]{0f, 0f, 0f}, 0f, 1.4f)))
                .into(new BitmapImageTarget(binding.imageview1) {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        // Receives the bitmap after the transform has run and sets it on the view.
                        binding.imageview1.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneVBinding.class;
    }
}
