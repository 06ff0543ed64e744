/*
 * Opens bottom sheets that show tools in a two-column grid from the shared dialog_tool_list
 * layout. One sheet lists saved favourites and the other lists recently used tools. Favourites are
 * names kept in FavoriteStore, turned into FunctionItem objects through ToolDataFactory. Recent
 * tools come from the HomeTwoFragment's recent group. In the favourites sheet a tap runs the
 * item's ToolAction or starts its target activity, while the recent sheet hands taps to
 * ToolGroupAdapter.handleItemClick.
 */
package com.telrelin.toolbox.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velmetra.libs.media2.FavoriteStore;
import com.telrelin.toolbox.adapter.ToolAdapter;
import com.telrelin.toolbox.adapter.ToolGroupAdapter;
import com.telrelin.toolbox.adapter.ToolHistoryAdapter;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.tool.FunctionItem;
import com.telrelin.toolbox.bean.tool.ToolAction;
import com.telrelin.toolbox.bean.tool.ToolDataFactory;
import com.telrelin.toolbox.fragment.HomeTwoFragment;
import com.telrelin.toolbox.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ToolDialogHelper {

    /**
     * Shows the favorites saved in FavoriteStore as a two-column bottom sheet.
     */
    public static void showFavoriteDialog(Context context) {
        Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_tool_list);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText("我的收藏");

        RecyclerView rv = dialog.findViewById(R.id.tool_dialog_rv);
        rv.setLayoutManager(new GridLayoutManager(context, 2));

        // 获取收藏的工具名称列表
        FavoriteStore prefsManager = FavoriteStore.getInstance(context);
        Set<String> favoriteNames = prefsManager.getFavoriteNames();

        // 知道工具名称后，通过ToolDataFactory获取对应的FunctionItem对象
        ArrayList<FunctionItem> favoriteTools = new ArrayList<>();
        for (String name : favoriteNames) {
            FunctionItem item = ToolDataFactory.getFunctionItemByName(name);
            if (item != null) {
                favoriteTools.add(item);
            }
        }

        ToolHistoryAdapter adapter = new ToolHistoryAdapter(favoriteTools);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                FunctionItem func = (FunctionItem) item;
                ToolAction action = func.getAction();
                // An action takes precedence, and the target activity starts only when no action
                // is set. A tap does nothing when both are null.
                if (action != null) {
                    action.execute(context);
                } else {
                    Class<?> targetActivity = func.getTargetActivity();
                    if (targetActivity != null) {
                        context.startActivity(new Intent(context, targetActivity));
                    }
                }
            }
        });
        rv.setAdapter(adapter);

        dialog.show();
    }

    /**
     * Takes the activity from the fragment's context field and shows the item list of its recent
     * tools group directly, without copying it into a new list first.
     */
    public static void showRecentDialog(HomeTwoFragment fragment) {
        FragmentActivity context = fragment.context;
        Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_tool_list);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText("最近使用");

        RecyclerView rv = dialog.findViewById(R.id.tool_dialog_rv);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        ToolAdapter adapter = new ToolAdapter(fragment.getRecentToolsGroup().getItemList(), 1);

        // Taps go to ToolGroupAdapter.handleItemClick with the activity as context, unlike the
        // favourites sheet, which handles taps itself.
        adapter.setOnItemClickListener((view, item, position) -> ToolGroupAdapter.handleItemClick(context, view, item, position));
        rv.setAdapter(adapter);

        dialog.show();
    }
}
