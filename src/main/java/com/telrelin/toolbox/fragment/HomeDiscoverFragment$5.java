package com.telrelin.toolbox.fragment;

import android.view.View;


/**
 * Starts the refresh layout's automatic refresh, passing 0.
 */
class HomeDiscoverFragment$5 implements View.OnClickListener {
final HomeDiscoverFragment this$0;

    HomeDiscoverFragment$5(HomeDiscoverFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.binding.srl.autoRefresh(0);
    }
}
