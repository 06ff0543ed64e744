/*
 * Declares one callback taking a FloatWindow, a View, an int and a ViewGroup.
 */
package com.velmetra.libs.window;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.window.FloatWindow;

public interface ViewBinder {
    void bindView(FloatWindow window, View view, int i, ViewGroup viewGroup);
}
