/*
 * Slider listener that asks GradientColorActivity to redraw its gradient each time a slider value
 * changes.
 */
package com.telrelin.toolbox.activity;

import android.graphics.drawable.GradientDrawable;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

// 渐变色滑块监听器：数值变化时刷新渐变效果
public final class GradientSliderListener implements Slider.OnChangeListener {
    public final GradientColorActivity activity;

    public GradientSliderListener(GradientColorActivity gradientColorActivity) {
        this.activity = gradientColorActivity;
    }

    /**
     * Neither the value nor fromUser is read, so changes made in code trigger a redraw just as
     * drags do.
     */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Slider slider2 = slider;
        GradientDrawable.Orientation[] orientations = GradientColorActivity.ORIENTATIONS;
        // 每次滑块变化时刷新渐变
        activity.updateGradient();
    }
}
