/*
 * Content lambda for the privacy screen. It builds a back callback that finishes the activity,
 * keeps that callback in the composition, and draws the privacy policy screen with it.
 */
package com.telrelin.toolbox.activity;

/** @noinspection ALL */
public final class PrivacyContentLambda implements kotlin.jvm.functions.Function2 {
   public final PrivacyActivity activity;

   public PrivacyContentLambda(PrivacyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         composerImpl.startReplaceGroup(-1285108884);
         PrivacyActivity activity = this.activity;
         // The callback is rebuilt only when the activity differs from the last composition or
         // nothing is stored yet. Otherwise the stored one is reused, so the screen sees the same
         // instance across recompositions.
         boolean changed = composerImpl.changed(activity);
         Object remembered = composerImpl.rememberedValue();
         if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { activity.finish(); return kotlin.Unit.INSTANCE; };
            composerImpl.updateRememberedValue(remembered);
         }

         kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0)remembered;
         composerImpl.endReplaceGroup();
         PolicyScreenKt.PrivacyPolicyScreen(onBack, composerImpl, 0);
      }

      return kotlin.Unit.INSTANCE;
   }
}
