// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven): a drawer popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Window;

import com.lxj.xpopup.enums.PopupPosition;

/** A popup that slides in from a side (the left unless the builder says otherwise), full height. */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        if (popupPosition == null) {
            popupPosition = PopupPosition.Left;
        }
        super.placeWindow(window);
    }
}
