/*
 * Binds scraped movie entries, each a map with "title", "note" and "cover" keys, into
 * ItemHemaListBinding cells. The base adapter asks onCreateView for the binding class and calls
 * onBindView for each item. That method fills the two text views and starts a Glide bitmap load of
 * the cover.
 */
package com.telrelin.video.nsp.adapter;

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

public class NspListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public NspListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHemaListBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position gives every row its own view type, so a cell is reused only for
        // the same position.
        return position;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
        ItemHemaListBinding itemBinding=(ItemHemaListBinding) binding;
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        itemBinding.title.setText(String.valueOf(_data.get("title")));
        itemBinding.subtitle.setText(String.valueOf(_data.get("note")));
        // The cover is loaded as a bitmap with a cross-fade and passed through GradientTransform
        // with the fixed arguments shown. It goes to a BitmapImageTarget whose callback puts it on
        // imageview1.
        Glide.with(this.context).asBitmap().load(String.valueOf(_data.get("cover"))).transition(BitmapTransitionOptions.with(new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))).apply(RequestOptions.bitmapTransform(new GradientTransform(new PointF((0.5f), (float) (0)), new float[]{(float) (0), (float) (0), (float) (0)}, (float) (0), (1.4f)))).into(new BitmapImageTarget(itemBinding.imageview1) { 
			@Override
			public void onBitmapLoaded(Bitmap asd){
				itemBinding.imageview1.setImageBitmap(asd);
			}
		});
    }
}
