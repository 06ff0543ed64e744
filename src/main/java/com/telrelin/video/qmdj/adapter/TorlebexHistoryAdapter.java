/*
 * Binds saved HistoryBean entries into list rows, showing the title, a subtitle naming the last
 * chapter watched, and a cover. The cover is loaded through Glide as a bitmap with a cross-fade
 * and a gradient transform. Every row uses the same view type and layout.
 */
package com.telrelin.video.qmdj.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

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

public class TorlebexHistoryAdapter extends BaseAdapter<HistoryBean> {

    public TorlebexHistoryAdapter(ArrayList<HistoryBean> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int pos, HistoryBean item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HistoryBean item, int pos, int viewType, ArrayList<HistoryBean> data) {
        ItemHemaListBinding binding = (ItemHemaListBinding) viewBinding;

        binding.title.setText(item.getTitle());
        // String concatenation turns a null chapter name into the text "null".
        binding.subtitle.setText("看到: " + item.getLastChapterName());
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(String.valueOf(item.getCover()))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0f), new float[]{0, 0, 0}, 0.0f, 1.4f)))
                .into(new BitmapImageTarget(binding.imageview1) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        // The target sets the loaded bitmap straight onto imageview1.
                        binding.imageview1.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHemaListBinding.class;
    }
}
