package com.telrelin.toolbox.activity;

import androidx.compose.ui.layout.i_2$a_2$a;

/** @noinspection ALL */
public final class ImageLambda implements V6.p_2 {
   public final String url;

   public ImageLambda(String url) {
      this.url = url;
   }

   @Override
   public final Object g(Object composer, Object changedFlags) {
      androidx.compose.runtime.i_2 composerImpl = (androidx.compose.runtime.i_2)composer;
      // While the skip condition holds nothing is loaded. Otherwise url goes unchanged to coil,
      // with null as the second argument.
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.t()) {
         composerImpl.v();
      } else {
         i_2$a_2$a contentScale = androidx.compose.ui.layout.i_2.a_2.a;
         androidx.compose.ui.i_2 modifier = androidx.compose.foundation.layout.g0_2.g(
               androidx.compose.foundation.layout.s0_2.c, 4);
         coil.compose.q_2.a(this.url, null, modifier, contentScale, composerImpl, 1573296);
      }

      return K6.u_2.a;
   }
}
