// Stand-in for XPopup (not served by Maven): the container of positioned popups.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of positioned popups. */
public class PositionPopupContainer extends FrameLayout {
    public PositionPopupContainer(Context context) {
        super(context);
    }

    public PositionPopupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
