package com.velmetra.libs.window;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.window.Cb_55061;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ViewBinder {
    void bindView(Cb_55061 window, View view, int i, ViewGroup viewGroup);
}
