/*
 * Removes a user category on a long press. It drops the tab and the in-memory list from
 * HomeDiscoverFragment, rewrites the comma-joined "user_categories" preference without that name,
 * and deletes the category's "user_urls_" key. It then shows the list of whichever tab is selected
 * after the removal. The tab and the name are fixed when the listener is built, so each tab needs
 * its own instance.
 */
package com.telrelin.toolbox.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.telrelin.toolbox.adapter.ToolAdapter;
import com.telrelin.toolbox.bean.tool.FunctionItem;

import java.util.ArrayList;
import java.util.List;

class DiscoverCategoryDeleteListener implements View.OnLongClickListener {
final TabLayout.Tab val$tab;
final HomeDiscoverFragment this$0;
final String val$categoryName;

DiscoverCategoryDeleteListener(HomeDiscoverFragment this$0, TabLayout.Tab tab, String str) {
		this.this$0 = this$0;
		this.val$tab = tab;
		this.val$categoryName = str;
	}

@Override
public boolean onLongClick(View v) {
        this.this$0.mTabLayout.removeTab(this.val$tab);
        this.this$0.discoverDataMap.remove(this.val$categoryName);
        SharedPreferences prefs = this.this$0.context.getSharedPreferences("discover_prefs", Context.MODE_PRIVATE);
        String existing = prefs.getString("user_categories", "");
        String newStr = "";
        // An empty stored string is written back as empty. Otherwise every entry equal to the name
        // is dropped and the rest are rejoined, e.g. "a,b,c" without "b" becomes "a,c".
        if (!existing.isEmpty()) {
            String[] arr = existing.split(",");
            StringBuilder rebuild = new StringBuilder();
            for (String s : arr) {
                if (!s.equals(this.val$categoryName)) {
                    if (rebuild.length() != 0) {
                        rebuild.append(",");
                    }
                    rebuild.append(s);
                }
            }
            newStr = rebuild.toString();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_categories", newStr);
        editor.remove("user_urls_" + this.val$categoryName);
        editor.apply();

        // 按当前选中的tab刷新列表（位置越界时取第一个），无对应数据时清空
        ToolAdapter adapter = this.this$0.mAdapter;
        TabLayout tabLayout = this.this$0.mTabLayout;
        int selectedPosition = tabLayout.getSelectedTabPosition();
        int tabCount = tabLayout.getTabCount();
        // After removeTab the selected position can be -1 or past the end, so the code falls back
        // to tab 0.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedPosition < 0 || selectedPosition >= tabCount ? 0 : selectedPosition);
        if (selectedTab != null) {
            List<FunctionItem> dataList = this.this$0.discoverDataMap.get(selectedTab.getText().toString());
            if (dataList != null) {
                adapter.refreshData(dataList);
                Toast.makeText(this.this$0.context, "已删除分类", Toast.LENGTH_LONG).show();
                return true;
            }
        }
        // Reached when no tab exists or the selected tab's name has no list in discoverDataMap.
        // The adapter is cleared so it does not keep showing the deleted category.
        adapter.refreshData(new ArrayList<>());
        Toast.makeText(this.this$0.context, "已删除分类", Toast.LENGTH_LONG).show();
        return true;
    }
}
