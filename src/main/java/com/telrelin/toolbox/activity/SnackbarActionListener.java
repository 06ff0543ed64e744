/*
 * Click listener whose onClick does nothing, so a tap has no effect.
 */
package com.telrelin.toolbox.activity;

import android.view.View;

public final class SnackbarActionListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
   }
}
