/*
 * Binds category or search items, each held as a HashMap, to the shared list item layout. The
 * title comes from bookName. The subtitle comes from coverBottomTips when that key is present,
 * otherwise from playNum. The cover URL in coverWap is loaded by Glide as a bitmap, cross-faded in
 * and run through a GradientTransform before a custom target sets it on the image view. Each
 * position is reported as its own view type.
 */
package com.telrelin.video.hmdj.adapter;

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
import com.telrelin.toolbox.databinding.ItemHemaListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HemaListAdapter extends BaseAdapter<HashMap<String, Object>> {
    
    public HemaListAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
    
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType,
                             ArrayList<HashMap<String, Object>> allItems) {
        ItemHemaListBinding itemBinding = (ItemHemaListBinding) binding;
        // String.valueOf shows a missing bookName as the text "null" instead of throwing.
        itemBinding.title.setText(String.valueOf(item.get("bookName")));

        // containsKey is checked, not the value, so a key that is present with a null value still
        // wins and shows "null".
        if (item.containsKey("coverBottomTips")) {
            itemBinding.subtitle.setText(String.valueOf(item.get("coverBottomTips")));
        } else {
            itemBinding.subtitle.setText(String.valueOf(item.get("playNum")));
        }
        // context comes from BaseAdapter, and the load follows its lifecycle.
        Glide.with( context)
                .asBitmap()
                .load(String.valueOf(item.get("coverWap")))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build())))
                .apply(RequestOptions.bitmapTransform(
                        new GradientTransform(
                                new PointF(0.5f, 0f),
                                new float[]{0f, 0f, 0f},
                                0f,
                                1.4f
                        )
                ))
                .into(new BitmapImageTarget(itemBinding.imageview1) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // Sets the bitmap on the view this target was created for.
                        itemBinding.imageview1.setImageBitmap(resource);
                    }
                });
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // The position is returned as the view type, so every row has its own type and views are
        // not reused across positions. onCreateView ignores the type and gives every row the same
        // binding.
        return position;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // BaseAdapter creates the view from this binding class whatever viewType is.
        return ItemHemaListBinding.class;
    }
}
