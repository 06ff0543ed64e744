/*
 * Handles a failed matrix image generation in TextImageActivity. It closes the shared loading
 * dialog when one exists, then shows a failure toast using the activity's context.
 */
package com.telrelin.toolbox.activity;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.support.DialogHelper2;

public final class MatrixFailureHandler {
    public final TextImageActivity activity;

    public MatrixFailureHandler(TextImageActivity activity) {
        this.activity = activity;
    }

    public final void onGenerateFailed() {
        AlertDialog dialog = DialogHelper2.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(this.activity.getContext(), "矩阵图生成失败", Toast.LENGTH_SHORT).show();
    }
}
