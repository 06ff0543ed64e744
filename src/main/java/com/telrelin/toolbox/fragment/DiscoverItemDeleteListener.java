/*
 * Deletes one user-added link from the selected category on a long press and refuses categories
 * that come from the remote config. It then refreshes the adapter and rewrites that category's
 * "user_urls_" preference from the remaining items, so the stored value matches the list.
 */
package com.telrelin.toolbox.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.tool.FunctionItem;

import java.util.List;

class DiscoverItemDeleteListener implements BaseAdapter.OnItemLongClickListener {
final HomeDiscoverFragment this$0;

    DiscoverItemDeleteListener(HomeDiscoverFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemLongClick(View view, Object item, int position) {
        TabLayout.Tab tab = this.this$0.mTabLayout.getTabAt(this.this$0.mTabLayout.getSelectedTabPosition());
        if (tab != null) {
            String currentCategory = tab.getText().toString();
            // Categories listed in FirstActivity.appConfig are read-only here, because their tabs
            // are rebuilt from the config.
            if (this.this$0.isRemoteCategory(currentCategory)) {
                Toast.makeText(this.this$0.context, "该分类不能删除", Toast.LENGTH_LONG).show();
                return;
            }
            List<FunctionItem> dataList = (List) this.this$0.discoverDataMap.get(currentCategory);
            // Removal goes by position in the category's list, not by the clicked object. A
            // missing list or an out-of-range position does nothing and shows no toast.
            if (dataList != null && position < dataList.size() && position >= 0) {
                dataList.remove(position);
                this.this$0.mAdapter.refreshData(dataList);

                SharedPreferences prefs = this.this$0.context.getSharedPreferences("discover_prefs", Context.MODE_PRIVATE);
                // Rebuilds the whole value in the "name|subtitle" comma-joined form that addUrl
                // appends to, e.g. two items give "n1|u1,n2|u2". An emptied list stores "".
                StringBuilder toStore = new StringBuilder();
                for (FunctionItem item2 : dataList) {
                    if (toStore.length() != 0) {
                        toStore.append(",");
                    }
                    toStore.append(item2.getName());
                    toStore.append("|");
                    toStore.append(item2.getSubtitle());
                }
                String storeStr = toStore.toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("user_urls_" + currentCategory, storeStr);
                editor.apply();

                Toast.makeText(this.this$0.context, "已删除", Toast.LENGTH_LONG).show();
            }
        }
    }
}
