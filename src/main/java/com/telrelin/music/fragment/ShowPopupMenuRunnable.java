/*
 * Wraps a PopupMenu so that showing it can be handed around as a Runnable and performed later.
 */
package com.telrelin.music.fragment;

import androidx.appcompat.widget.PopupMenu;

/**
 * PopupMenu 显示任务
 */
class ShowPopupMenuRunnable implements Runnable {
    private final PopupMenu popupMenu;

    public ShowPopupMenuRunnable(PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public void run() {
        popupMenu.show();
    }
}
