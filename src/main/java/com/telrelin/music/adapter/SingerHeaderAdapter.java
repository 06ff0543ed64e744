/*
 * Binds a singer header row from a string-keyed map: title and subtitle parsed as HTML, a fan
 * count formatted by CountFormatter with "粉丝" appended, a background cover, and two buttons. Taps
 * on the buttons go with the row map and position to the play and download listeners. These
 * listeners are stored by their setters and wired only during binding, so they must be set before
 * the header binds.
 */
package com.telrelin.music.adapter;

import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velmetra.libs.format.CountFormatter;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSingerHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SingerHeaderAdapter extends BaseAdapter<HashMap<String, Object>> {

	private PlaylistHeaderAdapter.OnPlayClickListener onPlayClickListener;

	public interface OnPlayClickListener {
	}

	public void setOnPlayClickListener(PlaylistHeaderAdapter.OnPlayClickListener listener) {
		onPlayClickListener = listener;
	}

	private PlaylistHeaderAdapter.OnDownClickListener onDownClickListener;

	public interface OnDownClickListener {
	}

	public void setOnDownClickListener(PlaylistHeaderAdapter.OnDownClickListener listener) {
		onDownClickListener = listener;
	}

	public static String stringDecrypt(String stringID,int encStringID) {
		return stringID;
	}

	public SingerHeaderAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> popy) {
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSingerHeaderBinding.class;
	}

	@Override
	public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> data) {
		final ItemSingerHeaderBinding binding = (ItemSingerHeaderBinding) _viewBinding;

		// FROM_HTML_MODE_COMPACT turns markup in the value into styled text, separating block
		// elements by single line breaks.
		binding.title.setText(HtmlCompat.fromHtml(String.valueOf(_data.get("title")),HtmlCompat.FROM_HTML_MODE_COMPACT));
		
		binding.subTitle.setText(HtmlCompat.fromHtml(String.valueOf(_data.get("subtitle")),HtmlCompat.FROM_HTML_MODE_COMPACT));
		int fans = 0;
		try {
			// A missing key becomes "null" and, like "12k" or "1.5" or a value beyond int range,
			// fails to parse, leaving fans at 0.
			fans = Integer.parseInt(String.valueOf(_data.get("fans")));
		} catch (NumberFormatException e) {
			// not a number: show 0
		}
		binding.uname.setText(new StringBuilder().append(CountFormatter.formatCount(fans, false)).append("粉丝").toString());
		
		Glide.with(context).load(String.valueOf(_data.get("cover"))).centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.imageBack);
		
		//播放按钮
		if (this.onPlayClickListener != null) {
			// Wired only when a play listener is set; the lambda carries the whole map and the
			// bound position.
			binding.button1.setOnClickListener(view -> onPlayClickListener.onPlayClick(view, _data, _position));
		}
		//下载按钮
		if (this.onDownClickListener != null) {
			binding.button2.setOnClickListener(view -> onDownClickListener.onDownClick(view, _data, _position));
		}
	}
}
