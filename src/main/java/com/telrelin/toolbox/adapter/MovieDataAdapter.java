/*
 * Binds map rows into ItemMovieDataBinding items, showing "vod_name" as the title and
 * "vod_remarks" as the subtitle. It loads "vod_pic" as a bitmap scaled with fitCenter and passes
 * it through the same GradientTransform as the other movie adapters. A BitmapImageTarget override
 * then puts the result into imageview1.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.gradient.GradientTransform;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemMovieDataBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieDataAdapter extends BaseAdapter<HashMap<String,Object>> {


    public MovieDataAdapter(ArrayList<HashMap<String, Object>> listData) {
        super(listData);
    }

    @Override
    public int getItemViewType(int itemPosition, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieDataBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> listData) {
        ItemMovieDataBinding binding = (ItemMovieDataBinding) _binding;

        // Missing keys show the text "null".
        binding.title.setText(String.valueOf(item.get("vod_name")));
        binding.subtitle.setText(String.valueOf(item.get("vod_remarks")));

        ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .fitCenter())
                .load(String.valueOf(item.get("vod_pic")))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f,0.0f),new float[]{0.0f,0.0f,0.0f},0.0f,1.4f)))
                .into(new BitmapImageTarget(binding.imageview1) {
                    // The override writes the finished bitmap straight into imageview1.
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        binding.imageview1.setImageBitmap(resource);

                    }
                });
    }
}
