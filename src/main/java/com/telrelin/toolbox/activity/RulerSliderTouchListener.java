/*
 * Slider touch listener that stores the ruler scale in the "config" preferences when the user
 * lifts their finger.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;

// 尺子滑块触摸监听器：保存刻度尺配置
public final class RulerSliderTouchListener implements BaseOnSliderTouchListener {
    public final RulerActivity activity;

    public RulerSliderTouchListener(RulerActivity rulerActivity) {
        this.activity = rulerActivity;
    }

    @Override
    public final void onStartTrackingTouch(Object slider) {
        Slider slider2 = (Slider) slider;
    }

    @Override
    public final void onStopTrackingTouch(Object slider) {
        Slider slider2 = (Slider) slider;
        // Saving on release writes once per drag instead of on every value change. apply() writes
        // asynchronously.
        SharedPreferences preferences = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        preferences.edit().putFloat("刻度尺", slider2.getValue()).apply();
    }
}
