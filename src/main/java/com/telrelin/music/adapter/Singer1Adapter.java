/*
 * Binds singer rows, each a string-keyed map, into the singer item layout: the name value,
 * musicNum with "首" appended as the song count, and a picture from pic. The layout and image
 * loading match the search adapter; only the map keys differ.
 */
package com.telrelin.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSinger1Binding;

import java.util.ArrayList;
import java.util.HashMap;

public class Singer1Adapter extends BaseAdapter<HashMap<String, Object>> {

	public static String stringDecrypt(String stringID,int encStringID) {
		return stringID;
	}

	public Singer1Adapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> popy) {
		// Each row gets its own type value; onCreateView ignores it and returns one binding class.
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSinger1Binding.class;
	}

	@Override
	public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> data) {
		ItemSinger1Binding binding = (ItemSinger1Binding) _viewBinding;
		
		binding.name.setText(String.valueOf(_data.get("name")));
		
		// A missing musicNum prints as "null首", since string concatenation renders null as "null".
		binding.listencnt.setText(_data.get("musicNum") + "首");
		
		Glide.with(context).load(String.valueOf(_data.get("pic"))).centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image);
	}
}
