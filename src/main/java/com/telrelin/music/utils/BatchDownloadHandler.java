/*
 * Takes a copy of the songs, lets the user pick one of three qualities, then resolves every song's
 * address in parallel through MusicDownloader. Each song that gets an address is queued for
 * download at once. Two counters track finished and successful lookups. When the last callback
 * arrives, one toast reports the count added.
 */
package com.telrelin.music.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telrelin.music.bean.CommonMusic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads many songs at once: the user picks a quality, then each song is resolved and handed to
 * Aria; a toast reports how many were added.
 */
public class BatchDownloadHandler {
    /**
     * Parallel to QUALITY_BRS: the dialog index picks the same position in both arrays.
     */
    public static final String[] QUALITY_NAMES = {"标准音质 128K", "较高音质 192K", "高品音质 320K"};
    public static final String[] QUALITY_BRS = {"128kmp3", "192kmp3", "320kmp3"};
    private final Context context;
    private final List<CommonMusic> musics;

    public BatchDownloadHandler(Context context, List<CommonMusic> musics) {
        this.context = context;
        // A copy, so later changes to the caller's list do not change the count shown or awaited.
        this.musics = musics == null ? new ArrayList<>() : new ArrayList<>(musics);
    }

    public void showSourceDialog() {
        new MaterialAlertDialogBuilder(context)
                .setTitle("选择音质（" + musics.size() + "首）")
                .setItems(QUALITY_NAMES, (dialog, which) -> download(QUALITY_BRS[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    public void download(String br) {
        if (musics.isEmpty()) {
            Toast.makeText(context, "请先选择歌曲", Toast.LENGTH_SHORT).show();
            return;
        }
        // Counters shared by all the lookup callbacks, which can finish in any order.
        AtomicInteger done = new AtomicInteger();
        AtomicInteger added = new AtomicInteger();
        for (CommonMusic music : musics) {
            MusicDownloader.resolvePlayUrl(music, br, url -> {
                if (url != null) {
                    MusicDownloader.startDownload(context, music, url);
                    added.incrementAndGet();
                }
                // The toast shows only once every song has called back; e.g. five songs with three
                // addresses found report 3.
                if (done.incrementAndGet() == musics.size()) {
                    Toast.makeText(context, "已添加" + added.get() + "首到下载列表", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
