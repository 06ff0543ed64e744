/*
 * Click handler that reaches into the owning fragment's binding and triggers its refresh layout.
 * It keeps no state of its own.
 */
package com.telrelin.toolbox.fragment;

import android.view.View;


/**
 * Starts the refresh layout's automatic refresh, passing 0.
 */
class DiscoverRefreshClickListener implements View.OnClickListener {
final HomeDiscoverFragment this$0;

    DiscoverRefreshClickListener(HomeDiscoverFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.binding.srl.autoRefresh(0);
    }
}
