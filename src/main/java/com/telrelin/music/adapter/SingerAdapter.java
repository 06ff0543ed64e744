/*
 * Binds singer rows, each a string-keyed map, into a layout with a name and a picture, reading the
 * name and pic keys.
 */
package com.telrelin.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSingerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SingerAdapter extends BaseAdapter<HashMap<String, Object>> {

	public static String stringDecrypt(String stringID,int encStringID) {
		return stringID;
	}

	public SingerAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> popy) {
		// Each row gets its own type value; onCreateView ignores it.
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSingerBinding.class;
	}

	@Override
	public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> data) {
		ItemSingerBinding binding = (ItemSingerBinding) _viewBinding;
		
		// A missing key shows as the text "null" here and becomes the text "null" as the image
		// source below.
		binding.uname.setText(String.valueOf(_data.get("name")));
		
		// Loads pic at original size (Integer.MIN_VALUE is Glide's original-size value) with a
		// cross-fade into upic.
		Glide.with(context).load(String.valueOf(_data.get("pic"))).centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.upic);
	}
}
