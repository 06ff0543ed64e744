/*
 * Binds HashMap rows into the same item layout used by the history list. Each row reads the
 * "title" key, then "play_num" or else "total_num", then "image_link". The cover is loaded through
 * Glide as a bitmap with a cross-fade and the same gradient transform as the history adapter.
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

import java.util.ArrayList;
import java.util.HashMap;

public class TorlebexListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public TorlebexListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int pos, HashMap<String, Object> item) {
        // The view type is the position itself, yet onCreateView ignores viewType and always
        // returns the same binding class.
        return pos;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int pos, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHemaListBinding binding2 = (ItemHemaListBinding) viewBinding;
        binding2.title.setText(String.valueOf(item.get("title")));
        // containsKey decides the branch, so a play_num key holding null shows "null" rather than
        // falling back to total_num.
        if (item.containsKey("play_num")) {
            binding2.subtitle.setText(String.valueOf(item.get("play_num")));
        } else {
            // When neither key exists, String.valueOf shows the text "null".
            binding2.subtitle.setText(String.valueOf(item.get("total_num")));
        }
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(String.valueOf(item.get("image_link")))
                .transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())))
                .apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF(0.5f, 0f), new float[]{0, 0, 0}, 0.0f, 1.4f)))
                .into(new BitmapImageTarget(binding2.imageview1) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        // The target sets the loaded bitmap straight onto imageview1.
                        binding2.imageview1.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHemaListBinding.class;
    }

}
