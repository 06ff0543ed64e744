/*
 * Binds string-keyed maps into ItemBingWallBinding rows, showing the title and note as text. The
 * picture URL is loaded by Glide as a bitmap and run through a GradientTransform. The result
 * reaches the image view through a BitmapImageTarget subclass, with a cross-fade between the old
 * and new images.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.RequestOptions;
import com.velmetra.libs.gradient.GradientTransform;
import com.velmetra.libs.target.BitmapImageTarget;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemBingWallBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class DayEnglishAdapter extends BaseAdapter<HashMap<String, Object>> {
    public DayEnglishAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemBingWallBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemBingWallBinding binding = (ItemBingWallBinding) viewBinding;
        binding.title.setText(String.valueOf(item.get("title")));
        binding.subtitle.setText(String.valueOf(item.get("note")));
        // asBitmap makes Glide deliver a Bitmap. That is why bitmap transition options and a
        // bitmap target are used here instead of the drawable ones.
        Glide.with(context)
                .asBitmap()
                .load(String.valueOf(item.get("picture")))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0f), new float[]{0f, 0f, 0f},0f, 1.4f)))
                .into(new BitmapImageTarget(binding.imageview1) {
                    @Override
                    public void setResource(Bitmap resource) {
                        binding.imageview1.setImageBitmap(resource);
                    }
                });
    }
}
