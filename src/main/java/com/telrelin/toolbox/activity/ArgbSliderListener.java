/*
 * Material slider change listener that asks the ARGB color activity to recompute its color on each
 * value change, whether the change came from the user or was set in code.
 */
package com.telrelin.toolbox.activity;

public final class ArgbSliderListener implements com.google.android.material.slider.Slider.OnChangeListener {
   public final ArgbColorActivity activity;

   public ArgbSliderListener(ArgbColorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onValueChange(com.google.android.material.slider.Slider slider, float value, boolean fromUser) {
      this.activity.updateColor();
   }
}
