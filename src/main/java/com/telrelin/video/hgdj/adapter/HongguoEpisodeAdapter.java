/*
 * Lists episodes as numbered cards and marks one selected index. The selected card gets the
 * primary-container color and a visible, running VU meter. Every other card gets the surface color
 * with the meter paused and hidden. setSelection stores the index and refreshes only the previous
 * and new rows, and onBindView compares each position against it.
 */
package com.telrelin.video.hgdj.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemHemaEpisodeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HongguoEpisodeAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * -1 means nothing is selected. No position is negative, so no card matches it.
     */
    private int selected = -1;

    public HongguoEpisodeAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row shares one view type, so holders can be reused across all positions.
        return 0;
    }

    @Override
    @NonNull
    public Class<? extends ViewBinding> onCreateView(@NonNull ViewGroup parent, int type) {
        return ItemHemaEpisodeBinding.class;
    }

    @Override
    public void onBindView(@NonNull ViewBinding binding, @NonNull HashMap<String, Object> item, int position, int type, @NonNull ArrayList<HashMap<String, Object>> items) {
        ItemHemaEpisodeBinding holder = (ItemHemaEpisodeBinding) binding;
        // Labels are 1-based: position 0 shows "1" and position 9 shows "10".
        holder.name.setText(String.valueOf(position + 1));
        if (selected == position) {
            // MaterialColors uses the app's own color resource as the fallback when the theme does
            // not define the attribute.
            holder.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimaryContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background)));
            holder.vumeterView.resume();
            holder.vumeterView.setVisibility(View.VISIBLE);
        } else {
            holder.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainerHighest, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
            holder.vumeterView.pause();
            holder.vumeterView.setVisibility(View.GONE);
        }
    }

    public int getSelection() {
        return selected;
    }

    /**
     * Moving from 2 to 5 refreshes rows 2 and 5. Setting the same value does nothing. Setting -1
     * refreshes only the old row, which clears the highlight.
     */
    public void setSelection(int position) {
        if (selected != position) {
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
            selected = position;
            if (selected >= 0) {
                notifyItemChanged(selected);
            }
        }
    }
}
