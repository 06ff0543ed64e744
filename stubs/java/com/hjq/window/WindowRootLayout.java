// Stand-in for EasyWindow (com.github.getActivity:EasyWindow, not served by Maven): the root view
// of a floating window.
package com.hjq.window;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame a floating window's content view is placed in. */
public class WindowRootLayout extends FrameLayout {
    public WindowRootLayout(Context context) {
        super(context);
    }
}
