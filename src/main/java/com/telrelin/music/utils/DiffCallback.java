/*
 * Lets DiffUtil match songs by uniqueKey and compare only title, artist, album and cover for
 * content changes.
 */
package com.telrelin.music.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.telrelin.music.bean.CommonMusic;

import java.util.List;
import java.util.Objects;

/**
 * Diffs two song lists: the same song is the same uniqueKey; its row is unchanged while title,
 * artist, album and cover are.
 */
public class DiffCallback extends DiffUtil.Callback {
    private final List<CommonMusic> oldList;
    private final List<CommonMusic> newList;

    public DiffCallback(List<CommonMusic> oldList, List<CommonMusic> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so diffing against null reports all insertions or all
        // removals.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null keys as the same song.
        return Objects.equals(oldList.get(oldItemPosition).getUniqueKey(), newList.get(newItemPosition).getUniqueKey());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Fields outside these four are ignored, so a change elsewhere does not redraw the row.
        CommonMusic a = oldList.get(oldItemPosition);
        CommonMusic b = newList.get(newItemPosition);
        return Objects.equals(a.getTitle(), b.getTitle())
                && Objects.equals(a.getArtist(), b.getArtist())
                && Objects.equals(a.getAlbum(), b.getAlbum())
                && Objects.equals(a.getPic(), b.getPic());
    }
}
