/*
 * Content lambda for the profile edit screen. It remembers a back callback tied to the activity
 * and passes it to ProfileEditScreen, and it skips when the runtime reports no change.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.material3.w5_2;

/** @noinspection ALL */
public final class ProfileEditLambda implements kotlin.jvm.functions.Function2 {
   public final ProfileEditActivity activity;

   public ProfileEditLambda(ProfileEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         composerImpl.startReplaceGroup(-1597099327);
         ProfileEditActivity activity = this.activity;
         boolean changed = composerImpl.changed(activity);
         Object remembered = composerImpl.rememberedValue();
         // A new callback is made only on first composition or when the activity instance changes,
         // so the same object is kept across all other recompositions.
         if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new w5_2(6, activity);
            composerImpl.updateRememberedValue(remembered);
         }

         kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0)remembered;
         // The replace group is closed before the screen is drawn, so only the remembered callback
         // lives inside it.
         composerImpl.endReplaceGroup();
         ProfileEditActivityKt.ProfileEditScreen(onBack, composerImpl, 0);
      }

      return kotlin.Unit.INSTANCE;
   }
}
