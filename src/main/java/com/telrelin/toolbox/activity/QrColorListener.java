package com.telrelin.toolbox.activity;

import android.view.View;
import com.velmetra.libs.colorpicker.OnColorPickListener;

/** 二维码颜色变化回调 */
public final class QrColorListener implements OnColorPickListener {
    public final QrCodeActivity activity;

    public QrColorListener(QrCodeActivity activity) {
        this.activity = activity;
    }

    /** 对话框取消，无操作 */
    @Override
    public final void onDialogDismissed(int i) {
    }

    /** 更新二维码颜色显示，如果预览可见则重新生成 */
    @Override
    public final void onColorSelected(int i, int i2) {
        // The color is kept on the activity even while the preview is hidden, so it is not lost.
        activity.qrColor = i2;
        activity.requireBinding().textColor.setBackgroundColor(i2);
        // Regeneration happens only while the card is shown. The swatch
        // updates either way.
        if (activity.requireBinding().card.getVisibility() == View.VISIBLE) {
            activity.generateQrCode();
        }
    }
}
