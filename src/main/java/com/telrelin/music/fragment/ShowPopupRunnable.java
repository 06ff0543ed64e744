/*
 * Runnable that shows the PopupMenu it was built with when run.
 */
package com.telrelin.music.fragment;

import androidx.appcompat.widget.PopupMenu;

class ShowPopupRunnable implements Runnable {
    private final PopupMenu popup;

    public ShowPopupRunnable(PopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.show();
    }
}
