/*
 * Binds a list of CommonMusic songs into RecyclerView rows, showing the title, an "artist - album"
 * line and a cover whose source depends on the song's type string. It also tracks one selected row
 * index; onItemMove keeps that index on the moved song, and refreshSync pushes it to the shared
 * PlayQueue after each diff refresh. Chart-type songs first need a network read on a raw thread to
 * get the real image address. The UI-thread callback then rechecks the Activity and the row's tag
 * before handing that address to Glide. Taps on a row's more button go to the one optional
 * OnMoreClickListener.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velmetra.libs.player.PlayQueue;
import com.bumptech.glide.Priority;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.utils.DiffCallback;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemLoveListBinding;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * desc   : 歌曲列表
 */
public class LoveListAdapter extends BaseAdapter<CommonMusic> {

    /**
     * Read only at bind time, so rows bound while this is null get no click handler until they are
     * bound again.
     */
    private OnMoreClickListener onMoreClickListener;
    /**
     * Index of the selected row, with -1 meaning none; onItemMove adjusts it and refreshSync reads
     * it.
     */
    private int selected = -1;

    public LoveListAdapter(List<CommonMusic> data) {
        // Because of this cast, callers must pass an ArrayList; any other List type throws
        // ClassCastException here.
        super((ArrayList<CommonMusic>) data);
    }

    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemLoveListBinding.class;
    }

    @Override
    @SuppressLint({"ResourceAsColor", "SetTextI18", "SetTextI18n"})
    public void onBindView(ViewBinding binding, @NonNull CommonMusic item, int position, int count, ArrayList<CommonMusic> data) {
        final ItemLoveListBinding binding1 = (ItemLoveListBinding) binding;
        // The tag records which song this recycled view now shows, so the async chart-cover path
        // can drop a result meant for an earlier song.
        binding1.getRoot().setTag(item);
        binding1.name.setText(String.valueOf(item.getTitle()));
        binding1.content.setText(item.getArtist() + " - " + item.getAlbum());
        // getType must not be null, because equals is called on it directly.
        if (item.getType().equals("酷我榜单")) {
            // Clearing first stops a recycled row from showing the previous song's cover while the
            // real address is fetched.
            Glide.with(context).clear(binding1.image);
            new Thread(() -> {
                try {
                    // 先读取 pic 地址返回的内容，作为真正的图片地址
                    final String input;
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole response. An empty response throws NoSuchElementException, which the
                    // outer catch prints, and the image stays cleared.
                    try (Scanner scanner = new Scanner(new URL(item.getPic()).openStream(), "UTF-8")) {
                        input = scanner.useDelimiter("\\A").next();
                    }
                    ((Activity) context).runOnUiThread(() -> {
                        Context context1 = context;
                        if (context1 instanceof Activity) {
                            Activity activity = (Activity)context1;
                            // Glide.with on a destroyed Activity throws, so a reply that arrives
                            // after the screen closes is dropped here.
                            if (activity.isDestroyed() || activity.isFinishing()) {
                                // Activity is not valid
                                return;
                            }
                        }
                        // If the view was rebound to another song while the read ran, loading this
                        // address would put the wrong cover on it.
                        if (binding1.getRoot().getTag() != item) {
                            return;
                        }
                    // Integer.MIN_VALUE is Glide's original-size value, so the image is decoded at
                    // full size instead of at the view's bounds.
                    Glide.with(context)
                            .load(input)
                            .centerCrop()
                            .override(Integer.MIN_VALUE)
                            .priority(Priority.IMMEDIATE)
                            .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                    .setCrossFadeEnabled(true)
                                    .build()))
                            .into(binding1.image);
                    });
                } catch (Exception e) {
                    // Network, parse and cast failures all end here, and the row keeps its cleared
                    // image.
                    e.printStackTrace();
                }
            }).start();
        }
        else if (item.getType().equals("酷我搜索")) {
                // 检查 webAlbumPicShort 是否可用
                if (item.getWebAlbumPicShort() != null && !TextUtils.isEmpty(String.valueOf(item.getWebAlbumPicShort()))) {
                    // The album cover wins over the artist picture. Only the short path is stored
                    // on the item, and the host prefix depends on the image kind. When both paths
                    // are empty, the row's image is cleared.
                    String pic = "https://img2.kuwo.cn/star/albumcover/" + item.getWebAlbumPicShort();
                    try {
                    Glide.with(context)
                            .load(pic)
                            .centerCrop()
                            .override(Integer.MIN_VALUE)
                            .priority(Priority.IMMEDIATE)
                            .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                    .setCrossFadeEnabled(true)
                                    .build()))
                            .into(binding1.image);
                    } catch (IllegalArgumentException e) {
                        // 如果未显示的 Activity 请求 Glide 操作，捕获异常
                        e.printStackTrace();
                    }
                } else if (item.getWebArtistPicShort() != null && !TextUtils.isEmpty(String.valueOf(item.getWebArtistPicShort()))) {
                    String pic = "https://img1.kuwo.cn/star/starheads/" + item.getWebArtistPicShort();
                    try {
                    Glide.with(context)
                            .load(pic)
                            .centerCrop()
                            .override(Integer.MIN_VALUE)
                            .priority(Priority.IMMEDIATE)
                            .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                    .setCrossFadeEnabled(true)
                                    .build()))
                            .into(binding1.image);
                    } catch (IllegalArgumentException e) {
                        // 如果未显示的 Activity 请求 Glide 操作，捕获异常
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(context).clear(binding1.image);
                }
            }
        
    else {
            try {
                // Every other type loads getPic as given, straight from the UI thread with no
                // extra fetch.
                Glide.with(context)
                        .load(String.valueOf(item.getPic()))
                        .centerCrop()
                        .override(Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)
                                .build()))
                        .into(binding1.image);
            } catch (IllegalArgumentException e) {
                // 如果未显示的 Activity 请求 Glide 操作，捕获异常
                e.printStackTrace();
            }
        }
        if (onMoreClickListener != null) {
            // position is captured at bind time, and onItemMove notifies a move without rebinding,
            // so a moved row reports its old position until it is bound again.
            binding1.more.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, item, position));
        }
    }

    @Override
    public int getItemViewType(int position, CommonMusic item) {
            // With one view type for every row, any row's view can be reused for any song, so each
            // bind must set the tag, text and image afresh.
            return 0;
        }

    public void onItemMove(int from, int to) {
        // The list is swapped in place and only a move is notified, so neither row rebinds.
        Collections.swap(getData(), from, to);
        notifyItemMoved(from, to);
        // The selection follows the moved song. With selected at 2, moving 2 to 3 sets it to 3,
        // and moving 3 to 2 also sets it to 3, because the song at 2 went to 3.
        if (selected == from) {
            selected = to;
        } else if (selected == to) {
            selected = from;
        }
    }

    public void refreshSync(List<CommonMusic> datas) {
        // 通过 Diff 算法去更新数据
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(getData(), datas), true);
        List<CommonMusic> data = getData();
        data.clear();
        data.addAll(datas);
        // Updates are dispatched after the list is replaced, so RecyclerView reads the new data as
        // it applies them.
        result.dispatchUpdatesTo(this);
        // The refresh does not change selected, so the queue gets the old index, or -1 when
        // nothing is selected, even if that song moved.
        PlayQueue.getInstance().setCurrentIndex(getSelection());
    }

    /**
     * 设置更多按钮的点击监听
     */
    public void setOnMoreClickListener(OnMoreClickListener listener) {
        onMoreClickListener = listener;
    }

    /**
     * 更多按钮的点击事件
     */
    public interface OnMoreClickListener {
        void onMoreClick(View v, CommonMusic playlist, int position);
    }

    @SuppressLint("NotifyDataSetChanged") public void setSelection(int position) {
            // Selecting the current row again does nothing. Otherwise the old row, if any, and the
            // new row are both notified, so each one rebinds.
            if (selected == position) return;
            if (selected >= 0) notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
    }

    public int getSelection() {
            // Returns -1 when no row is selected.
            return selected;
    }
}
