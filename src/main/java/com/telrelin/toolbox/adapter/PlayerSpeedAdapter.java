/*
 * Lays out a row of speed labels in which at most one entry is highlighted. selected holds that
 * index and starts at -1 for none. setSelection moves the index and asks for the old and new rows
 * to be rebound. onBindView paints the row at that index with the primary color and a gradient
 * background, and every other row with the surface color on a transparent background.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemSpeedButtonBinding;

import java.util.ArrayList;

public class PlayerSpeedAdapter extends BaseAdapter<String> {

    /**
     * Index of the highlighted label, or -1 when none is highlighted; only setSelection changes
     * it.
     */
    private int selected = -1;

    public PlayerSpeedAdapter(ArrayList<String> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, String item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, final String item, final int position, int viewType, final ArrayList<String> list) {
        ItemSpeedButtonBinding holder = (ItemSpeedButtonBinding) binding;
        holder.text.setText(item);
        holder.text.setGravity(Gravity.CENTER);
        holder.text.setMaxLines(1);
        holder.text.setEllipsize(TextUtils.TruncateAt.END);
        // Both branches set text color and background, so a recycled row that was once highlighted
        // is reset when it is bound to another position.
        if (selected == position) {
            // Falls back to the app's own color resource when the theme lacks the attribute.
            holder.text.setTextColor(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_primary)));
            holder.text.setBackgroundResource(com.telrelin.toolbox.R.drawable.gradient_player_text);
        } else {
            holder.text.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_background)));
            holder.text.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSpeedButtonBinding.class;
    }

    public void setSelection(int position) {
        // The same position does nothing. A move from 1 to 3 redraws row 1 without the highlight
        // and row 3 with it; a move from -1 redraws only the new row.
        if (selected != position) {
            if (selected >= 0)
                notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
        }
    }

    public int getSelection() {
        return selected;
    }
}
