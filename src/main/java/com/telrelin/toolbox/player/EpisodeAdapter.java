/*
 * Adapter for the episode list: each item is a map whose "name" entry becomes the text of the
 * row's root view. The one selected position gets primary-colored highlighting and every other row
 * uses surface-container colors. Selection lives in a single field, and setSelection redraws only
 * the rows whose highlight changes; onBindView then reads the field to choose the colors.
 */
package com.telrelin.toolbox.player;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemEpisodeBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** 剧集列表适配器：维护选中索引，高亮当前集 */
public class EpisodeAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * -1 means no episode is selected; at most one index is highlighted at a time.
     */
    private int selected = -1;

    public EpisodeAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    public int getSelection() { return selected; }

    public void setSelection(int index) {
        // Re-selecting the current index triggers no redraw.
        if (selected == index) return;
        int prev = selected;
        selected = index;
        // The old row is redrawn only when it was a real position. Moving from 2 to 5 redraws rows
        // 2 and 5; moving from -1 to 0 redraws row 0 only.
        if (prev >= 0) notifyItemChanged(prev);
        notifyItemChanged(index);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemEpisodeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemEpisodeBinding holder = (ItemEpisodeBinding) binding;
        // String.valueOf turns a missing "name" entry into the text "null" instead of throwing.
        holder.getRoot().setText(String.valueOf(data.get("name")));

        if (selected == position) {
            // Each color falls back to the app's own color resource when the theme lacks the
            // attribute; the selected row gets colorSurface text on a colorPrimary tint.
            holder.getRoot().setTextColor(MaterialColors.getColor(context, R.attr.colorSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background)));
            holder.getRoot().setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_primary))));
        } else {
            holder.getRoot().setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
            holder.getRoot().setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSurfaceContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant))));
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }
}
