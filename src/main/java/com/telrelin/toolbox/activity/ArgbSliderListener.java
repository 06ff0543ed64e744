package com.telrelin.toolbox.activity;

public final class ArgbSliderListener implements com.google.android.material.slider.a_2 {
   public final ArgbColorActivity activity;

   public ArgbSliderListener(ArgbColorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void b(Object slider, float value, boolean fromUser) {
      // Every value change, from the user or from code, triggers a full color update.
      this.activity.updateColor();
   }
}
