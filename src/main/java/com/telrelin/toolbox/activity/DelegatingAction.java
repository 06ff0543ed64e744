package com.telrelin.toolbox.activity;

public final class DelegatingAction implements V6.a_2 {
   public final int mode;
   public final V6.a_2 action;

   public DelegatingAction(V6.a_2 action, int mode) {
      this.mode = mode;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Every mode does the same thing: it runs action and returns the unit value, dropping the
      // action's result.
      switch (this.mode) {
         case 0:
            action.invoke();
            return K6.u_2.a;
         case 1:
            action.invoke();
            return K6.u_2.a;
         default:
            action.invoke();
            return K6.u_2.a;
      }
   }
}
