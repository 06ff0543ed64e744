/*
 * Reacts to tab changes on the discover screen by picking a category id from the tab position and
 * reloading from the first page. Unselect and reselect do nothing, so tapping the current tab
 * again does not reload.
 */
package com.telrelin.toolbox.fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs 1–5 map to fixed id strings. Tab 0 and any position above 5 use "0". Each selection resets
 * page to 0 and requests a refresh.
 */
class DiscoverTabSelectedListener implements TabLayout.OnTabSelectedListener {
final HomeDiscoverFragment this$0;

DiscoverTabSelectedListener(HomeDiscoverFragment this$0) {
		this.this$0 = this$0;
	}

@Override
public void onTabSelected(TabLayout.Tab tab) {
        HomeDiscoverFragment fragment = this.this$0;
        int position = tab.getPosition();
        String s = "0";
        if (position != 0) {
            if (position == 1) {
                s = "123";
            } else if (position == 2) {
                s = "126";
            } else if (position == 3) {
                s = "122";
            } else if (position == 4) {
                s = "124";
            } else if (position == 5) {
                s = "127";
            }
        }
        // The fields are written before loadData reads them back, so the fragment's stored
        // category and page match the request just sent.
        fragment.categoryId = s;
        this.this$0.page = 0;
        this.this$0.loadData(this.this$0.categoryId, this.this$0.page, true);
    }

@Override
public void onTabUnselected(TabLayout.Tab tab) {

	}

@Override
public void onTabReselected(TabLayout.Tab tab) {

	}
}
