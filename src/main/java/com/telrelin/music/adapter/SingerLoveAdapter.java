/*
 * Binds CommonSinger items into a row showing the singer name and avatar, and hides the count view
 * that this layout also carries.
 */
package com.telrelin.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.music.bean.CommonSinger;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSingerLoveBinding;

import java.util.ArrayList;
import java.util.List;

public class SingerLoveAdapter extends BaseAdapter<CommonSinger> {
	public SingerLoveAdapter(List<CommonSinger> data) {
		// The cast requires the caller to pass an ArrayList; any other List throws
		// ClassCastException.
		super((ArrayList<CommonSinger>) data);
	}

	@Override
	public int getItemViewType(int position, CommonSinger popy) {
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSingerLoveBinding.class;
	}

	@Override
	public void onBindView(ViewBinding _viewBinding, CommonSinger _data, int _position, int viewType, ArrayList<CommonSinger> data) {
		ItemSingerLoveBinding binding = (ItemSingerLoveBinding) _viewBinding;
		
		binding.name.setText(String.valueOf(_data.getSingerName()));
		
		// Hidden on every bind; nothing in this adapter fills it.
		binding.listencnt.setVisibility(View.GONE);
		
		// A null avatar becomes the text "null" as the load source.
		Glide.with(context).load(String.valueOf(_data.getAvatar())).centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image);
	}
}
