/*
 * Image-load target bound to an ImageVillainActivity's image view. When a non-null bitmap arrives,
 * it closes the shared loading dialog, keeps the bitmap on the activity, animates the result card
 * into view and shows the bitmap. A null bitmap is ignored, so the dialog stays open.
 */
package com.telrelin.toolbox.activity;

import android.graphics.Bitmap;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.support.DialogHelper2;
import com.velmetra.libs.pc368.ImageViewTarget;

public final class ImageVillainImageLoader extends ImageViewTarget {
    
    public final ImageVillainActivity activity;

    public ImageVillainImageLoader(ImageVillainActivity activity, AppCompatImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // The loading dialog is a static shared field and may be null when none was shown,
            // hence the check.
            AlertDialog dialog = DialogHelper2.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ImageVillainActivity $this = this.activity;
            $this.bitmap = bitmap;
            // The transition must begin before the visibility change so AutoTransition animates
            // the card appearing.
            TransitionManager.beginDelayedTransition($this.getBinding().getRoot(), new AutoTransition());
            $this.getBinding().card.setVisibility(View.VISIBLE);
            $this.getBinding().img.setImageBitmap(bitmap);
        }
    }
}
