/*
 * Composable content lambda that passes the captured url to a Coil compose call, with a content
 * scale and modifier taken from fixed library values. It skips the call when the runtime reports
 * nothing changed.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.ui.layout.i_2$a_2$a;

/** @noinspection ALL */
public final class ImageLambda implements kotlin.jvm.functions.Function2 {
   public final String url;

   public ImageLambda(String url) {
      this.url = url;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // The scale and modifier are constants, so instances differ only in the url they load.
         i_2$a_2$a contentScale = androidx.compose.ui.layout.i_2.a_2.a;
         androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.g0_2.g(
               androidx.compose.foundation.layout.s0_2.c, 4);
         coil.compose.q_2.a(this.url, null, modifier, contentScale, composerImpl, 1573296);
      }

      return kotlin.Unit.INSTANCE;
   }
}
