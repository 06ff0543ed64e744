/*
 * Binds map rows into ItemMovieBinding items: a "title", an optional "description" subtitle, and a
 * cover. The cover comes from "cdncover", loaded as a bitmap through the shared GradientTransform
 * into imageview1.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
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
import com.telrelin.toolbox.databinding.ItemMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieItemAdapter extends BaseAdapter<HashMap<String,Object>> {


    public MovieItemAdapter(ArrayList<HashMap<String, Object>> listData) {
        super(listData);
    }

    @Override
    public int getItemViewType(int itemPosition, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> listData) {
        ItemMovieBinding binding = (ItemMovieBinding) _binding;

        binding.title.setText(String.valueOf(item.get("title")));
        // The check is on the key, not the value. A key that is present with a null value shows
        // "null", and an absent key hides the subtitle.
        if (item.containsKey("description")) {

            // Both branches set the visibility, because a recycled row may carry the state of the
            // row it showed before.
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText(String.valueOf(item.get("description")));
        } else {

            binding.subtitle.setVisibility(View.GONE);
        }

        Glide.with(context)
                .asBitmap()
                .load("https:" + item.get("cdncover"))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f,0.0f),new float[]{0.0f,0.0f,0.0f},0.0f,1.4f)))
                .into(new BitmapImageTarget(binding.imageview1) {
                    // Puts the finished bitmap straight into imageview1.
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        binding.imageview1.setImageBitmap(resource);

                    }
                });
    }
}
