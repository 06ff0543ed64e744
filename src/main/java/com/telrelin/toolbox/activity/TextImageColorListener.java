/*
 * Color-picker listener for TextImageActivity. It stores the picked color as the activity's text
 * color and paints the binding's swatch with it, and it ignores dialog dismissal.
 */
package com.telrelin.toolbox.activity;

import com.velmetra.libs.colorpicker.OnColorPickListener;

public final class TextImageColorListener implements OnColorPickListener {
    
    public final TextImageActivity activity;

    public TextImageColorListener(TextImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogDismissed(int requestCode) {
    }

    @Override
    public final void onColorSelected(int requestCode, int selectedColor) {
        TextImageActivity $this = this.activity;
        $this.textColor = selectedColor;
        // The swatch reads back the field written just above, so it shows selectedColor.
        $this.getBinding().textColor.setBackgroundColor(this.activity.textColor);
    }
}
