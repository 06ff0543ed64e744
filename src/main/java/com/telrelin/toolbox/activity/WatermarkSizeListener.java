/*
 * Slider touch listener that sets the watermark view's size from the slider value once the drag
 * ends; moving the thumb alone changes nothing until release.
 */
package com.telrelin.toolbox.activity;

import com.google.android.material.slider.Slider;

public final class WatermarkSizeListener implements Slider.OnSliderTouchListener {
   public final WatermarkActivity activity;

   public WatermarkSizeListener(WatermarkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStartTrackingTouch(Slider slider) {
   }

   @Override
   public final void onStopTrackingTouch(Slider slider) {
      this.activity.getBinding().wv.setWatermarkSize(slider.getValue());
   }
}
