/*
 * Dialog click listener that forwards the tapped index to the adapter's selectItem. The branches
 * for mode 0, mode 1 and the default all make the same call, so mode does not change the
 * behaviour.
 */
package com.telrelin.toolbox.activity;

import android.content.DialogInterface;

import com.telrelin.toolbox.adapter.DialogListAdapter;

/** @noinspection ALL */
public final class ChoiceClickListener2 implements DialogInterface.OnClickListener {
   public final int mode;
   public final DialogListAdapter callback;

   public ChoiceClickListener2(DialogListAdapter callback, int mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DialogListAdapter callback = this.callback;
      switch (this.mode) {
         case 0:
            // which is the position the dialog reports for the tapped entry, passed through
            // unchanged.
            callback.selectItem(which);
            return;
         case 1:
            callback.selectItem(which);
            return;
         default:
            // The option listener of ToolDataFactory's choice dialogs: the adapter follows the tap.
            callback.selectItem(which);
            return;
      }
   }
}
