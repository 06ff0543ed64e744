/*
 * Slider listener that applies each new slider value to the ruler view's pixels-per-unit scale.
 */
package com.telrelin.toolbox.activity;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

// 尺子滑块值变化监听器
public final class RulerSliderChangeListener implements BaseOnChangeListener {
    public final RulerActivity activity;

    public RulerSliderChangeListener(RulerActivity rulerActivity) {
        this.activity = rulerActivity;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        Slider slider2 = (Slider) slider;
        int i = 0;
        // The value is applied on every change, so the ruler rescales while the user drags. It is
        // saved only when the touch ends, by RulerSliderTouchListener.
        activity.getBinding().rulerView.setPixelsPerUnit(value);
    }
}
