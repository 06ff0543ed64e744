/*
 * Listener that copies each picked color into two text views of the activity's binding: tv2 gets
 * decimal red|green|blue and tv4 gets a hex code.
 */
package com.telrelin.toolbox.activity;

import android.graphics.Color;

import com.telrelin.toolbox.view.ColorPickerView;

/** 取色器颜色变化回调 */
public final class ColorPickerListener implements ColorPickerView.OnColorSelectedListener {
    public final ColorPickerActivity activity;

    public ColorPickerListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    /** 更新 RGB 和 HEX 显示 */
    @Override
    public final void onColorSelected(int i) {
        // The components are extracted with Color.red/green/blue, so 0xFF102030 shows as 16|32|48.
        activity.requireBinding().tv2
            .setText(String.format("%d|%d|%d", java.util.Arrays.copyOf(new Object[]{Integer.valueOf(Color.red(i)), Integer.valueOf(Color.green(i)), Integer.valueOf(Color.blue(i))}, 3)));
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so 0x80FF0000 prints as #FF0000,
        // and %06X pads to six upper-case digits.
        activity.requireBinding().tv4
            .setText(String.format("#%06X", java.util.Arrays.copyOf(new Object[]{Integer.valueOf(16777215 & i)}, 1)));
    }
}
