/*
 * Passes an item click from a BaseAdapter list to DiscoverLoadCallback.openAppDetail, casting the
 * item to a HashMap, so the click opens that app's detail screen.
 */
package com.telrelin.toolbox.fragment;

import android.view.View;

import com.telrelin.toolbox.base.BaseAdapter;

import java.util.HashMap;

class DiscoverAppClickListener implements BaseAdapter.OnItemClickListener {
final DiscoverLoadCallback this$1;

    DiscoverAppClickListener(DiscoverLoadCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        this.this$1.openAppDetail(view, (HashMap) item, position);
    }
}
