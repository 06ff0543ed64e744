/*
 * Text-input dialog callback for the scoreboard. Cancel closes the dialog. Confirm rejects empty
 * text with a short toast and keeps the dialog open; otherwise it closes the dialog and shows the
 * text as the right-side name.
 */
package com.telrelin.toolbox.activity;

import android.widget.Toast;

import com.telrelin.toolbox.base.BaseActivity;
import com.telrelin.toolbox.databinding.ActivityScoreboardBinding;

import app.support.EditDialog;

/** @noinspection ALL */
public final class InputDialogListener implements EditDialog.Callback {
   public final ScoreboardActivity activity;

   public InputDialogListener(ScoreboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNegativeClick(androidx.appcompat.app.AlertDialog dialog) {
      dialog.dismiss();
   }

   @Override
   public final void onPositiveClick(androidx.appcompat.app.AlertDialog dialog, String text) {
      boolean empty;
      // Only a zero-length string counts as empty; a string of spaces passes and is written to the
      // name as is.
      if (text.length() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      BaseActivity activity = this.activity;
      if (empty) {
         Toast.makeText(activity.getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
      } else {
         dialog.dismiss();
         ((ActivityScoreboardBinding)activity.getBinding()).rightName.setText(text);
      }
   }
}
