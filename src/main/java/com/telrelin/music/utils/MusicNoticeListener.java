package com.telrelin.music.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telrelin.toolbox.bean.AppConfigBean;

/**
 * Click on the music home notice bar: shows the notice's title and content; a notice with a link
 * offers to open it in the browser.
 */
public class MusicNoticeListener implements View.OnClickListener {
    private final AppConfigBean.NoticeConfig noticeConfig;

    public MusicNoticeListener(AppConfigBean.NoticeConfig noticeConfig) {
        this.noticeConfig = noticeConfig;
    }

    @Override
    public void onClick(View view) {
        if (noticeConfig == null) {
            return;
        }
        String link = noticeConfig.getLink();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(view.getContext())
                .setTitle(noticeConfig.getTitle())
                .setMessage(noticeConfig.getContent())
                .setNegativeButton("关闭", null);
        if (!TextUtils.isEmpty(link)) {
            builder.setPositiveButton("打开", (dialog, which) -> {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }
        builder.show();
    }
}
