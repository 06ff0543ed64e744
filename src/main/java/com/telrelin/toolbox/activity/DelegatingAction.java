/*
 * Zero-argument callback that runs the wrapped action and returns Unit. All three mode branches
 * make the same call, so mode does not change the result.
 */
package com.telrelin.toolbox.activity;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final kotlin.jvm.functions.Function0 action;

   public DelegatingAction(kotlin.jvm.functions.Function0 action, int mode) {
      this.mode = mode;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            // Exceptions thrown by the wrapped action reach the caller unchanged.
            action.invoke();
            return kotlin.Unit.INSTANCE;
         case 1:
            action.invoke();
            return kotlin.Unit.INSTANCE;
         default:
            action.invoke();
            return kotlin.Unit.INSTANCE;
      }
   }
}
