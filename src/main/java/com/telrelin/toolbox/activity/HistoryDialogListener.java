/*
 * Dialog callbacks for a history entry. Negative closes the dialog, neutral does nothing, and
 * positive closes it and opens the browser activity on the entry's link.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import app.support.DialogCallback;

public final class HistoryDialogListener implements DialogCallback {
   public final HistoryActivity activity;
   public final HashMap<String, Object> data;

   public HistoryDialogListener(HistoryActivity activity, HashMap<String, Object> data) {
      this.activity = activity;
      this.data = data;
   }

   @Override
   public final void onNegativeClick(androidx.appcompat.app.AlertDialog dialog) {
      dialog.dismiss();
   }

   @Override
   public final void onNeutralClick(androidx.appcompat.app.AlertDialog dialog) {
   }

   @Override
   public final void onPositiveClick(androidx.appcompat.app.AlertDialog dialog) {
      dialog.dismiss();
      Context context = this.activity.getContext();
      // String.valueOf turns a missing "link" key into the text "null" rather than throwing, so
      // the browser still starts, with that text as its url extra.
      this.activity.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(this.data.get("link"))));
   }
}
