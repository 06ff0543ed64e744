/*
 * Routes a picked colour to one of three screens, chosen by the mode given at construction: 0 sets
 * the drawing paint, 1 the LED background, and any other value the watermark colour. Each branch
 * casts the stored BaseActivity to the screen for its mode, so the mode and activity must match or
 * the cast throws ClassCastException.
 */
package com.telrelin.toolbox.activity;

import com.velmetra.libs.colorpicker.ColorSelectionListener;
import com.telrelin.toolbox.base.BaseActivity;

public final class ColorPickerListener2 implements ColorSelectionListener {

    public final int value;
    public final BaseActivity activity;

    public ColorPickerListener2(BaseActivity baseActivity, int i) {
        this.value = i;
        this.activity = baseActivity;
    }

    private final void onDrawDialogDismissed(int i) {
    }

    private final void onLedDialogDismissed(int i) {
    }

    private final void onWatermarkDialogDismissed(int i) {
    }

    /**
     * Only the second argument, the colour, is used; the first is ignored.
     */
    @Override
    public final void onColorSelected(int i, int i2) {
        switch (this.value) {
            case 0: {
                DrawActivity drawActivity = (DrawActivity) this.activity;
                // The colour is kept on the activity as well as pushed to the palette view, so
                // paintColor matches what is drawn.
                drawActivity.paintColor = i2;
                drawActivity.getBinding().paletteView.setPaintColor(i2);
                break;
            }
            case 1: {
                LedActivity ledActivity = (LedActivity) this.activity;
                ledActivity.backgroundColor = i2;
                ledActivity.getBinding().backColor.setBackgroundColor(i2);
                break;
            }
            default: {
                WatermarkActivity watermarkActivity = (WatermarkActivity) this.activity;
                // The watermark branch updates three places: the stored selection, the watermark
                // view and the colour swatch.
                watermarkActivity.setSelectedColor(i2);
                watermarkActivity.getBinding().wv.setWatermarkColor(i2);
                watermarkActivity.getBinding().textColor.setBackgroundColor(i2);
                break;
            }
        }
    }

    @Override
    public final void onDialogDismissed(int i) {
        // Dismissing the picker keeps the current colour
    }
}
