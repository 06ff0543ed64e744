/*
 * Shows network playlists as rows with a name and a cover image, hiding the listen-count view that
 * the shared song-list layout carries.
 */
package com.telrelin.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.telrelin.music.bean.CommonPlaylist;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSongListBinding;

import java.util.ArrayList;
import java.util.List;

public class NetworkAdapter extends BaseAdapter<CommonPlaylist> {
    public NetworkAdapter(List<CommonPlaylist> data) {
        // The list is cast, not copied, so it must be an ArrayList, and the adapter works on the
        // caller's list.
        super((ArrayList<CommonPlaylist>) data);
    }

    @Override
    public int getItemViewType(int position, CommonPlaylist item) {

        // Each position is its own view type.
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, CommonPlaylist item, int position, int viewType, ArrayList<CommonPlaylist> dataList) {
        ItemSongListBinding itemBinding = (ItemSongListBinding) viewBinding;
        itemBinding.name.setText(item.getName() + "");
        itemBinding.listencnt.setVisibility(View.GONE);
        // Glide loads the cover with a center crop, immediate priority and a cross-fade. A null
        // cover URL becomes the string "null" through the concatenation.
        Glide.with(context).load(item.getCoverImg() + "").centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSongListBinding.class;
    }
}
