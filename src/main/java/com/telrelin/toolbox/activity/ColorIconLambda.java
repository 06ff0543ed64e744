/*
 * Composable content lambda that draws a fixed icon tinted with the captured color. It skips the
 * drawing when the runtime reports that nothing changed.
 */
package com.telrelin.toolbox.activity;

/** @noinspection ALL */
public final class ColorIconLambda implements kotlin.jvm.functions.Function2 {
   public final long color;

   public ColorIconLambda(long color) {
      this.color = color;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
      // Low two bits equal to 2 mean no argument changed; if the composer is also skipping, the
      // group is left as it was and nothing is drawn.
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         androidx.compose.material3.f1_2.a(Z.s1_2.a(), (String)null,
               androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.Modifier.Companion, 24), this.color,
               composerImpl, 432, 0);
      }

      return kotlin.Unit.INSTANCE;
   }
}
