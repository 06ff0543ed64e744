package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.compose.PlaylistScreen;

import java.util.List;
import java.util.Set;

/** @noinspection ALL */
public final class LambdaWrapper implements V6.p_2 {
   /**
    * In mode 0, firstArg is the vector, secondArg the String and thirdArg the modifier. Otherwise
    * firstArg is a List, secondArg a Set and thirdArg the selection callback.
    */
   public final int mode;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final V6.a_2 onClick;
   public final int changed;

   public LambdaWrapper(Object firstArg, Object secondArg, Object thirdArg, V6.a_2 onClick, int changed, int mode) {
      this.mode = mode;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object g(Object composer, Object changedFlags) {
      switch (this.mode) {
         case 0:
            {
               int updated = this.changed | 1;
               // IconLabelButton takes the flags and onClick first, so its argument order differs
               // from the field order.
               ImageComposablesKt.IconLabelButton(androidx.compose.runtime.r_2.c(updated), this.onClick,
                     (androidx.compose.runtime.i_2)composer, (androidx.compose.ui.i_2)this.thirdArg,
                     (androidx.compose.ui.graphics.vector.d_2)this.firstArg, (String)this.secondArg);
               return K6.u_2.a;
            }
         default:
            {
               int updated = this.changed | 1;
               PlaylistScreen.SelectionPanel((List)this.firstArg, (Set)this.secondArg, (V6.l_2)this.thirdArg,
                     this.onClick, (androidx.compose.runtime.i_2)composer, androidx.compose.runtime.r_2.c(updated));
               return K6.u_2.a;
            }
      }
   }
}
