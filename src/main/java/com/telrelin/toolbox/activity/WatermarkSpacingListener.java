/*
 * Slider touch listener that, when the drag ends, sets both watermark spacing factors to the same
 * slider value, so a value of 2 gives 2 for each.
 */
package com.telrelin.toolbox.activity;

import com.google.android.material.slider.Slider;

public final class WatermarkSpacingListener implements Slider.OnSliderTouchListener {
   public final WatermarkActivity activity;

   public WatermarkSpacingListener(WatermarkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStartTrackingTouch(Slider slider) {
   }

   @Override
   public final void onStopTrackingTouch(Slider slider) {
      this.activity.getBinding().wv.setWatermarkSpacingFactors(slider.getValue(), slider.getValue());
   }
}
