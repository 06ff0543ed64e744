/*
 * Binds one wallpaper-category row from a string-keyed map: the name, a count with a unit suffix,
 * and a cover image. Glide fetches the cover as a bitmap, runs it through a gradient transform and
 * cross-fades it into the row's image view. Every item reports view type 0, so one binding class,
 * returned from onCreateView, serves all rows.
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
import com.telrelin.toolbox.databinding.ItemWallOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> value) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> value, int position, int itemViewType, ArrayList<HashMap<String, Object>> data) {
        ItemWallOneBinding itemBinding = (ItemWallOneBinding) binding;
        // String.valueOf turns a missing name into the text null instead of throwing.
        itemBinding.name.setText(String.valueOf(value.get("name")));
        // Concatenation likewise shows null followed by the suffix when count is absent.
        itemBinding.count.setText((value.get("count") + "张"));
        Glide.with(context)
                .asBitmap()
                .load(String.valueOf(value.get("cover")))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0.0f), new float[]{0.0f, 0.0f, 0.0f}, 0.0f, 1.4f)))
                .into(new BitmapImageTarget(itemBinding.image) {
                    // Overriding setResource places the finished, transformed bitmap directly on
                    // the same image view the target was built around.
                    @Override
                    public void setResource(Bitmap resource) {
                        itemBinding.image.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallOneBinding.class;
    }
}
