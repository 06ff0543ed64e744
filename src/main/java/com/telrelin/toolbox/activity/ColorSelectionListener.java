/*
 * Routes a color chosen in a color-picker dialog to one of four activities, picked by the mode
 * given at construction. Each branch casts the shared host to its concrete activity, stores the
 * color in that activity's field and paints the binding's textColor swatch with it. Modes 0 and 1
 * also re-render their output. The mode must match the host's real class, or the cast throws
 * ClassCastException.
 */
package com.telrelin.toolbox.activity;

import com.velmetra.libs.colorpicker.OnColorPickListener;
import com.velmetra.libs.media2.SvgUtils;
import com.telrelin.toolbox.base.BaseActivity;

import java.util.Arrays;

public final class ColorSelectionListener implements OnColorPickListener {
    /**
     * Chooses the branch in onColorSelected: 0 for ColorImageActivity, 1 for IconMakeActivity, 2
     * for ImageStitchActivity, and any other value for LedActivity.
     */
    public final int mode;
    public final BaseActivity host;

    public ColorSelectionListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private final void reservedHookA(int requestCode) {
    }

    @Override
    public final void onDialogDismissed(int requestCode) {
        int mode = this.mode;
    }

    private final void reservedHookB(int requestCode) {
    }

    private final void reservedHookC(int requestCode) {
    }

    private final void reservedHookD(int requestCode) {
    }

    @Override
    public final void onColorSelected(int requestCode, int selectedColor) {
        switch (this.mode) {
            case 0:
                ColorImageActivity $this = (ColorImageActivity) this.host;
                $this.fillColor = selectedColor;
                $this.getBinding().textColor.setBackgroundColor(selectedColor);
                // The field is set before updateBitmap so the redraw uses the new fill color.
                $this.updateBitmap();
                break;
            case 1:
                IconMakeActivity $this2 = (IconMakeActivity) this.host;
                $this2.color = selectedColor;
                $this2.getBinding().textColor.setBackgroundColor(selectedColor);
                // Masking with 0xFFFFFF drops the alpha byte before hex formatting, so 0xFF3366CC
                // becomes "#3366CC". The recolored SVG is stored back before loading, so the next
                // pick starts from the latest SVG.
                String s = SvgUtils.setSvgFillColor($this2.svg, String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(selectedColor & 0xFFFFFF)}, 1)));
                $this2.svg = s;
                $this2.loadSvg(s);
                break;
            case 2:
                ImageStitchActivity $this3 = (ImageStitchActivity) this.host;
                $this3.backgroundColor = selectedColor;
                $this3.getBinding().textColor.setBackgroundColor(selectedColor);
                break;
            // Every mode other than 0, 1 or 2, negatives included, lands here and is treated as
            // the LED host.
            default:
                LedActivity $this4 = (LedActivity) this.host;
                $this4.textColor = selectedColor;
                $this4.getBinding().textColor.setBackgroundColor(selectedColor);
                break;
        }
    }
}
