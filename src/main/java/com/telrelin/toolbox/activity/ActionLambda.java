/*
 * Zero-argument callback whose branch is chosen by mode. Mode 0 writes false into the held state
 * and passes 2 to onSubmit. Any other mode reads the state as a string and submits its trimmed
 * form unless it is blank.
 */
package com.telrelin.toolbox.activity;

/** @noinspection ALL */
public final class ActionLambda implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final kotlin.jvm.functions.Function1 onSubmit;
   public final androidx.compose.runtime.MutableState text;

   public ActionLambda(kotlin.jvm.functions.Function1 onSubmit, androidx.compose.runtime.MutableState text, int mode) {
      this.mode = mode;
      this.onSubmit = onSubmit;
      this.text = text;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            {
               this.text.setValue(false);
               this.onSubmit.invoke(2);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.State state = this.text;
               // Submit the trimmed text unless it is blank
               if (!kotlin.text.StringsKt.isBlank((String)state.getValue())) {
                  // For "  ab " the state yields "ab"; an empty or all-whitespace value never
                  // reaches onSubmit, and Unit is returned either way.
                  String trimmed = kotlin.text.StringsKt.trim((String)state.getValue()).toString();
                  this.onSubmit.invoke(trimmed);
               }
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
