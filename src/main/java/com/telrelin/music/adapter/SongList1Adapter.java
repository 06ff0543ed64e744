/*
 * Binds each playlist map in the list to an item_song_list row, showing its name, a formatted
 * listen count and a cover image loaded through Glide. Every position reports its own view type,
 * but all of them inflate the same row binding.
 */
package com.telrelin.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velmetra.libs.format.CountFormatter;
import com.bumptech.glide.Priority;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSongListBinding;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SongList1Adapter extends BaseAdapter<HashMap<String, Object>> {
    public SongList1Adapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemSongListBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position gives each row a distinct view type; onCreateView ignores the
        // type, so every type still maps to the same binding.
        return position;
    }

    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> item, int type, int index, ArrayList<HashMap<String, Object>> list) {
        ItemSongListBinding mBinding = (ItemSongListBinding) holder;

        // 设置播放列表的名称
        mBinding.name.setText(String.valueOf(item.get("name")));

        // 格式化并设置播放次数，不是数字时按0处理
        int listenCount = 0;
        // A missing key becomes the text "null", and a value such as "12.5" is not an integer, so
        // both throw here and leave the count at 0 instead of breaking the bind.
        try {
            listenCount = Integer.parseInt(String.valueOf(item.get("listencnt")));
        } catch (NumberFormatException e) {
        }
        // The cover load below passes Integer.MIN_VALUE to override, which is Glide's
        // SIZE_ORIGINAL, so the image is decoded at its source size rather than at the view's
        // size.
        mBinding.listencnt.setText(CountFormatter.formatCount(listenCount, false));

        // 使用Glide库加载并显示播放列表的封面图片
        Glide.with(context)
                .load(Utils.getPlaylistImg(item)) // 加载播放列表的封面图片
                .centerCrop()
                .override(Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE) // 设置加载优先级为立即执行
                .transition(DrawableTransitionOptions.withCrossFade(
                        new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true) // 启用交叉淡入淡出效果
                                .build()
                )) // 设置过渡动画
                .into(mBinding.image); // 将图片加载到ImageView中
    }


    // 不做任何转换，原样返回
    public static String stringDecrypt(String content, int offset) {
        // The offset argument is never read.
        return content;
    }

}
