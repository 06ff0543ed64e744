/*
 * A ListView adapter for a single-choice dialog. Each row shows a string, an optional icon from a
 * parallel int array, and a radio button that is checked only at selectedPosition. Rows are
 * inflated once and reused through a ViewHolder kept in the row's tag. Changing the selection
 * calls notifyDataSetChanged, so visible rows redraw their radio state.
 */
package com.telrelin.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telrelin.toolbox.R;

public class DialogListAdapter extends BaseAdapter implements ListAdapter {
    public final Context context;
    public final String[] items;
    public final int[] icons;
    public int selectedPosition;

    public DialogListAdapter(Context context, String[] items, int[] icons, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.icons = icons;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // items must not be null. Its length sets the row count, while icons is only read up to
        // its own length.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder, so findViewById runs only for newly
        // inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_item, parent, false);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.tv_text);
            holder.icon = convertView.findViewById(R.id.iv_icon);
            holder.radioButton = convertView.findViewById(R.id.rb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(items[position]);
        // A null array hides every icon. A shorter array hides the icons for rows past its end, so
        // three icons for five items leaves rows 3 and 4 without one. Visibility is set on every
        // bind because a reused row may still carry the previous row's state.
        if (icons == null) {
            holder.icon.setVisibility(View.GONE);
        } else {
            if (position < icons.length) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(icons[position]);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        }
        // A selectedPosition of -1, or any other value outside the items, leaves every row
        // unchecked.
        holder.radioButton.setChecked(position == selectedPosition);
        return convertView;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Same as setSelectedPosition. */
    public void selectItem(int position) {
        setSelectedPosition(position);
    }

    public static class ViewHolder {
        public AppCompatTextView text;
        public MaterialRadioButton radioButton;
        public AppCompatImageView icon;
    }
}
