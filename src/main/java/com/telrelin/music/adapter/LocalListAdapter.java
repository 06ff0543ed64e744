/*
 * Lists saved playlists, showing each one's name and song count and offering a per-row more
 * button. The count arrives asynchronously through PlaylistManager's getPlaylistSongs callback,
 * and a null result is shown as zero. A single selected position is tracked apart from binding,
 * with -1 meaning none.
 */
package com.telrelin.music.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telrelin.music.bean.PlaylistEntity;
import com.telrelin.music.utils.PlaylistManager;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemLocalBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalListAdapter extends BaseAdapter<PlaylistEntity> {

    public LocalListAdapter(List<PlaylistEntity> data) {
        // The list is cast, not copied. The caller must therefore pass an ArrayList, and the
        // adapter shares it with the caller.
        super((ArrayList<PlaylistEntity>) data);
    }

    // Returns the given string unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    /**
     * -1 means nothing is selected; setSelection and getSelection are the only code that touches
     * it.
     */
    private int selected = -1;


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemLocalBinding.class;
    }

    @Override
    public int getItemViewType(int position, PlaylistEntity data) {
        return 0;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18", "SetTextI18n"})
    @Override
    public void onBindView(ViewBinding viewBinding, PlaylistEntity data, int position, int viewType,
                              ArrayList<PlaylistEntity> traceabilityArrayList) {
        ItemLocalBinding binding = (ItemLocalBinding) viewBinding;

        binding.name.setText(data.getName());
        // The text is set inside the callback, so it appears only once the playlist's songs have
        // been fetched.
        PlaylistManager.getInstance(context).getPlaylistSongs(data.getId(),conlist -> {
            List<?> cons = conlist;
            // A null song list counts as zero songs, so the text shows a count of 0.
            if (cons == null) cons = Collections.emptyList();
            binding.content.setText("共" + cons.size() + "首歌曲");
        });

        // The more button gets a handler only if a listener was set before this row was bound.
        if (onMoreClickListener != null) {
            binding.more.setOnClickListener(v -> {
                onMoreClickListener.onMoreClick(v, data, position);
            });
        }

    }

    public interface OnMoreClickListener {
        void onMoreClick(View v, PlaylistEntity data, int position);
    }

    private OnMoreClickListener onMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Re-selecting the current position does nothing. On a change only the old and new rows
        // are refreshed: going from 2 to 5 notifies row 2 and then row 5, while going from -1 to 5
        // notifies only row 5, because a negative old index is skipped.
        if (selected != position) {
            int oldSelected = selected;
            selected = position;

            if (oldSelected >= 0)
                notifyItemChanged(oldSelected);
            notifyItemChanged(selected);
        }
    }

    public int getSelection() {
        return selected;
    }

}
