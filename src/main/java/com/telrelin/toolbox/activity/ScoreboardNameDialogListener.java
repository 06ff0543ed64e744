/*
 * Dialog callback that sets the scoreboard's left team name from the dialog input, or rejects
 * empty input.
 */
package com.telrelin.toolbox.activity;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;


// 计分板名称编辑对话框回调：更新左侧队伍名称
public final class ScoreboardNameDialogListener implements app.support.EditDialog.Callback {
    public final ScoreboardActivity activity;

    public ScoreboardNameDialogListener(ScoreboardActivity scoreboardActivity) {
        this.activity = scoreboardActivity;
    }

    @Override
    public final void onNegativeClick(AlertDialog dialog) {
        // Cancel closes the dialog and leaves the name unchanged.
        dialog.dismiss();
    }

    @Override
    public final void onPositiveClick(AlertDialog dialog, String input) {
        // 校验名称非空并更新绑定数据
        if (input.length() == 0) {
            // On empty input a short toast is shown and the dialog stays open, so the user can
            // correct it.
            Toast.makeText(activity.getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is dismissed only after the input passes the check.
            dialog.dismiss();
            activity.getBinding().leftName.setText(input);
        }
    }
}
