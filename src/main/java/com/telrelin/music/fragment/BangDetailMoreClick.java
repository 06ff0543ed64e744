/*
 * More-button listener for BangDetailAdapter rows: each click builds a new
 * BangDetailFragment.MoreClickHandler bound to the held fragment and forwards the view, song and
 * position to its handleMoreClick.
 */
package com.telrelin.music.fragment;

import android.view.View;

import com.telrelin.music.adapter.BangDetailAdapter;
import com.telrelin.music.bean.CommonMusic;

public final class BangDetailMoreClick implements BangDetailAdapter.OnMoreClickListener {
    public final BangDetailFragment fragment;

    public BangDetailMoreClick(BangDetailFragment bangDetailFragment) {
        this.fragment = bangDetailFragment;
    }

    @Override
    public final void onMoreClick(View view, CommonMusic commonMusic, int i) {
        new BangDetailFragment.MoreClickHandler(this.fragment).handleMoreClick(view, commonMusic, i);
    }
}
