/*
 * Reacts when the user releases a slider by refreshing the screen that the mode names: 0 reloads
 * the blurred picture, 1 regenerates the QR code, 2 redraws a rounded picture, and any other value
 * sets the watermark alpha. Work happens only on release, not while dragging, so each branch runs
 * once per gesture. The stored BaseActivity is cast to that mode's screen, so the mode and
 * activity must match.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;
import com.velmetra.libs.media2.ImageUtils;
import com.telrelin.toolbox.base.BaseActivity;

public final class SliderChangeListener implements Slider.OnSliderTouchListener {

    public final int value;
    public final BaseActivity activity;

    public SliderChangeListener(BaseActivity baseActivity, int i) {
        this.value = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onStartTrackingTouch(Slider obj) {
        // Nothing happens when the user starts dragging
    }

    @Override
    public final void onStopTrackingTouch(Slider obj) {
        switch (this.value) {
            case 0: {
                BlurPictureActivity blurActivity = (BlurPictureActivity) this.activity;
                // Skipped until an image is chosen. Glide loads the stored image into the view,
                // and the slider's own value is not read in this branch.
                if (blurActivity.selectedImage != null) {
                    Context context = blurActivity.getContext();
                    com.bumptech.glide.Glide.with(context).asBitmap().load(blurActivity.selectedImage)
                            .into(blurActivity.getBinding().image);
                }
                break;
            }
            case 1: {
                QrCodeActivity qrCodeActivity = (QrCodeActivity) this.activity;
                // Regenerates only when the result card is already shown, so moving the slider
                // before a first generation does nothing.
                if (qrCodeActivity.getBinding().card.getVisibility() == View.VISIBLE) {
                    qrCodeActivity.generateQrCode();
                }
                break;
            }
            case 2: {
                Slider slider = obj;
                RoundPictureActivity roundActivity = (RoundPictureActivity) this.activity;
                Uri imageUri = roundActivity.getSelectedUri();
                if (imageUri != null) {
                    // The slider value goes in as a float radius; with no selected image the view
                    // is left alone.
                    roundActivity.getBinding().image
                            .setImageBitmap(ImageUtils.toRoundedBitmap(roundActivity.getContext(), imageUri, slider.getValue()));
                }
                break;
            }
            default: {
                // The alpha is cast to int, which truncates it, so 127.9 becomes 127.
                Slider slider = obj;
                ((WatermarkActivity) this.activity).getBinding().wv
                        .setWatermarkAlpha((int) slider.getValue());
                break;
            }
        }
    }
}
