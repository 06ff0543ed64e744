/*
 * Binds one temperature-ranking row from a positional list: the first three positions get fixed
 * accent colors and the rest take theme colors. The row shows the rank, a title from the first two
 * entries, rounded coordinates and a color-banded temperature. Each fixed accent passes through
 * harmonizeWithPrimary so it shifts toward the theme's primary color.
 */
package com.telrelin.toolbox.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.color.MaterialColors;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.databinding.ItemWeatherRankingBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class WeatherRankingAdapter extends BaseAdapter<ArrayList<Object>> {

    public WeatherRankingAdapter(ArrayList<ArrayList<Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, ArrayList<Object> value) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, ArrayList<Object> value, int position, int itemViewType, ArrayList<ArrayList<Object>> data) {
        ItemWeatherRankingBinding itemBinding = (ItemWeatherRankingBinding) binding;
        // Every branch sets both the card and rank colors, because a recycled row view would
        // otherwise keep a top-three style; -1 is opaque white.
        if (position == 0) {
            itemBinding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#FF4C4F")));
            itemBinding.position.setTextColor(-1);
        } else if (position == 1) {
            itemBinding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#F9AE17")));
            itemBinding.position.setTextColor(-1);
        } else if (position == 2) {
            itemBinding.card.setCardBackgroundColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#1890FF")));
            itemBinding.position.setTextColor(-1);
        } else {
            // Theme attributes are read with the app's own colors as fallbacks when the theme does
            // not define them.
            itemBinding.card.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondaryContainer, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_surfaceVariant)));
            itemBinding.position.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, ContextCompat.getColor(context, com.telrelin.toolbox.R.color.color_onBackground)));
        }
        itemBinding.position.setText(String.valueOf(position + 1));
        itemBinding.title.setText(value.get(0) + " · " + value.get(1));
        // Entries 3 and 4 are parsed from their string form and rounded half up to two places, so
        // 116.405 shows as 116.41.
        BigDecimal x = new BigDecimal(String.valueOf(value.get(3)));
        BigDecimal y = new BigDecimal(String.valueOf(value.get(4)));
        itemBinding.subTitle.setText(("经度：" + x.setScale(2, RoundingMode.HALF_UP) + " | 纬度：" + y.setScale(2, RoundingMode.HALF_UP)));
        // Entry 5 must be a non-null Double or the cast and unboxing throw. The bands are below
        // 10, 10 to under 20, 20 to under 30, and 30 or more; NaN matches none and leaves the
        // previous color.
        if (((Double) value.get(5)) < 10.0) {
            itemBinding.wd.setTextColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#9C27B0")));
        } else if (((Double) value.get(5)) < 20.0) {
            itemBinding.wd.setTextColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#2196F3")));
        } else if (((Double) value.get(5)) < 30.0) {
            itemBinding.wd.setTextColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#4CAF50")));
        } else if (((Double) value.get(5)) >= 30.0) {
            itemBinding.wd.setTextColor(MaterialColors.harmonizeWithPrimary(context, Color.parseColor("#F44336")));
        }
        // Rounding for display happens after banding, so 29.96 is colored in the 20 to 30 band yet
        // reads 30.0℃.
        BigDecimal wd = new BigDecimal(String.valueOf(value.get(5)));
        itemBinding.wd.setText((wd.setScale(1, RoundingMode.HALF_UP) + "℃"));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWeatherRankingBinding.class;
    }
}
