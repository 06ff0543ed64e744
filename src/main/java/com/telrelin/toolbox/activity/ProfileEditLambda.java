package com.telrelin.toolbox.activity;

import androidx.compose.material3.w5_2;

/** @noinspection ALL */
public final class ProfileEditLambda implements V6.p_2 {
   public final ProfileEditActivity activity;

   public ProfileEditLambda(ProfileEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object g(Object composer, Object changedFlags) {
      androidx.compose.runtime.i_2 composerImpl = (androidx.compose.runtime.i_2)composer;
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.t()) {
         composerImpl.v();
      } else {
         composerImpl.L(-1597099327);
         ProfileEditActivity activity = this.activity;
         boolean changed = composerImpl.K(activity);
         Object remembered = composerImpl.g();
         // The back action is built once and reused across recompositions. It is rebuilt only if
         // activity changed or nothing was stored yet.
         if (changed || remembered == androidx.compose.runtime.i_2.a_2.a) {
            remembered = new w5_2(6, activity);
            composerImpl.E(remembered);
         }

         V6.a_2 onBack = (V6.a_2)remembered;
         composerImpl.D();
         ProfileEditActivityKt.ProfileEditScreen(onBack, composerImpl, 0);
      }

      return K6.u_2.a;
   }
}
