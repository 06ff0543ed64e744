package com.telrelin.toolbox.activity;

import android.content.DialogInterface;

import com.telrelin.toolbox.bean.tool.ToolDataFactory;

import app.adapter2.SelectionHandler;

/** @noinspection ALL */
public final class ChoiceClickListener2 implements DialogInterface.OnClickListener {
   /**
    * mode is fixed at construction and only chooses how onClick reacts.
    */
   public final int mode;
   public final SelectionHandler callback;

   public ChoiceClickListener2(SelectionHandler callback, int mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SelectionHandler callback = this.callback;
      switch (this.mode) {
         // Modes 0 and 1 behave the same: the clicked index goes straight to callback.select.
         case 0:
            callback.select(which);
            return;
         case 1:
            callback.select(which);
            return;
         default:
            ToolDataFactory.Companion companion = (ToolDataFactory.Companion)null;
            companion.onOptionSelected(callback, dialog, which);
            return;
      }
   }
}
