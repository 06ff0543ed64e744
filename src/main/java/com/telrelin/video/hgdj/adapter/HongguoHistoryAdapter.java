/*
 * Shows watch-history entries in the shared list-item layout, with one view type for every row.
 * Each row gets the entry's title and a subtitle of "看到: " plus the last chapter name. Its cover
 * is loaded with Glide as a bitmap, cross-faded and passed through GradientTransform before being
 * placed on imageview1.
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
import com.telrelin.video.hmdj.bean.HistoryBean;

import java.util.ArrayList;

public class HongguoHistoryAdapter extends BaseAdapter<HistoryBean> {

    public HongguoHistoryAdapter(ArrayList<HistoryBean> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position, HistoryBean item) {
        // Every row uses the same view type because all of them inflate ItemHemaListBinding.
        return 0;
    }

    @Override
    @NonNull
    public Class<? extends ViewBinding> onCreateView(@NonNull ViewGroup parent, int type) {
        return ItemHemaListBinding.class;
    }

    @Override
    public void onBindView(@NonNull ViewBinding binding, @NonNull HistoryBean item, int position, int type, @NonNull ArrayList<HistoryBean> items) {
        ItemHemaListBinding holder = (ItemHemaListBinding) binding;
        holder.title.setText(item.getTitle());
        // A null chapter name leaves just "看到: " instead of "看到: null".
        holder.subtitle.setText("看到: " + (item.getLastChapterName() == null ? "" : item.getLastChapterName()));
        // Each bind starts a new Glide request tied to the adapter's context. The cover is turned
        // into a string first, so a null cover becomes the text "null" passed to load.
        Glide
                .with(context)
                .asBitmap()
                .load(String.valueOf(item.getCover()))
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
