/*
 * Turns map-based drama records into list items. The title comes from "title", and the subtitle
 * from "episode_cnt" with "集" appended when that key exists. The cover comes from "cover" through
 * Glide, with a bitmap cross-fade and GradientTransform, and is written onto imageview1 by a
 * BitmapImageTarget.
 */
package com.telrelin.video.hgdj.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class HongguoListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HongguoListAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // The position itself is returned as the view type, so no two rows share a type value.
        // onCreateView ignores the type and always returns the same binding class.
        return position;
    }

    @Override
    @NonNull
    public Class<? extends ViewBinding> onCreateView(@NonNull ViewGroup parent, int type) {
        return ItemHemaListBinding.class;
    }

    @Override
    public void onBindView(@NonNull ViewBinding binding, @NonNull HashMap<String, Object> item, int position, int type, @NonNull ArrayList<HashMap<String, Object>> items) {
        ItemHemaListBinding holder = (ItemHemaListBinding) binding;
        // A missing or null "title" shows an empty label rather than the text "null".
        holder.title.setText(String.valueOf(item.get("title") == null ? "" : item.get("title")));
        // The subtitle is set only when the key exists; otherwise the view is left untouched. The
        // value is appended as is, so an episode_cnt of 80 shows "80集".
        if (item.containsKey("episode_cnt")) {
            holder.subtitle.setText(item.get("episode_cnt") + "集");
        }
        // The cover is stringified before loading; each bind issues a new request into a new
        // target on imageview1.
        Glide
                .with(context)
                .asBitmap()
                .load(String.valueOf(item.get("cover")))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0), new float[]{0f, 0f, 0f}, 0, 1.4f)))
                .into(new BitmapImageTarget(holder.imageview1) {
                    @Override
                    public void setResource(Bitmap resource) {
                        holder.imageview1.setImageBitmap(resource);
                    }
                });
    }
}
