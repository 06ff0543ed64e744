/*
 * Starts DownloadActivity for $kind 0 and HelpActivity for any other value. The stored Context
 * both builds the Intent and launches it.
 */
package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;

import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.activity.HelpActivity;

public final class StartActivityAction implements Function0 {
    public final int $kind;
    public final Context context;

    public StartActivityAction(Context context, int kind) {
        this.$kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($kind) {
            case 0:
                Context context = this.context;
                // No FLAG_ACTIVITY_NEW_TASK is added, so the Context is expected to be an
                // Activity; Android rejects this kind of start from other contexts.
                context.startActivity(new Intent(context, (Class<?>) DownloadActivity.class));
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, (Class<?>) HelpActivity.class));
                return Unit.INSTANCE;
        }
    }
}
