/*
 * Receives tilt readings from a LevelView and writes them into LevelActivity's two text views,
 * rounded to whole degrees. The passed flag chooses the text color: green harmonized with the
 * theme when passed, otherwise black or white depending on night mode.
 */
package com.telrelin.toolbox.activity;

import android.content.res.Configuration;
import android.graphics.Color;

import com.telrelin.toolbox.view.LevelView;

public final class LevelViewListener implements LevelView.LevelListener {
    
    public final LevelActivity activity;

    public LevelViewListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLevelChanged(float roll, float pitch, boolean passed) {
        // tv1 shows pitch and tv2 shows roll. Math.round rounds halves upward, so 2.5 shows "3°"
        // and -2.5 shows "-2°".
        int xInt = Math.round(pitch);
        int yInt = Math.round(roll);
        LevelActivity $this = this.activity;
        $this.getBinding().tv1.setText(xInt + "°");
        $this.getBinding().tv2.setText(yInt + "°");
        if (passed) {
            // harmonizeWithPrimary shifts the fixed green toward the theme's primary color.
            int primaryColor = com.google.android.material.color.MaterialColors.harmonizeWithPrimary($this.getContext(), 0xff4caf50);
            $this.getBinding().tv1.setTextColor(primaryColor);
            $this.getBinding().tv2.setTextColor(primaryColor);
        } else {
            // Only the masked night bits are compared, so white is used just for
            // UI_MODE_NIGHT_YES, and a "no" or undefined mode gives black.
            int textColor = ($this.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? Color.WHITE : Color.BLACK;
            $this.getBinding().tv1.setTextColor(textColor);
            $this.getBinding().tv2.setTextColor(textColor);
        }
    }
}
