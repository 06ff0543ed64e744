/*
 * Slider touch listener that rotates the watermark view only when the user lifts off the slider,
 * using the negated slider value, so 30 on the slider becomes -30.
 */
package com.telrelin.toolbox.activity;

import com.google.android.material.slider.Slider;

public final class WatermarkRotationListener implements Slider.OnSliderTouchListener {
   public final WatermarkActivity activity;

   public WatermarkRotationListener(WatermarkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStartTrackingTouch(Slider slider) {
   }

   @Override
   public final void onStopTrackingTouch(Slider slider) {
      this.activity.getBinding().wv.setWatermarkRotation(-slider.getValue());
   }
}
