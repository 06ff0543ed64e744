/*
 * Starts one of three screens from a captured Context when it is called as a Kotlin no-argument
 * function, so it can be passed wherever a Function0 click callback is expected. The kind field
 * picks the target screen. Kind 2 and every value not listed both open the download screen. The
 * call always returns Unit.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;
import android.content.Intent;

import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.activity.PrivacyActivity;
import com.telrelin.toolbox.activity.ProfileEditActivity;

/**
 * 通用 Activity 启动器：按 kind 启动对应的 Activity。
 *
 * kind: 0=ProfileEditActivity, 1=PrivacyActivity, 其他=DownloadActivity
 */
public final class ActivityLauncher implements kotlin.jvm.functions.Function0 {
    /**
     * Set once at construction and never changed, so a given instance always opens the same
     * screen.
     */
    public final int kind;
    public final Context context;

    public ActivityLauncher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context targetCtx = context;
                targetCtx.startActivity(new Intent(targetCtx, ProfileEditActivity.class));
                break;
            }
            case 1: {
                Context targetCtx = context;
                targetCtx.startActivity(new Intent(targetCtx, PrivacyActivity.class));
                break;
            }
            case 2: {
                Context targetCtx = context;
                targetCtx.startActivity(new Intent(targetCtx, DownloadActivity.class));
                break;
            }
            // Catches negative and out-of-range kinds as well as 2, so every kind value starts
            // some screen.
            default: {
                Context targetCtx = context;
                targetCtx.startActivity(new Intent(targetCtx, DownloadActivity.class));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
