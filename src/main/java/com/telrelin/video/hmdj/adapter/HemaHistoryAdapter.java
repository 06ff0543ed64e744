/*
 * Binds HistoryBean entries to the shared list item layout: the title, a subtitle built from the
 * last chapter name, and a cover image. Glide loads the cover as a bitmap, cross-fades it in and
 * runs it through a GradientTransform. A custom target then sets the result on the item's image
 * view. Every row uses one view type and one binding class.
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
import com.telrelin.video.hmdj.bean.HistoryBean;

import java.util.ArrayList;

/**
 * 历史记录列表适配器
 */
public class HemaHistoryAdapter extends BaseAdapter<HistoryBean> {
    
    public HemaHistoryAdapter(ArrayList<HistoryBean> data) {
        super(data);
    }
    
    @Override
    public void onBindView(ViewBinding binding, HistoryBean item, int position, int viewType,
                           ArrayList<HistoryBean> allItems) {
        ItemHemaListBinding itemBinding = (ItemHemaListBinding) binding;
        itemBinding.title.setText(item.getTitle());

        // String concatenation shows a null chapter name as the text "null".
        itemBinding.subtitle.setText("看到: " + item.getLastChapterName());
        // context comes from BaseAdapter. Glide ties the load to that context's lifecycle.
        Glide.with( context)
                .asBitmap()
                .load(String.valueOf(item.getCover()))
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
                        // Sets the bitmap on the same view this target was created for.
                        itemBinding.imageview1.setImageBitmap(resource);
                    }
                });
    }
    
    @Override
    public int getItemViewType(int position, HistoryBean item) {
        // With a single view type, all rows share one pool of recycled views.
        return 0;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // BaseAdapter creates the view from this binding class; viewType is not used.
        return ItemHemaListBinding.class;
    }
}
