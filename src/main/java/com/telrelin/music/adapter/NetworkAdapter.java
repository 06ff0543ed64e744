package com.telrelin.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.velmetra.libs.p498a.Cls_1d38e;
import com.velmetra.libs.pdd42.Enum_ca723;
import com.telrelin.music.bean.CommonPlaylist;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSongListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Playlist cards. Each position gets its own view type.
 */
public class NetworkAdapter extends BaseAdapter<CommonPlaylist> {
    public NetworkAdapter(List<CommonPlaylist> data) {
        // The caller must pass an ArrayList, or the cast throws ClassCastException.
        super((ArrayList<CommonPlaylist>) data);
    }

    @Override
    public int getItemViewType(int position, CommonPlaylist item) {

        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, CommonPlaylist item, int position, int viewType, ArrayList<CommonPlaylist> dataList) {
        ItemSongListBinding itemBinding = (ItemSongListBinding) viewBinding;
        itemBinding.name.setText(item.getName() + "");
        // The listen-count view is always hidden for these items.
        itemBinding.listencnt.setVisibility(View.GONE);
        // A null cover becomes the string "null", which is then loaded as the address.
        Glide.with(context).load(item.getCoverImg() + "").m_8af621().m_a0c2d6(Integer.MIN_VALUE).m_1b20bf(Enum_ca723.IMMEDIATE).m_7c6404(Cls_1d38e.sm_8feb36(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSongListBinding.class;
    }
}
