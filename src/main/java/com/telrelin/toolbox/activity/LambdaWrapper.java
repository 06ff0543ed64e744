/*
 * Compose restart lambda shared by two composables. Mode 0 re-invokes IconLabelButton, with
 * firstArg as the icon vector, secondArg as the label and thirdArg as the modifier. Other modes
 * re-invoke the playlist selection panel, with firstArg as a list, secondArg as a set and thirdArg
 * as a one-argument callback.
 */
package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.compose.PlaylistScreen;

import java.util.List;
import java.util.Set;

/** @noinspection ALL */
public final class LambdaWrapper implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final kotlin.jvm.functions.Function0 onClick;
   public final int changed;

   /**
    * The caller sets mode directly, so the argument types must match the branch that mode selects,
    * or the casts in invoke fail.
    */
   public LambdaWrapper(Object firstArg, Object secondArg, Object thirdArg, kotlin.jvm.functions.Function0 onClick, int changed, int mode) {
      this.mode = mode;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.mode) {
         case 0:
            {
               int updated = this.changed | 1;
               // IconLabelButton takes the flags and the callback first and the icon and label
               // last, unlike the field order.
               ImageComposablesKt.IconLabelButton(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated), this.onClick,
                     (androidx.compose.runtime.Composer)composer, (androidx.compose.ui.Modifier)this.thirdArg,
                     (androidx.compose.ui.graphics.vector.ImageVector)this.firstArg, (String)this.secondArg);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               int updated = this.changed | 1;
               PlaylistScreen.SelectionPanel((List)this.firstArg, (Set)this.secondArg, (kotlin.jvm.functions.Function1)this.thirdArg,
                     this.onClick, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
