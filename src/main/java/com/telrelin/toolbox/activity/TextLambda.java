/*
 * Compose restart lambda over two composables that each take a pair of strings. Mode 0 re-invokes
 * the software detail app icon and any other mode the info item, each with the two captured
 * strings, the modifier and the original flags.
 */
package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.compose.InfoItemKt;

/** @noinspection ALL */
public final class TextLambda implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final String firstText;
   public final String secondText;
   public final androidx.compose.ui.Modifier modifier;
   public final int changed;

   /**
    * The last argument is stored as mode and picks the branch; both branches take the same
    * argument types, so either composable works with the same captured values.
    */
   public TextLambda(String firstText, String secondText, androidx.compose.ui.Modifier modifier, int changed, int switchingField) {
      this.mode = switchingField;
      this.firstText = firstText;
      this.secondText = secondText;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.mode) {
         case 0:
            {
               int updated = this.changed | 1;
               SoftwareDetailKt.AppIcon(this.firstText, this.secondText, this.modifier, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               int updated = this.changed | 1;
               InfoItemKt.InfoItem(this.firstText, this.secondText, this.modifier, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
