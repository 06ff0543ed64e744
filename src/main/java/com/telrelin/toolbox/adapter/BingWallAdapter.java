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
import com.telrelin.toolbox.databinding.ItemBingWallBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BingWallAdapter extends BaseAdapter<HashMap<String, Object>> {

    public BingWallAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> model) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> model, int position, int viewtype, ArrayList<HashMap<String, Object>> data) {
        final ItemBingWallBinding binding = (ItemBingWallBinding) viewBinding;
        binding.title.setText(String.valueOf(model.get("title")));
        binding.subtitle.setText(String.valueOf(model.get("copyright")));
        // "url" must be a host-relative path that starts with "/", or the concatenated address is
        // malformed. The request uses asBitmap so the transform and BitmapImageTarget both receive
        // a Bitmap.
        Glide.with(context).asBitmap()
                .load("https://s.cn.bing.net" + model.get("url"))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0f), new float[]{0f, 0f, 0f}, 0f, 1.4f)))
                .into(new BitmapImageTarget(binding.imageview1) {
                    // The anonymous target captures the final binding and sets the loaded bitmap
                    // directly on imageview1.
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        binding.imageview1.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemBingWallBinding.class;
    }

}
