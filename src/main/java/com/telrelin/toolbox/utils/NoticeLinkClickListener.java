/*
 * Dialog button handler that opens the link from the notice config in FirstActivity.appConfig with
 * an ACTION_VIEW intent, and does nothing when the config, the notice or the link is missing or
 * empty.
 */
package com.telrelin.toolbox.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telrelin.toolbox.activity.FirstActivity;
import com.telrelin.toolbox.bean.AppConfigBean;

/**
 * 公告链接点击监听器
 */
public class NoticeLinkClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            AppConfigBean config = FirstActivity.appConfig;
            if (config != null) {
                AppConfigBean.NoticeConfig noticeConfig = config.getNoticeConfig();
                if (noticeConfig != null) {
                    String link = noticeConfig.getLink();
                    if (link != null && !link.isEmpty()) {
                        // Assumes the DialogInterface is a Dialog; a ClassCastException, like a
                        // failure to start an activity for the link, is caught and only printed.
                        Context context = ((Dialog) dialog).getContext();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        // NEW_TASK lets the start succeed even when the dialog's context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
