/*
 * Builds the tools home page: a list of tool groups whose inner layout can be switched between
 * three modes, plus toolbar and card shortcuts to search, history, downloads, favorites and recent
 * tools. The chosen mode is read from private preferences in onInitView, applied through
 * applyLayoutMode, and written back only when the user confirms the style dialog.
 * getRecentToolsGroup separately turns a stored comma-separated list of tool names into a "recent"
 * group. It matches each name against the full tool catalogue.
 */
package com.telrelin.toolbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.DownloadActivity;
import com.telrelin.toolbox.activity.ToolHistoryActivity;
import com.telrelin.toolbox.activity.ToolSearchActivity;
import com.telrelin.toolbox.adapter.DialogListAdapter;
import com.telrelin.toolbox.adapter.ToolGroupAdapter;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.bean.tool.FunctionGroup;
import com.telrelin.toolbox.bean.tool.FunctionItem;
import com.telrelin.toolbox.bean.tool.ToolDataFactory;
import com.telrelin.toolbox.databinding.FragmentHomeTwoBinding;
import com.telrelin.toolbox.utils.ToolDialogHelper;
import com.telrelin.toolbox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {
    /**
     * Preferences file and key that persist the layout mode as an int in the 0 to 2 range used by
     * applyLayoutMode.
     */
    private static final String PREF_NAME = "app_settings";
    private static final String KEY_LAYOUT_MODE = "key_home_layout_mode";
    /**
     * Preset tool groups, shared by reference with the adapter built in onInitView.
     */
    private List groupList;
    private ToolGroupAdapter adapter;
    // 当前布局模式
    private int globalLayoutMode = 0;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {
        binding.toolbar.setTitle("工具");
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Mode 2 is used when nothing has been saved yet.
        globalLayoutMode = sp.getInt(KEY_LAYOUT_MODE, 2);
        binding.rv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                // Asks the layout manager to lay out 5000dp beyond the visible area at both the
                // start (index 0) and end (index 1). Group rows well off screen are therefore
                // already bound before they scroll in.
                extraLayoutSpace[0] = Utils.dpToPx(HomeTwoFragment.this.context, 5000.0F);
                extraLayoutSpace[1] = Utils.dpToPx(HomeTwoFragment.this.context, 5000.0F);
            }
        });
        // The adapter must exist before applyLayoutMode runs, so the list is loaded and the
        // adapter set first.
        groupList = ToolDataFactory.getPresetToolData().getGroupList();
        adapter = new ToolGroupAdapter(groupList);
        binding.rv.setAdapter(adapter);
        applyLayoutMode(adapter, globalLayoutMode);
        binding.getRoot().findViewById(R.id.love_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolDialogHelper.showFavoriteDialog(context);
            }
        });
        View updateView = binding.getRoot().findViewById(R.id.update_card);
        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolDialogHelper.showRecentDialog(HomeTwoFragment.this);
            }
        });
        // Returns true for the four handled item ids so the toolbar treats them as consumed; any
        // other id falls through to false.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.search) {
                Intent intent = new Intent(context, ToolSearchActivity.class);
                context.startActivity(intent);
                return true;
            } else if (item.getItemId() == R.id.type) {
                int[] iconResId = {R.drawable.icon_yxwg, R.drawable.icon_fxwg, R.drawable.icon_lsbj};
                // Label order matches the mode numbers: index 0 circular grid, 1 rectangular grid,
                // 2 flow layout. globalLayoutMode is passed so the adapter highlights the current
                // row.
                DialogListAdapter dialogListAdapter = new DialogListAdapter(context, new String[]{"圆形宫格", "矩形宫格", "流式布局"}, iconResId, globalLayoutMode);
                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setSingleChoiceItems(dialogListAdapter, globalLayoutMode, (d, which) -> {
                            // Only updates the adapter's highlight. The choice takes effect when
                            // the positive button is pressed.
                            dialogListAdapter.setSelectedPosition(which);
                        })
                        .setPositiveButton("确定", (d, which) -> {
                            // Reads the radio selection from the dialog's ListView rather than a
                            // captured variable, so it reflects the last row tapped. For example,
                            // opening at mode 2 and tapping row 0 yields 0.
                            int checkedPos = ((AlertDialog) d).getListView().getCheckedItemPosition();
                            applyLayoutMode(adapter, checkedPos);
                            // The field and the preference are updated after the adapter, so the
                            // next dialog and the next launch both open with the confirmed mode.
                            globalLayoutMode = checkedPos;
                            sp.edit().putInt(KEY_LAYOUT_MODE, checkedPos).apply();
                        })
                        .setNegativeButton("取消", null)
                        .create();
                dialog.setTitle("显示样式");
                dialog.show();
                return true;
            } else if (item.getItemId() == R.id.love) {
                Intent intent = new Intent(context, ToolHistoryActivity.class);
                context.startActivity(intent);
                return true;
            } else if (item.getItemId() == R.id.down) {
                Intent intent = new Intent(context, DownloadActivity.class);
                context.startActivity(intent);
                return true;
            }
            return false;
        });
    }

    /**
     * Applies a mode without changing globalLayoutMode or the stored preference. It does nothing
     * until onInitView has created the adapter.
     */
    public void applyLayoutModeExtern(int layoutMode) {
        if (adapter != null) {
            applyLayoutMode(adapter, layoutMode);
        }
    }

    /**
     * 应用布局模式到Adapter
     */
    private void applyLayoutMode(ToolGroupAdapter adapter, int layoutMode) {
        // Values 0, 1 and 2 are passed through unchanged; any other value leaves the adapter in
        // its current mode.
        if (layoutMode == 0) {
            adapter.switchInnerLayoutMode(0);
        } else if (layoutMode == 1) {
            adapter.switchInnerLayoutMode(1);
        } else if (layoutMode == 2) {
            adapter.switchInnerLayoutMode(2);
        }
    }

    @Override
    public void lazyLoad() {
    }

    public void getName() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (groupList != null && adapter != null) {
        }
    }

    /**
     * 构建“最近使用”分组，按照name匹配所有FunctionItem
     */
    public FunctionGroup getRecentToolsGroup() {
        // The group is marked expanded and gets its title, subtitle and icon before items are
        // collected.
        FunctionGroup group = new FunctionGroup();
        group.setGroupTitle("最近使用");
        group.setSubTitle("最近使用的工具");
        group.setIconRes(R.drawable.icon_history);
        group.setExpand(true);
        List<FunctionItem> myApps = new ArrayList<>();
        // 读取最近使用的工具names
        SharedPreferences mPrefs = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE);
        String collectionStr = mPrefs.getString("recent_tools", "");
        // The stored value is a comma-separated list of tool names. An empty or missing value
        // splits to a single empty string, which the loop skips, giving an empty group.
        String[] names = collectionStr.split(",");
        List<FunctionItem> allItems = ToolDataFactory.getAllFunctionItems();
        for (String name : names) {
            name = name.trim();
            if (name.isEmpty()) continue;
            // The cap is checked before each new name is considered, so the group never holds more
            // than 30 items.
            if (myApps.size() >= 30) break;
            boolean exist = false;
            // Linear duplicate check by name; a name repeated in the stored list keeps only its
            // first position.
            for (int i = 0, n = myApps.size(); i < n; ++i) {
                if (myApps.get(i).getName().equals(name)) {
                    exist = true;
                    break;
                }
            }
            if (exist) continue;
            // Takes the first catalogue item whose name equals the stored name exactly after
            // trimming; names with no match are dropped silently.
            for (int i = 0, n = allItems.size(); i < n; ++i) {
                FunctionItem item = allItems.get(i);
                if (item.getName().equals(name)) {
                    myApps.add(item);
                    break;
                }
            }
        }
        group.setItemList(myApps);
        // Worked example: stored "A, B,,A,Z" with Z unknown gives items A then B and the tag
        // "2个应用".
        group.setTagText(myApps.size() + "个应用");
        return group;
    }
}
