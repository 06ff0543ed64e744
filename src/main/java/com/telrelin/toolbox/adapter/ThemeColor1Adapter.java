/*
 * Shows one palette colour per row: the bean's name and, when the bean carries a Palette.Swatch, a
 * colour box filled with the swatch RGB, its hex code in two places and the swatch population. The
 * hex text inside the box is drawn in the swatch's title text colour, set against that fill. All
 * rows share one view type.
 */
package com.telrelin.toolbox.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.ThemeColorBean;
import com.telrelin.toolbox.databinding.ItemThemeColor1Binding;

import java.util.ArrayList;

public class ThemeColor1Adapter extends BaseAdapter<ThemeColorBean> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemThemeColor1Binding.class;
    }

    @Override
    public int getItemViewType(int position, ThemeColorBean item) {
        return 0;
    }

    /**
     * The lint suppression covers the String.format call below, which runs without an explicit
     * Locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindView(ViewBinding binding, ThemeColorBean item, int pos, int viewType, ArrayList<ThemeColorBean> mList) {
        // 1. データを直接取得
        Palette.Swatch swatch = item.getSwatch();

        ItemThemeColor1Binding binder = (ItemThemeColor1Binding) binding;
        binder.tvColorName.setText(item.getName());

        // With no swatch the colour box and texts are cleared, so a recycled view shows nothing of
        // its previous item. For the hex text, masking drops alpha: 0xFF3366CC gives "#3366CC".
        if (swatch != null) {
            // 计算 Hex 值
            String hexString = String.format("#%06X", 0xFFFFFF & swatch.getRgb()).toUpperCase();

            // --- 2. 颜色块样式设置 ---
            
            binder.cardColorBox.setCardBackgroundColor(swatch.getRgb());

            // 更新文字展示
            binder.tvHexInside.setText(hexString);
            binder.tvHexInside.setTextColor(swatch.getTitleTextColor());

            binder.tvHexDesc.setText(hexString);
            // Population is the number of image pixels that the palette assigned to this swatch,
            // shown as a plain integer.
            binder.tvPopulation.setText(String.valueOf(swatch.getPopulation()));
        } else {
            binder.cardColorBox.setCardBackgroundColor(Color.TRANSPARENT);
            binder.tvHexInside.setText("");
            binder.tvHexDesc.setText("");
            binder.tvPopulation.setText("");
        }
    }

}
