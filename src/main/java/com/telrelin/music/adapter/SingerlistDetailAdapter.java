/*
 * Binds song items (CommonMusic) into detail rows with title, "artist - album" and an optional
 * cover card, and forwards taps on the more view to a listener. It keeps one selected position and
 * refreshes the old and new rows when that changes. A row whose title is null is reset to an empty
 * state, so a reused view keeps nothing from its previous row.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSingerlistdetailBinding;

import java.util.ArrayList;
import java.util.List;

public class SingerlistDetailAdapter extends BaseAdapter<CommonMusic> {
	private OnLoveClickListener onLoveClickListener;

	public interface OnLoveClickListener {
	}

	private OnMoreClickListener onMoreClickListener;

	public interface OnMoreClickListener {
		void onMoreClick(View v, CommonMusic data, int position);
	}

	public void setOnLoveClickListener(OnLoveClickListener listener) {
		onLoveClickListener = listener;
	}

	public void setOnMoreClickListener(OnMoreClickListener listener) {
		onMoreClickListener = listener;
	}

	public static String stringDecrypt(String stringID, int encStringID) {
		return stringID;
	}

	public int getSelection() {
		return selected;
	}

	private int selected = -1;

	@SuppressLint("NotifyDataSetChanged")
	public void setSelection(int position) {
		// Example: from -1, setSelection(2) notifies only row 2; a following setSelection(4)
		// notifies rows 2 and 4.
		if (selected != position) {
			if (selected >= 0) {
				notifyItemChanged(selected);
			}
			selected = position;
			notifyItemChanged(selected);
		}
	}

	public SingerlistDetailAdapter(List<CommonMusic> data) {
		// The cast needs an ArrayList at runtime; any other List throws ClassCastException.
		super((ArrayList<CommonMusic>) data);
	}

	@Override
	public int getItemViewType(int position, CommonMusic popy) {
		return 0;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSingerlistdetailBinding.class;
	}

	@SuppressLint({"ResourceAsColor", "SetTextI18n"})
	@Override
	public void onBindView(ViewBinding _viewBinding, CommonMusic _data, int _position, int viewType, ArrayList<CommonMusic> data) {
		ItemSingerlistdetailBinding binding = (ItemSingerlistdetailBinding) _viewBinding;
		//音乐标题
		if (_data.getTitle() != null) {
			// A row with a null title gets its name, content and image cleared instead.
			binding.name.setText(String.valueOf(_data.getTitle()));
			// A null artist or album prints as "null" in this text.
			binding.content.setText(_data.getArtist() + " - " + _data.getAlbum());
			// The card is shown only when pic is non-null; otherwise the whole card is hidden
			// instead of keeping an old image.
			if (_data.getPic() != null) {
				binding.iconCard.setVisibility(View.VISIBLE);
				Glide.with(context).load(String.valueOf(_data.getPic())).centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image);
			} else {
				binding.iconCard.setVisibility(View.GONE);
			}
		} else {
			binding.name.setText("");
			binding.content.setText("");
			// Clearing cancels any pending Glide load for this view, so an image requested for an
			// earlier row cannot land after the reset.
			Glide.with(context).clear(binding.image);
			binding.iconCard.setVisibility(View.GONE);
		}
		//更多按钮
		if (this.onMoreClickListener != null) {
			// Wired only when a more listener is set; the lambda captures the item and position as
			// bound.
			binding.more.setOnClickListener(view -> onMoreClickListener.onMoreClick(view, _data, _position));
		}
	}
}
