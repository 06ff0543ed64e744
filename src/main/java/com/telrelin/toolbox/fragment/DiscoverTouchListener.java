/*
 * Touch listener bound to HomeDiscoverFragment. onTouch returns false, so it never consumes an
 * event and every touch goes on to the view's own handling.
 */
package com.telrelin.toolbox.fragment;

import android.view.MotionEvent;
import android.view.View;

class DiscoverTouchListener implements View.OnTouchListener {
private float startX;
private float startY;
private boolean isDragging;
final HomeDiscoverFragment this$0;

    DiscoverTouchListener(HomeDiscoverFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
