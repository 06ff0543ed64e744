/*
 * Opens a list item's link in BrowserActivity. The FunctionItem's subtitle holds the address,
 * which addUrl sets, and it is passed as the "url" extra.
 */
package com.telrelin.toolbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrelin.toolbox.activity.BrowserActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.tool.FunctionItem;

class DiscoverLinkClickListener implements BaseAdapter.OnItemClickListener {
final HomeDiscoverFragment this$0;

    DiscoverLinkClickListener(HomeDiscoverFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        String url = ((FunctionItem) item).getSubtitle();
        // A null subtitle means the item has no link, so the click is ignored.
        if (url != null) {
            Context context = v.getContext();
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("url", url);
            // Intent.FLAG_ACTIVITY_NEW_TASK lets startActivity work when v's
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
