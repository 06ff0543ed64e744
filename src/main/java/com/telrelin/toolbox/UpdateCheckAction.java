/*
 * Runs either an update check or the notice dialog, chosen by $kind. Kind 0 compares the installed
 * version name with latestVersion from FirstActivity.appConfig through CommonUtils.isVersionOlder.
 * It raises MainActivity's update dialog flag when the installed version is older. Any other value
 * calls showNoticeDialogIfNeeded.
 */
package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.support.DialogHelper2.CommonUtils;

import android.widget.Toast;

import com.telrelin.toolbox.activity.FirstActivity;
import com.telrelin.toolbox.bean.AppConfigBean;

public final class UpdateCheckAction implements Function0 {
    public final int $kind;
    public final MainActivity activity;

    public UpdateCheckAction(MainActivity activity, int kind) {
        this.$kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                String currentVersion = CommonUtils.INSTANCE.getVersionName(mainActivity.getContext());
                AppConfigBean appConfigBean = FirstActivity.appConfig;
                AppConfigBean.UpdateConfig updateConfig = appConfigBean != null ? appConfigBean.getUpdateConfig() : null;
                String latestVersion = updateConfig != null ? updateConfig.getLatestVersion() : null;
                // This stays false when the config, its update section or the latest version is
                // null, so missing data counts as up to date.
                boolean isVersionOlder = false;
                if (FirstActivity.appConfig != null && updateConfig != null && latestVersion != null) {
                    isVersionOlder = CommonUtils.INSTANCE.isVersionOlder(currentVersion, latestVersion);
                }
                if (isVersionOlder) {
                    mainActivity.showUpdateDialog.setValue(true);
                } else {
                    // This toast appears both when the version is current and when no update data
                    // was loaded.
                    Toast.makeText(mainActivity.getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            default:
                this.activity.showNoticeDialogIfNeeded();
                return Unit.INSTANCE;
        }
    }
}
