/*
 * Shows a selectable list of songs, each with title, artist and album text, a cover image and a
 * checkbox. Tapping a row flips that item's own selected flag, updates the checkbox and notifies
 * the optional checked-change listener. selectAll sets the flag on every item and redraws, and
 * getSelectedItems collects flagged items in list order. The cover source depends on the item's
 * type string: one type reads a real image URL from the pic address on a new thread, another
 * builds URLs from album or artist picture names, and all others load pic directly. boundItems
 * lets the threaded path drop a result once its view has been bound to a different item.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemChooseBinding;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.WeakHashMap;

public class ChooseAdapter extends BaseAdapter<CommonMusic> {

    /**
     * The list is cast, not copied. The caller must therefore pass an ArrayList, and the adapter
     * and caller share the same list.
     */
    public ChooseAdapter(List<CommonMusic> data) {
        super((ArrayList<CommonMusic>) data);
    }

    // Returns the given string unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }


    private OnItemCheckedChangeListener onItemCheckedChangeListener;

    // The item each image view was last bound to.
    private final Map<View, CommonMusic> boundItems = new WeakHashMap<>();

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemChooseBinding.class;
    }

    /**
     * Returns 0 for every item, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position, CommonMusic data) {
        return 0;
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindView(ViewBinding viewBinding, CommonMusic data, int position, int viewType,
                              ArrayList<CommonMusic> traceabilityArrayList) {
        ItemChooseBinding binding = (ItemChooseBinding) viewBinding;
        // Recorded before any loading starts, so the background callback below can check whether
        // this view still shows the same item.
        boundItems.put(binding.image, data);

        binding.name.setText(String.valueOf(data.getTitle()));
        binding.content.setText(data.getArtist() + " - " + data.getAlbum());


        // The type must match exactly to pick a branch; types matching neither string fall through
        // to the direct load at the end.
        if (data.getType().equals("酷我榜单")) {
            // 异步线程加载图片
            Glide.with(context).clear(binding.image);
            // The view is cleared just above, so the previous row's image is not shown while the
            // address is fetched.
            Thread kw_ll_thread = new Thread(() -> {
                try {
                    URL url;
                    url = new URL(data.getPic());
                    String realUrl;
                    try (InputStream inputStream = url.openStream()) {
                        // The \A delimiter matches only at the start of input, so next() returns
                        // the whole response body as one token, and that text is taken as the
                        // image URL. An empty body throws NoSuchElementException, which is caught
                        // below. The UI callback loads the URL only if boundItems still maps this
                        // view to the same item by identity, so a slow response never lands on a
                        // view that has been rebound.
                        realUrl = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
                    }
                    ((Activity) context).runOnUiThread(() -> { if (boundItems.get(binding.image) == data) Glide.with(context)
                            .load(realUrl)
                            .centerCrop()
                            .override(Target.SIZE_ORIGINAL)
                            .priority(Priority.IMMEDIATE)
                            .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                    .setCrossFadeEnabled(true)
                                    .build()))
                            .into(binding.image); });
                } catch (Exception e) {
                    // A bad URL, network error or empty body is only logged, and the view stays
                    // empty as cleared above.
                    e.printStackTrace();
                }
            });
            kw_ll_thread.start();
        } else if (data.getType().equals("酷我搜索")) {
            // The album picture is preferred, and the artist picture is used only when no album
            // picture is set. With neither, the image view is cleared.
            if (data.getWebAlbumPicShort() != null && !TextUtils.isEmpty(String.valueOf(data.getWebAlbumPicShort()))) {
                // 专辑封面
                Glide.with(context)
                        .load("https://img2.kuwo.cn/star/albumcover/" + data.getWebAlbumPicShort())
                        .centerCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)
                                .build()))
                        .into(binding.image);
            } else if (data.getWebArtistPicShort() != null && !TextUtils.isEmpty(String.valueOf(data.getWebArtistPicShort()))) {
                // 歌手头像
                Glide.with(context)
                        .load("https://img1.kuwo.cn/star/starheads/" + data.getWebArtistPicShort())
                        .centerCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE)
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)
                                .build()))
                        .into(binding.image);
            } else {
                Glide.with(context).clear(binding.image);
            }
        } else {
            // All other types load pic as is; a null pic becomes the string "null" through
            // String.valueOf.
            Glide.with(context)
                    .load(String.valueOf(data.getPic()))
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build()))
                    .into(binding.image);
        }


        // The checkbox mirrors the flag stored on the item, so selection survives rebinding while
        // scrolling.
        binding.cbSelect.setChecked(data.isSelected());


        binding.getRoot().setOnClickListener(v -> {

            // The listener receives the position captured at bind time, together with the new flag
            // value.
            data.setSelected(!data.isSelected());
            binding.cbSelect.setChecked(data.isSelected());

            if (onItemCheckedChangeListener != null) {
                onItemCheckedChangeListener.onItemCheckedChanged(position, data.isSelected());
            }

        });

    }

    public interface OnMoreClickListener {

    }

    private OnMoreClickListener onMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnItemCheckedChangeListener {
        void onItemCheckedChanged(int position, boolean isChecked);
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener onItemCheckedChangeListener) {
        this.onItemCheckedChangeListener = onItemCheckedChangeListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectAll(boolean isSelected) {
        // The flag is changed on the items themselves, then every row is redrawn so its checkbox
        // reads the new value in onBindView. The checked-change listener is not called for these
        // changes.
        for (CommonMusic item : getData()) {
            item.setSelected(isSelected);
        }
        notifyDataSetChanged();
    }

    /**
     * A new list is built on each call, but it holds the adapter's own item objects, so changing
     * them changes the adapter's data.
     */
    public List<CommonMusic> getSelectedItems() {
        List<CommonMusic> selectedItems = new ArrayList<>();
        for (CommonMusic item : getData()) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

}
