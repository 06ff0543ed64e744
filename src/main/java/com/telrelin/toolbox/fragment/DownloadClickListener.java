/*
 * Forwards each click on the view it is attached to into the fragment's openDownload, which opens
 * the download screen.
 */
package com.telrelin.toolbox.fragment;

import android.view.View;

class DownloadClickListener implements View.OnClickListener{
    private final HomeOneFragment fragment;

    DownloadClickListener(HomeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openDownload(view);
    }
}
