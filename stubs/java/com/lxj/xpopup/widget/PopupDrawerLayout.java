// Stand-in for XPopup (not served by Maven): the frame of drawer popups.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of drawer popups. */
public class PopupDrawerLayout extends FrameLayout {
    public PopupDrawerLayout(Context context) {
        super(context);
    }

    public PopupDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
