/*
 * Composable content lambda that draws one fixed icon in the captured color, leaving the group
 * untouched when nothing changed and the composer is skipping.
 */
package com.telrelin.toolbox.activity;

/** @noinspection ALL */
public final class IconLambda implements kotlin.jvm.functions.Function2 {
   public final long color;

   public IconLambda(long color) {
      this.color = color;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
      // A value of 2 in the two lowest flag bits means the arguments are unchanged; together with
      // a skipping composer, this lets the call draw nothing.
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         androidx.compose.material3.f1_2.a(Z.h.a(), (String)null,
               androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.Modifier.Companion, 24), this.color,
               composerImpl, 432, 0);
      }

      return kotlin.Unit.INSTANCE;
   }
}
