/*
 * Adapter item-click listener that passes the held fragment and the clicked position to
 * BangDetailFragment.playSelectedMusic; it ignores the view and the item object.
 */
package com.telrelin.music.fragment;

import android.view.View;

import com.telrelin.toolbox.base.BaseAdapter;

public final class BangDetailItemClick implements BaseAdapter.OnItemClickListener {
    public final BangDetailFragment fragment;

    public BangDetailItemClick(BangDetailFragment bangDetailFragment) {
        this.fragment = bangDetailFragment;
    }

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        BangDetailFragment.playSelectedMusic(this.fragment, i);
    }
}
