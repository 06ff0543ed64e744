/*
 * Callback that returns the captured whole-number percent as a boxed float fraction, so 50 gives
 * 0.5f and 150 gives 1.5f.
 */
package com.telrelin.toolbox.activity;

public final class PercentValue implements kotlin.jvm.functions.Function0 {
   public final int percent;

   public PercentValue(int percent) {
      this.percent = percent;
   }

   @Override
   public final Object invoke() {
      return this.percent / 100f;
   }
}
