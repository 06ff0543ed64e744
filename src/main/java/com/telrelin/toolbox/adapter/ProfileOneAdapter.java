/*
 * Shows each profile's name and loads its "img" URL as a bitmap through Glide. A gradient
 * transform is applied to the bitmap, and it cross-fades in when it arrives. The finished bitmap
 * goes to an anonymous BitmapImageTarget, whose setResource writes it straight into the row's
 * ImageView.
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
import com.telrelin.toolbox.databinding.ItemProfileOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ProfileOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, final ArrayList<HashMap<String, Object>> list) {
        ItemProfileOneBinding holder = (ItemProfileOneBinding) binding;
        holder.name.setText(String.valueOf(item.get("name")));
        // The cross-fade fades the old drawable out while the new one fades in.
        // BitmapTransitionFactory adapts this drawable transition so it can be used with a bitmap
        // load.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // A row without an "img" key passes the text "null" to Glide as the source.
        Glide.with(context).asBitmap().load(String.valueOf(item.get("img")))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(factory)))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5F, 0F), new float[]{0, 0, 0}, 0, 1.4F)))
                .into(new BitmapImageTarget(holder.image) {
                    @Override
                    public void setResource(Bitmap resource) {
                        holder.image.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemProfileOneBinding.class;
    }
}
