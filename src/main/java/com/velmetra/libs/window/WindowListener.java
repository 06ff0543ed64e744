package com.velmetra.libs.window;

import com.hjq.window.Cb_55061;

/**
 * Only onAttach and onDetach must be implemented; onShow and onDismiss do nothing by default.
 */
public interface WindowListener {
    default void onShow(Cb_55061 window) {
    }

    void onAttach(Cb_55061 window);

    void onDetach(Cb_55061 window);

    default void onDismiss(Cb_55061 window) {
    }
}
