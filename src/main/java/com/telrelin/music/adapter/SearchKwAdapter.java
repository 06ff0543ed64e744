/*
 * Binds song search results (CommonMusic) into rows showing title, "artist - album",
 * original-singer and MV badges and a cover, and forwards taps on the more and MV views to
 * listeners set from outside. The cover falls back from the item's own URL to an album cover path,
 * then an artist head path, then the launcher icon. One selected position is kept, and changing it
 * redraws the old and new rows.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSearchKwBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchKwAdapter extends BaseAdapter<CommonMusic> {

	/**
	 * Read at bind time, so set it before rows bind; rows already on screen pick it up only when
	 * rebound.
	 */
	private OnMvClickListener onMvClickListener;

	public interface OnMvClickListener {
		void onMvClick(View v, CommonMusic data, int position);
	}

	public void setOnMvClickListener(OnMvClickListener listener) {
		onMvClickListener = listener;
	}

	private OnMoreClickListener onMoreClickListener;

	public interface OnMoreClickListener {
		void onMoreClick(View v, CommonMusic data, int position);
	}

	public void setOnMoreClickListener(OnMoreClickListener listener) {
		onMoreClickListener = listener;
	}

	public static String stringDecrypt(String stringID,int encStringID) {
		return stringID;
	}

	public int getSelection() {
		return selected;
	}

	private int selected = -1;

	@SuppressLint("NotifyDataSetChanged")
	public void setSelection(int position) {
		// Example: with 3 selected, setSelection(5) redraws row 3, stores 5 and redraws row 5;
		// calling setSelection(5) again does nothing.
		if (selected != position) {
			// Skipped while nothing is selected (-1), so the first selection notifies only the new
			// row.
			if (selected >= 0) {
				notifyItemChanged(selected);
			}
			selected = position;
			notifyItemChanged(selected);
		}
	}

	public SearchKwAdapter(List<CommonMusic> data) {
		// The cast needs an ArrayList at runtime; any other List type throws ClassCastException
		// here.
		super((ArrayList<CommonMusic>) data);
	}

	@Override
	public int getItemViewType(int position, CommonMusic popy) {
		return 0;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSearchKwBinding.class;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindView(ViewBinding _viewBinding, CommonMusic _data, int _position, int viewType, ArrayList<CommonMusic> data) {
		ItemSearchKwBinding binding = (ItemSearchKwBinding) _viewBinding;

		binding.name.setText(String.valueOf(_data.getTitle()));
		binding.content.setText(_data.getArtist()+" - "+_data.getAlbum());
		//原唱
		if (String.valueOf(_data.getOriginal()).equals("1")) {
			binding.original.setVisibility(View.VISIBLE);
			binding.original.setText("原唱");
		} else {
			binding.original.setVisibility(View.GONE);
		}
		//MV
		if (String.valueOf(_data.getIsMv()).equals("1")) {
			binding.mv.setVisibility(View.VISIBLE);
		} else {
			binding.mv.setVisibility(View.GONE);
		}
		//图片
		if(TextUtils.isEmpty(_data.getPic()) || !_data.getPic().startsWith("http")){
			//判断是否有专辑封面
			if (_data.getWebAlbumPicShort() != null && !TextUtils.isEmpty(String.valueOf(_data.getWebAlbumPicShort()))) {
				// Reached when pic is null, empty or does not start with "http"; the album value
				// is appended to a fixed base URL, so it must be a path relative to it.
				Glide.with(context).load("https://img2.kuwo.cn/star/albumcover/"+_data.getWebAlbumPicShort())
						.centerCrop()
						.override(Integer.MIN_VALUE)
						.priority(Priority.IMMEDIATE)
						.transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
						.into(binding.image);
				//判断是否有歌手头像
			} else if(_data.getWebArtistPicShort() != null && !TextUtils.isEmpty(String.valueOf(_data.getWebArtistPicShort()))) {
				// Used when the album value is null or empty; the artist value is appended to its
				// own base the same way.
				Glide.with(context).load("https://img1.kuwo.cn/star/starheads/"+_data.getWebArtistPicShort())
						.centerCrop()
						.override(Integer.MIN_VALUE)
						.priority(Priority.IMMEDIATE)
						.transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
						.into(binding.image);
			}else {
				// With neither path present, the launcher icon from resources is shown.
				Glide.with(context).load(R.mipmap.ic_launcher)
						.centerCrop()
						.override(Integer.MIN_VALUE)
						.priority(Priority.IMMEDIATE)
						.transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
						.into(binding.image);
			}
		}else{
			// A pic starting with "http" is loaded as is and wins over both short paths.
			Glide.with(context).load(_data.getPic())
					.centerCrop()
					.override(Integer.MIN_VALUE)
					.priority(Priority.IMMEDIATE)
					.transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
					.into(binding.image);
		}
		//更多按钮
		if (this.onMoreClickListener != null) {
			// The lambda captures the item and position at bind time, so a click reports the row
			// as it was bound.
			binding.more.setOnClickListener(view -> onMoreClickListener.onMoreClick(view, _data, _position));
		}
		if (this.onMvClickListener != null) {
			binding.mv.setOnClickListener(view -> onMvClickListener.onMvClick(view, _data, _position));
		}
	}
}
