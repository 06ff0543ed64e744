package com.telrelin.toolbox.activity;

import androidx.compose.material3.w5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.arialyy.aria.core.common.AbsEntity;

// 下载页面 Compose 内容回调：构建任务列表，并按需显示清空任务确认弹窗
public final class DownloadClearDialogComposable implements V6.p_2 {
    public final DownloadActivity activity;

    public DownloadClearDialogComposable(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }

    /**
     * Builds the download list with five cached callbacks and, while flagState is true, the
     * clear-all confirmation dialog.
     */
    public final Object g(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            DownloadActivity downloadActivity = activity;
            // taskList is a SnapshotStateList, so adding or removing tasks recomposes the list.
            SnapshotStateList<AbsEntity> snapshotStateList = downloadActivity.taskList;
            composer.L(1467632236);
            boolean changed = composer.K(downloadActivity);
            Object remembered = composer.g();
            Object empty = Composer.a_2.a;
            // Each callback is created once and cached. It is rebuilt only when the activity
            // instance changes or the slot is still empty, so recomposition does not allocate new
            // lambdas.
            if (changed || remembered == empty) {
                remembered = new w5_2(4, downloadActivity);
                composer.E(remembered);
            }
            V6.a_2 onBack = (V6.a_2) remembered;
            composer.D();
            composer.L(1467633824);
            boolean changed2 = composer.K(downloadActivity);
            Object remembered2 = composer.g();
            if (changed2 || remembered2 == empty) {
                // DownloadAction type 0 only sets flagState; clearing waits for the dialog's
                // confirm.
                remembered2 = new DownloadAction(downloadActivity, 0);
                composer.E(remembered2);
            }
            V6.a_2 onClearAll = (V6.a_2) remembered2;
            composer.D();
            composer.L(1467636199);
            boolean changed3 = composer.K(downloadActivity);
            Object remembered3 = composer.g();
            if (changed3 || remembered3 == empty) {
                remembered3 = new androidx.compose.material3.Z1_2(6, downloadActivity);
                composer.E(remembered3);
            }
            V6.l_2 onPause = (V6.l_2) remembered3;
            composer.D();
            composer.L(1467638520);
            boolean changed4 = composer.K(downloadActivity);
            Object remembered4 = composer.g();
            if (changed4 || remembered4 == empty) {
                remembered4 = new androidx.compose.runtime.B0_2(2, downloadActivity);
                composer.E(remembered4);
            }
            V6.p_2 onResume = (V6.p_2) remembered4;
            composer.D();
            composer.L(1467641298);
            boolean changed5 = composer.K(downloadActivity);
            Object remembered5 = composer.g();
            if (changed5 || remembered5 == empty) {
                remembered5 = new DownloadActionListener(downloadActivity);
                composer.E(remembered5);
            }
            V6.p_2 onStop = (V6.p_2) remembered5;
            composer.D();
            DownloadContentKt.DownloadContent(snapshotStateList, onBack, onClearAll, onPause, onResume, onStop, composer, 0);
            // Reading flagState here makes this content recompose when the flag flips, which shows
            // or hides the dialog.
            if (((Boolean) ((androidx.compose.runtime.V0_2) downloadActivity.flagState).getValue()).booleanValue()) {
                // The dialog's group and its two cached callbacks exist only while the flag is
                // true, so they are dropped when the dialog closes.
                composer.L(1467655012);
                boolean changed6 = composer.K(downloadActivity);
                Object remembered6 = composer.g();
                if (changed6 || remembered6 == empty) {
                    // Type 1 resets flagState and removes all tasks, which also closes the dialog.
                    remembered6 = new DownloadAction(downloadActivity, 1);
                    composer.E(remembered6);
                }
                V6.a_2 onConfirm = (V6.a_2) remembered6;
                composer.D();
                composer.L(1467662337);
                boolean changed7 = composer.K(downloadActivity);
                Object remembered7 = composer.g();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new androidx.compose.material3.A0_2(7, downloadActivity);
                    composer.E(remembered7);
                }
                V6.a_2 onDismiss = (V6.a_2) remembered7;
                composer.D();
                androidx.compose.foundation.text.input.internal.R0_2.j("温馨提示", "该操作仅清空任务列表，不会删除已下载的文件，确定要清空所有下载任务吗？", "确定", "取消", onConfirm, onDismiss, composer, 3510);
            }
        }
        return K6.u_2.a;
    }
}
