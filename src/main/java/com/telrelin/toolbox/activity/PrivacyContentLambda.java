package com.telrelin.toolbox.activity;

/** @noinspection ALL */
public final class PrivacyContentLambda implements V6.p_2 {
   public final PrivacyActivity activity;

   public PrivacyContentLambda(PrivacyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object g(Object composer, Object changedFlags) {
      androidx.compose.runtime.i_2 composerImpl = (androidx.compose.runtime.i_2)composer;
      if ((((Number)changedFlags).intValue() & 3) == 2 && composerImpl.t()) {
         composerImpl.v();
      } else {
         composerImpl.L(-1285108884);
         PrivacyActivity activity = this.activity;
         boolean changed = composerImpl.K(activity);
         Object remembered = composerImpl.g();
         // The back action is stored in the composition. It is rebuilt only when activity changed
         // or nothing is stored yet, so recompositions reuse one instance.
         if (changed || remembered == androidx.compose.runtime.i_2.a_2.a) {
            remembered = new androidx.compose.material3.A0_2(8, activity);
            composerImpl.E(remembered);
         }

         V6.a_2 onBack = (V6.a_2)remembered;
         composerImpl.D();
         PrivacyPolicyKt.PrivacyPolicyScreen(onBack, composerImpl, 0);
      }

      return K6.u_2.a;
   }
}
