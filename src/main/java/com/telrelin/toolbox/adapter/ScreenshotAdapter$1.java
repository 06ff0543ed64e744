/*
 * Handles a click on one screenshot row. It reads the entry at pos from the adapter's list and
 * opens the photo viewer activity with that entry as the "url" extra.
 */
package com.telrelin.toolbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class ScreenshotAdapter$1 implements View.OnClickListener {
    final ScreenshotAdapter adapter;
    final int pos;
    public ScreenshotAdapter$1(ScreenshotAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }
    @Override
    public void onClick(View v) {
        String url = String.valueOf(adapter.list.get(pos));
        Context context = adapter.context;
        Intent intent = new Intent();
        // The viewer is targeted by a class-name string, so renaming that activity is not caught
        // at compile time.
        intent.setClassName(context, "com.telrelin.toolbox.activity.PhotoViewActivity");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
