package com.telrelin.toolbox.activity;

/** @noinspection ALL */
public final class ColorIconLambda implements V6.p_2 {
   public final long color;

   public ColorIconLambda(long color) {
      this.color = color;
   }

   @Override
   public final Object g(Object composer, Object changedFlags) {
      androidx.compose.runtime.i_2 composerImpl = (androidx.compose.runtime.i_2)composer;
      // When the low two flag bits equal 2 and composerImpl.t() is true, the call is skipped.
      // Otherwise the vector is drawn with the captured color and a null description.
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.t()) {
         composerImpl.v();
      } else {
         androidx.compose.material3.f1_2.a(Z.s1_2.a(), (String)null,
               androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.i_2.a_2.p, 24), this.color,
               composerImpl, 432, 0);
      }

      return K6.u_2.a;
   }
}
