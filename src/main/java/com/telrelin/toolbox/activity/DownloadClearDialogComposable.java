/*
 * Compose content for DownloadActivity. It builds the task list screen from activity.taskList and,
 * while activity.flagState is true, shows a confirmation dialog over it. Every callback is a
 * DownloadTaskAction, DownloadAction or DownloadActionListener bound to the activity. Each one is
 * held in its own replace group and is rebuilt only when the activity instance changes or the slot
 * is empty. The dialog's confirm action, DownloadAction type 1, lowers the flag and clears the
 * tasks. Lowering the flag also removes the dialog on the next composition.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.arialyy.aria.core.common.AbsEntity;

// 下载页面 Compose 内容回调：构建任务列表，并按需显示清空任务确认弹窗
public final class DownloadClearDialogComposable implements kotlin.jvm.functions.Function2 {
    public final DownloadActivity activity;

    public DownloadClearDialogComposable(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }

    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // No change in the flags plus a composer that allows skipping means the body is skipped.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DownloadActivity downloadActivity = activity;
            // taskList is a SnapshotStateList, so changes to it cause DownloadContent to
            // recompose.
            SnapshotStateList<AbsEntity> snapshotStateList = downloadActivity.taskList;
            composer.startReplaceGroup(1467632236);
            boolean changed = composer.changed(downloadActivity);
            Object remembered = composer.rememberedValue();
            // The empty sentinel is read once and compared against every remembered slot below.
            Object empty = Composer.Companion.getEmpty();
            // The first callback is a DownloadTaskAction with tag 4 and becomes DownloadContent's
            // second argument.
            if (changed || remembered == empty) {
                remembered = new DownloadTaskAction(downloadActivity, 4);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1467633824);
            boolean changed2 = composer.changed(downloadActivity);
            Object remembered2 = composer.rememberedValue();
            // DownloadAction type 0 sets flagState to true, which makes the dialog branch below
            // run on the next composition.
            if (changed2 || remembered2 == empty) {
                remembered2 = new DownloadAction(downloadActivity, 0);
                composer.updateRememberedValue(remembered2);
            }
            kotlin.jvm.functions.Function0 onClearAll = (kotlin.jvm.functions.Function0) remembered2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1467636199);
            boolean changed3 = composer.changed(downloadActivity);
            Object remembered3 = composer.rememberedValue();
            // The DownloadTaskAction with tag 6 is cast to Function1, so it takes one argument.
            if (changed3 || remembered3 == empty) {
                remembered3 = new DownloadTaskAction(downloadActivity, 6);
                composer.updateRememberedValue(remembered3);
            }
            kotlin.jvm.functions.Function1 onPause = (kotlin.jvm.functions.Function1) remembered3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1467638520);
            boolean changed4 = composer.changed(downloadActivity);
            Object remembered4 = composer.rememberedValue();
            // The DownloadTaskAction with tag 2 is cast to Function2.
            if (changed4 || remembered4 == empty) {
                remembered4 = new DownloadTaskAction(downloadActivity, 2);
                composer.updateRememberedValue(remembered4);
            }
            kotlin.jvm.functions.Function2 onResume = (kotlin.jvm.functions.Function2) remembered4;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1467641298);
            boolean changed5 = composer.changed(downloadActivity);
            Object remembered5 = composer.rememberedValue();
            // DownloadActionListener is used as a two-argument callback and is passed last.
            if (changed5 || remembered5 == empty) {
                remembered5 = new DownloadActionListener(downloadActivity);
                composer.updateRememberedValue(remembered5);
            }
            kotlin.jvm.functions.Function2 onStop = (kotlin.jvm.functions.Function2) remembered5;
            composer.endReplaceGroup();
            // The six arguments keep this order: the list, then the five callbacks in the order
            // they were remembered above.
            DownloadContentKt.DownloadContent(snapshotStateList, onBack, onClearAll, onPause, onResume, onStop, composer, 0);
            // The dialog's groups exist only while the flag is true, so its callbacks are
            // remembered only while it is shown.
            if (((Boolean) ((androidx.compose.runtime.MutableState) downloadActivity.flagState).getValue()).booleanValue()) {
                composer.startReplaceGroup(1467655012);
                boolean changed6 = composer.changed(downloadActivity);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    // Confirm maps to DownloadAction type 1, which removes every task but, as the
                    // message says, keeps the downloaded files.
                    remembered6 = new DownloadAction(downloadActivity, 1);
                    composer.updateRememberedValue(remembered6);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) remembered6;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1467662337);
                boolean changed7 = composer.changed(downloadActivity);
                Object remembered7 = composer.rememberedValue();
                if (changed7 || remembered7 == empty) {
                    // Dismiss uses a DownloadTaskAction with tag 7.
                    remembered7 = new DownloadTaskAction(downloadActivity, 7);
                    composer.updateRememberedValue(remembered7);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) remembered7;
                composer.endReplaceGroup();
                DownloadContentKt.DownloadConfirmDialog("温馨提示", "该操作仅清空任务列表，不会删除已下载的文件，确定要清空所有下载任务吗？", "确定", "取消", onConfirm, onDismiss, composer, 3510);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
