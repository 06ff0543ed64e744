package com.telrelin.toolbox.activity;

import com.google.android.material.slider.Slider;
import com.telrelin.toolbox.databinding.ActivityWatermarkBinding;

public final class WatermarkRotationListener implements com.google.android.material.slider.b_2 {
   public final WatermarkActivity activity;

   public WatermarkRotationListener(WatermarkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(Object slider) {
   }

   /**
    * Rotation is applied only from c, since a is empty. The value is negated, so a slider value of
    * 30 sets -30.
    */
   @Override
   public final void c(Object slider) {
      ((ActivityWatermarkBinding)this.activity.getBinding()).wv.setWatermarkRotation(-((Slider)slider).getValue());
   }
}
