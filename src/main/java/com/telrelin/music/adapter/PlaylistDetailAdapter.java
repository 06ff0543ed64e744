/*
 * Lists the songs of a playlist, each showing the title, "artist - album" and an optional cover,
 * and marks the selected row through the view's selected state. Taps on a row's more button go to
 * an optional listener. setSelection stores the index and rebinds both the old and the new
 * selected row, so the selected state moves with it.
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
import com.telrelin.toolbox.databinding.ItemPlaylistdetailBinding;

import java.util.ArrayList;
import java.util.List;

public class PlaylistDetailAdapter extends BaseAdapter<CommonMusic> {

    /**
     * Position of the selected row, or -1 for none.
     */
    private int selected = -1;
    private OnMoreClickListener onMoreClickListener;
    private OnLoveClickListener onLoveClickListener;

    public PlaylistDetailAdapter(List<CommonMusic> data) {
        super((ArrayList<CommonMusic>) data);
    }

    // Strings are kept in plain text, so this returns its input unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    public int getSelection() {
        return this.selected;
    }

    @Override
    public int getItemViewType(int position, CommonMusic item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, CommonMusic item, int position, int viewType, ArrayList<CommonMusic> dataList) {
        ItemPlaylistdetailBinding itemBinding = (ItemPlaylistdetailBinding) viewBinding;
        // The selection is set through View.setSelected, so any visual difference comes from
        // state-aware drawables on the row.
        itemBinding.getRoot().setSelected(position == selected);

        // A row with a null title clears its text and hides its cover, so a recycled view does
        // not show its previous song.
        if (item.getTitle() != null) {
            itemBinding.name.setText(item.getTitle() + "");
            itemBinding.content.setText(item.getArtist() + " - " + item.getAlbum());

            if (item.getPic() != null) {
                // The cover card is made visible again because an earlier bind of this recycled
                // view may have hidden it.
                itemBinding.iconCard.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getPic() + "").centerCrop().override(Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
            } else {
                itemBinding.iconCard.setVisibility(View.GONE);
            }
        } else {
            itemBinding.name.setText("");
            itemBinding.content.setText("");
            // Clearing the Glide target also cancels any load still pending for this view, so a
            // late image cannot land on the blank row.
            Glide.with(context).clear(itemBinding.image);
            itemBinding.iconCard.setVisibility(View.GONE);
        }
        if (onMoreClickListener != null) {
            // The position is captured at bind time and passed along with the item.
            itemBinding.more.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, item, position));
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlaylistdetailBinding.class;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public void setOnLoveClickListener(OnLoveClickListener listener) {
        this.onLoveClickListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selection) {
        if (selected != selection) {
            // Setting the same selection again does nothing. Otherwise the previous row, if any,
            // and the new row are rebound; moving from 1 to 4 rebinds rows 1 and 4.
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
            this.selected = selection;
            notifyItemChanged(selected);
        }
    }

    public interface OnLoveClickListener {
    }

    /**
     * Callback for a row's more button, receiving the clicked view, the song and its position at
     * bind time.
     */
    public interface OnMoreClickListener {
        void onMoreClick(View view, CommonMusic item, int position);
    }
}
