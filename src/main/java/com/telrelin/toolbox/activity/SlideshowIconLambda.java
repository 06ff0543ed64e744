/*
 * Content lambda that draws a vector icon named "Filled.Slideshow" in the captured color. The
 * vector is built on first use and kept in a static field shared by every instance, and drawing is
 * skipped when nothing changed.
 */
package com.telrelin.toolbox.activity;

/** @noinspection ALL */
public final class SlideshowIconLambda implements kotlin.jvm.functions.Function2 {
   public final long color;

   public SlideshowIconLambda(long color) {
      this.color = color;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         androidx.compose.ui.graphics.vector.ImageVector icon = Z.M1_2.a;
         // Build the icon once and cache it
         if (icon == null) {
            // The builder is named after the icon; the path traced below is added to it with a
            // single fill and then built into the vector.
            androidx.compose.ui.graphics.vector.ImageVector.a_2 builder = new androidx.compose.ui.graphics.vector.ImageVector.a_2(
                  "Filled.Slideshow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = androidx.compose.ui.graphics.vector.l_2.a;
            androidx.compose.ui.graphics.T_2 fill = new androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b);
            androidx.compose.ui.graphics.vector.e_2 path = new androidx.compose.ui.graphics.vector.e_2();
            path.i(10.0F, 8.0F);
            path.m(8.0F);
            path.h(5.0F, -4.0F);
            path.h(-5.0F, -4.0F);
            path.b();
            path.i(19.0F, 3.0F);
            path.g(5.0F, 3.0F);
            path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.m(14.0F);
            path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.f(14.0F);
            path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.g(21.0F, 5.0F);
            path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            I.m_2.m(path, 19.0F, 19.0F, 5.0F, 19.0F);
            B2.d_2.m(path, 5.0F, 5.0F, 14.0F, 14.0F);
            androidx.compose.ui.graphics.vector.ImageVector.a_2.a(builder, path.a, 0, fill);
            icon = builder.b();
            // The finished vector is stored before drawing, so later calls from this or any other
            // instance skip the path steps.
            Z.M1_2.a = icon;
         }

         // Drawing happens on every call that is not skipped, whether the vector was just built or
         // read from the field.
         androidx.compose.material3.f1_2.a(icon, (String)null,
               androidx.compose.foundation.layout.s0_2.l(androidx.compose.ui.Modifier.Companion, 24), this.color,
               composerImpl, 432, 0);
      }

      return kotlin.Unit.INSTANCE;
   }
}
