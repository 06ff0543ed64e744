package com.telrelin.music.utils;

import android.content.Context;
import android.content.Intent;

import com.telrelin.music.bean.CommonMusic;

/**
 * Shares a song as text ("title - artist") through the system share sheet.
 */
public class ShareManager {
    private final Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    public void share(CommonMusic music) {
        if (music == null) return;
        String text = music.getTitle() + " - " + music.getArtist();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, music.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享歌曲");
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
