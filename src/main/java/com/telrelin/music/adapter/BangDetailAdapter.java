/*
 * Binds song entries into rows with a cover, a title, an artist and a more button that reports the
 * clicked item. For types matched by the contains check, the cover address must first be fetched
 * on a background thread. boundItems records which item each image view was last bound to, so a
 * late reply for a recycled view is dropped. Selection is kept as an index that callers set and
 * read.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.telrelin.toolbox.databinding.ItemBanglistBinding;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.WeakHashMap;

public class BangDetailAdapter extends BaseAdapter<CommonMusic> {

    private int selected = -1;
    private OnMoreClickListener onMoreClickListener;
    private OnLoveClickListener onLoveClickListener;
    /**
     * Weak keys let image views be garbage-collected once their rows are gone; each value is the
     * item most recently bound to that view.
     */
    private final Map<View, CommonMusic> boundItems = new WeakHashMap<>();

    public BangDetailAdapter(List<CommonMusic> data) {
        // Callers must pass an ArrayList at runtime, because the list is cast before it reaches
        // the base class.
        super((ArrayList<CommonMusic>) data);
    }

    @Override
    public int getItemViewType(int i, CommonMusic data) {
        return 0;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindView(ViewBinding binding, CommonMusic data, int position, int i1, ArrayList<CommonMusic> data1) {
        ItemBanglistBinding itemBinding = (ItemBanglistBinding) binding;
        // This is recorded before any loading starts, so the UI-thread check below compares
        // against the latest bind.
        boundItems.put(itemBinding.image, data);
        if (data.getType().contains("酷我")) {
            // 酷我的封面地址需先请求，返回内容才是图片地址
            Glide.with(context).clear(itemBinding.image);
            // The fetch runs off the UI thread. The context must be an Activity so the result can
            // be posted back with runOnUiThread; a failed cast is caught along with the fetch
            // errors.
            new Thread(() -> {
                try {
                    URL url = new URL(data.getPic());
                    String path;
                    try (Scanner scanner = new Scanner(url.openStream(), "UTF-8")) {
                        // The \A delimiter matches only at the start of input, so next() returns
                        // the whole body as one token; an empty body throws and lands in the
                        // catch.
                        path = scanner.useDelimiter("\\A").next();
                    }
                    ((Activity) BangDetailAdapter.this.context).runOnUiThread(() -> {
                        // Identity check: if the view was rebound to another item while the fetch
                        // ran, this result is discarded.
                        if (boundItems.get(itemBinding.image) != data) {
                            return;
                        }
                        Glide.with(BangDetailAdapter.this.context)
                            .load(path)
                            .centerCrop()
                            .override(Target.SIZE_ORIGINAL)
                            .priority(Priority.IMMEDIATE)
                            .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                            .into(itemBinding.image);
                    });
                } catch (Exception e) {
                    // Failures only print a stack trace; the image view stays cleared.
                    e.printStackTrace();
                }
            }).start();
        } else {
            Glide.with(context)
                .load(data.getPic())
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
        }
        // A null title clears both text fields, artist included.
        if (data.getTitle() != null){
            // With a non-null title, a null artist shows as the text "null".
            itemBinding.name.setText("" + data.getTitle());
            itemBinding.content.setText("" + data.getArtist());
        } else {
            itemBinding.name.setText("");
            itemBinding.content.setText("");
        }
        // The listener is attached only if it was set before this bind, and position is the value
        // at bind time, not the value when the click happens.
        if (onMoreClickListener != null) {
            itemBinding.more.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, data, position));
        }

    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemBanglistBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selection) {
        // Rebinds the previously selected row, if there is one, and the new row; passing the
        // current index does nothing.
        if (selected != selection) {
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
            selected = selection;
            notifyItemChanged(selection);
        }
    }

    public int getSelection() {
        return selected;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        onMoreClickListener = listener;
    }

    public void setOnLoveClickListener(OnLoveClickListener listener) {
        onLoveClickListener = listener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(View v, CommonMusic data, int position);

    }

    public interface OnLoveClickListener {

    }
    public static String stringDecrypt(String str, int mode) {return str;}
}
