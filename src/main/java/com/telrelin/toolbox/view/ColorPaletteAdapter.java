/*
 * Adapts a fixed array of ARGB colors into swatch views and tracks one selected index in
 * selectedPosition; clearSelection sets it to -1. getView recycles views through a ViewHolder
 * stored as the view's tag. bind sets the swatch color, check mark, border and check tint, then
 * rewires the listeners. A click updates the selection, rebinds every item through
 * notifyDataSetChanged, and reports the color to the listener.
 */
package com.telrelin.toolbox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.R;

public class ColorPaletteAdapter extends BaseAdapter
{
    public final OnColorSelectedListener listener;
    public final int[] colors;
    /**
     * A value matching no position, such as -1, shows no check mark.
     */
    public int selectedPosition;
    /**
     * Read only when a holder is created, so a change affects newly inflated views and not
     * recycled ones.
     */
    public int shape;

    public interface OnColorSelectedListener
    {
        void onColorSelected(int color);
    }

    public ColorPaletteAdapter(OnColorSelectedListener listener, int[] colors, int selectedPosition, int shape)
    {
        this.listener = listener;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
        this.shape = shape;
    }

    @Override
    public int getCount()
    {
        return colors.length;
    }

    @Override
    public Object getItem(int position)
    {
        return colors[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder(parent.getContext());
            convertView = holder.view;
        }
        else
        {
            // This cast holds because every view handed out here was inflated by a ViewHolder that
            // set itself as the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding happens on every call, because a recycled view may still show another position's
        // color and listeners.
        holder.bind(position);

        return convertView;
    }

    public void clearSelection()
    {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public final class ViewHolder
    {
        public View view;
        public ColorPanelView colorPanel;
        public ImageView checkMark;
        public int defaultBorderColor;

        public ViewHolder(Context context)
        {
            // shape 0 is square, anything else is circle
            view = View.inflate(context,
                    shape == 0 ? R.layout.cpv_color_item_square
                            : R.layout.cpv_color_item_circle, null);
            colorPanel = (ColorPanelView) view.findViewById(R.id.cpv_color_panel_view);
            checkMark = (ImageView) view.findViewById(R.id.cpv_color_image_view);
            // Captured once from the layout, so later binds can restore it after a translucent
            // color replaced it.
            defaultBorderColor = colorPanel.getBorderColor();
            view.setTag(this);
        }

        public final void updateCheckFilter(int position)
        {
            // The check is tinted black only for the selected opaque color with luminance of at
            // least 0.65. For example, white (luminance 1.0) gets a black check; darker colors
            // keep the drawable's own colors.
            if (position != selectedPosition || ColorUtils.calculateLuminance(colors[position]) < .65)
            {
                checkMark.setColorFilter(null);
            }
            else
            {
                checkMark.setColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN);
            }
        }

        public final void bindListeners(final int position)
        {
            colorPanel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Clicking the already selected swatch skips the refresh but still notifies
                    // the listener.
                    if (selectedPosition != position)
                    {
                        selectedPosition = position;
                        ColorPaletteAdapter.this.notifyDataSetChanged();
                    }
                    listener.onColorSelected(colors[position]);
                }
            });

            colorPanel.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    colorPanel.showHint();
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

        public void bind(int position)
        {
            int color = colors[position];
            int alpha = Color.alpha(color);
            colorPanel.setColor(color);
            // Resource 0 clears the image on unselected items.
            checkMark.setImageResource(selectedPosition == position ? R.drawable.cpv_preset_checked : 0);

            // Three alpha ranges apply. Opaque colors keep the default border and use the
            // luminance rule. Alpha up to 165 (e.g. 0x80 = 128) gets a border of the same color
            // made opaque and a black check. Alpha from 166 to 254 (e.g. 0xCC = 204) gets the
            // default border and a white check.
            if (alpha == 0xFF)
            {
                colorPanel.setBorderColor(defaultBorderColor);
                updateCheckFilter(position);
            }
            else if (alpha <= 165)
            {
                colorPanel.setBorderColor(color | 0xff000000);
                checkMark.setColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN);
            }
            else
            {
                colorPanel.setBorderColor(defaultBorderColor);
                checkMark.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
            }
            // Listeners are rebound each time, because they capture the position, which changes
            // when a view is recycled.
            bindListeners(position);
        }
    }
}
