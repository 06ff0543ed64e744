/*
 * Lists music items for the home screen, each showing the title and "artist - album", with one
 * highlighted row and a per-row more button forwarded to an optional listener. The selected index
 * must stay aligned with the data through every change. setSelection rebinds the old and new rows,
 * onItemMove follows the swapped items, and refreshSync remaps the index through a DiffUtil result
 * before pushing it to the shared PlayQueue.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.velmetra.libs.player.PlayQueue;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.utils.DiffCallback;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemMusicHomeListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicHomeListAdapter extends BaseAdapter<CommonMusic> {
    /**
     * Adapter position of the highlighted row; -1 means no row is highlighted.
     */
    private int selected = -1;
    private OnMoreClickListener onMoreClickListener;

    public MusicHomeListAdapter(List<CommonMusic> musicList) {
        // The list is cast, not copied, so it must be an ArrayList, and the adapter works on the
        // caller's list.
        super((ArrayList<CommonMusic>) musicList);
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

    @SuppressLint({"ResourceAsColor", "SetTextI18"})
    @Override
    public void onBindView(ViewBinding viewBinding, CommonMusic item, int position, int viewType, ArrayList<CommonMusic> dataList) {
        ItemMusicHomeListBinding itemBinding = (ItemMusicHomeListBinding) viewBinding;
        itemBinding.name.setText(item.getTitle() + "");
        itemBinding.content.setText(item.getArtist() + " - " + item.getAlbum());

        if (selected == position) {
            // The highlight comes from the theme's colorSurfaceContainer attribute, with
            // color_background as the fallback when the theme does not define it.
            itemBinding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background)));
        } else {
            itemBinding.getRoot().setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
        if (onMoreClickListener != null) {
            // The lambda captures the position at bind time, so the listener gets the row's
            // position from its last bind.
            itemBinding.more.setOnClickListener(v -> onMoreClickListener.onMoreClick(v, item, position));
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicHomeListBinding.class;
    }

    public void onItemMove(int fromPosition, int toPosition) {
        // The selection follows its item through the swap. With selected at 3, moving 3 to 4 sets
        // it to 4, and moving 4 to 3 also sets it to 4.
        Collections.swap(this.getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (selected == fromPosition) {
            selected = toPosition;
        } else if (selected == toPosition) {
            selected = fromPosition;
        }
    }

    public void refreshSync(List<CommonMusic> updateDataList) {
        List<CommonMusic> db = this.getData();
        // The diff runs on the current list before it is cleared, with move detection on, so a
        // moved selected item keeps its identity.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(db, updateDataList), true);
        if (selected >= 0 && selected < db.size()) {
            // convertOldPositionToNew returns NO_POSITION (-1) when the item was removed, which
            // clears the selection. For example, old [a,b,c] with b selected at 1 and new [b,c]
            // gives 0.
            selected = diffResult.convertOldPositionToNew(selected);
        }
        db.clear();
        // The backing list is replaced in place before dispatching, so the adapter already reports
        // the new items when the diff notifications arrive.
        db.addAll(updateDataList);
        diffResult.dispatchUpdatesTo(this);
        // The selection index is remapped through the diff before it is passed on.
        PlayQueue.getInstance().setCurrentIndex(getSelection());
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selection) {
        // Setting the same selection again does nothing. Otherwise the old row, if any, and the
        // new row are rebound; moving from 2 to 5 rebinds rows 2 and 5.
        if (selected != selection) {
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
            selected = selection;
            notifyItemChanged(selected);
        }
    }

    /**
     * Callback for a row's more button, receiving the clicked view, the row's item and its
     * position at bind time.
     */
    public interface OnMoreClickListener {
        void onMoreClick(View view, CommonMusic item, int position);
    }
}
