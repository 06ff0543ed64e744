/*
 * Binds a list of playlist entries into rows that show each playlist's name and its song count,
 * and tracks one selected row. The count is filled in asynchronously by a playlist lookup on each
 * bind, while setSelection records the selected index and asks for the old and new rows to be
 * rebound so onBindView can update their selected state.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.music.bean.PlaylistEntity;
import com.telrelin.music.utils.PlaylistManager;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemAddLocalBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddLocalListAdapter extends BaseAdapter<PlaylistEntity> {

    private int selected = -1;
    private OnMoreClickListener onMoreClickListener;

    public AddLocalListAdapter(List<PlaylistEntity> data) {
        // The list is cast to ArrayList, so callers must pass an ArrayList at runtime or
        // construction fails with a ClassCastException.
        super((ArrayList<PlaylistEntity>) data);
    }

    @Override
    public int getItemViewType(int i, PlaylistEntity data) {
        return 0;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18", "SetTextI18n"})
    @Override
    public void onBindView(ViewBinding binding, PlaylistEntity data, int position, int i1, ArrayList<PlaylistEntity> data1) {
        ItemAddLocalBinding itemBinding = (ItemAddLocalBinding) binding;
        
        itemBinding.name.setText(data.getName());
        // A row is marked selected only when its position equals the index stored by setSelection;
        // the starting value of -1 matches no row.
        itemBinding.getRoot().setSelected(position == selected);
        
        // 获取歌单歌曲数量
        PlaylistManager.getInstance(context).getPlaylistSongs(data.getId(), list -> {
            // A null result is treated as empty, so the row shows a count of zero instead of
            // failing.
            if (list == null) list = Collections.emptyList();
            itemBinding.content.setText("共" + list.size() + "首歌曲");
        });
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAddLocalBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selection) {
        // Example: with row 2 selected, setSelection(5) rebinds rows 2 and 5, so row 2 loses and
        // row 5 gains the selected state; passing the current index does nothing.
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

    public static String stringDecrypt(String encrypted, int key) {
        return encrypted;
    }

    public interface OnMoreClickListener {
    }
}
