/*
 * Wraps a ListPopupWindow so that showing it can be handed around as a Runnable and performed
 * later.
 */
package com.telrelin.music.fragment;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * ListPopupWindow 显示任务
 */
class ShowListPopupRunnable implements Runnable {
    private final ListPopupWindow popupWindow;

    public ShowListPopupRunnable(ListPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.show();
    }
}
